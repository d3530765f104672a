/*
 * Dialog click handler that records whether the chosen pack renews automatically, then publishes
 * that pack as the view model's selection.
 */
package app.bundle

import android.content.DialogInterface
import app.notify.BooleanUtils
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.feature.velmedor.dto.PackDto

class RenewClickListener(
    val fragment: VelmeDorFragment,
    val pack: PackDto,
    val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface?,
        which: Int,
    ): Unit =
        when (kind) {
            // Kind 0 means auto-renew, and any other kind is a single purchase. The renew flag is
            // set before packSelected changes, so anything reacting to the selection reads the
            // chosen mode.
            0 -> {
                AnalyticsUtils.logEvents("bundle_subscription_auto_renew_tap", "FIREBASE")
                val viewModel = fragment.viewModel
                viewModel.paymentData.autoRenew = BooleanUtils.toValue(true)
                viewModel.packSelected.setValue(pack)
            }
            else -> {
                AnalyticsUtils.logEvents("bundle_subscription_single_tap", "FIREBASE")
                val viewModel = fragment.viewModel
                viewModel.paymentData.autoRenew = BooleanUtils.toValue(false)
                viewModel.packSelected.setValue(pack)
            }
        }
}
