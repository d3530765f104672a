/*
 * Shares the receipt as an image. It shows the hidden included receipt view, waits 100 ms so the
 * view can lay out, and captures it as a bitmap. It then names the image from the reference and
 * the transaction id, which is null without success data, shares it and hides the view again.
 */
package app.payment.ui

import android.view.View
import app.binding.ViewUtils
import app.notify.StringResolver
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.SuccessDto

class SaveReceiptImage(private val owner: PaymentResultFragment) {
    suspend operator fun invoke() {
        owner.viewBinding.includedBinding.root.visibility = View.VISIBLE
        kotlinx.coroutines.delay(100L)
        val context = owner.e0()
        val root = owner.viewBinding.includedBinding.root
        val screenshot = ViewUtils.captureView(root)

        val reference = owner.viewModel.referenceState.value.value
        val successDto = owner.viewModel.successState.value as SuccessDto?
        val timestamp = successDto?.txnId
        val fileName = StringResolver.format(owner, reference, timestamp)
        ViewUtils.shareBitmap(context, screenshot, fileName)
        owner.viewBinding.includedBinding.root.visibility = View.GONE
    }
}
