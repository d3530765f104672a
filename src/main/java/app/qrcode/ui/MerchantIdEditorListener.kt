/*
 * Handles the Done key on the merchant-number field. It hides the keyboard and pauses the camera
 * preview. When the trimmed input is not blank, it asks the merchant-details API for that till
 * number and feeds the result into viewModel.validateQrCode. ScanAndPayAction case 8 posts its
 * scanned-code lookup into that same LiveData, so typed and scanned lookups both arrive there.
 */
package app.qrcode.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.binding.TextFormat
import app.binding.ViewUtils
import app.di2.LiveDataUtils
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.feature.merchantpayment.dto.remote.MerchantDetailsResponse
import com.zalmevex.africa.selfcare.utils.AppUtils
import merchantapi.MerchantDetailsApi

class MerchantIdEditorListener(
    val fragment: ScanAndPayFragment
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only IME_ACTION_DONE is handled; any other action returns false, so the event is not
        // consumed and the TextView handles it as usual.
        val isDone = actionId == EditorInfo.IME_ACTION_DONE
        if (isDone) {
            val binding = fragment.binding
            val root = binding.root
            ViewUtils.hideKeyboard(root)
            // The preview is paused and true is returned even when the input turns out blank;
            // ScanAndPayDialogClickListener case 2 is what turns the preview back on.
            fragment.setPreviewEnabled(false)
            val viewModel = fragment.viewModel
            val merchantIdInputObs = viewModel.merchantNumberInput
            val merchantEmpty = merchantIdInputObs?.get()
            val trimmed = merchantEmpty?.trim()?.toString()
            // The blank check runs on the trimmed text, so input of only spaces sends no request;
            // for example, "  4521 " becomes "4521".
            val notEmpty = TextFormat.isNotEmpty(trimmed)
            if (notEmpty) {
                viewModel.setLoading(true)
                val merchantId = merchantIdInputObs?.get()
                // The field is read again here, and a null observable or value gives an empty id.
                val merchantTrimmed = merchantId?.trim()?.toString() ?: ""
                val liveData = viewModel.validateQrCode
                val url = AppUtils.getBaseUrl(2132019513)
                val initialState = MerchantDetailsResponse()
                val api = LiveDataUtils.createApi(
                    liveData,
                    ResultState.Loading(initialState),
                    MerchantDetailsApi::class.java,
                    "create(...)"
                ) as MerchantDetailsApi
                val stringExpr = "TILL_NUMBER"
                // getBaseUrl must return non-null here, because !! throws otherwise.
                val domainUrl = url!!
                val registeredNumber = AppUtils.getRegisteredNumber()
                // The query type is fixed to TILL_NUMBER, and the user's registered number is sent
                // with the trimmed id.
                LiveDataUtils.execute(
                    liveData,
                    api.getMerchantDetails(domainUrl, stringExpr, merchantTrimmed, registeredNumber)
                )
            }
            return true
        }
        return false
    }
}
