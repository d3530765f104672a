/*
 * One click listener serves many screens by switching on `kind` and casting `target` to the screen
 * that kind expects. Most branches navigate through `AppNavigator` with a deep-link URI built by
 * `DeepLinkUris`, and the others pop a back stack, close the app's task or trigger a view-model
 * request. Kinds without their own branch fall through to `else`, which treats the target as a
 * `SearchFragment`. A target that does not match its kind throws `ClassCastException` on click.
 */
package app.listeners

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.os.bundleOf
import app.callbacks.TransactionHistoryFragment
import app.deeplink.DeeplinkPaymentFragment
import app.deeplink.PaymentOptionsFragment
import app.helpsupport.ui.SearchFragment
import app.hilt.fragments.TransferScToScFragment
import app.binding.ViewUtils
import binding.ObservableValue
import app.login.ui.DialogBindingFragment
import app.navigation.AppNavigator
import app.notify.StringResolver
import app.payment.ui.PaymentResultFragment
import app.payment.ui.VerifyPinBottomSheet
import app.pin.fragments.NewPinFragment
import app.qrcode.ui.ScanAndPayFragment
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.R
import app.session2.BaseLogoutActivity
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.superbonus.SuperBonusTransactionResponse
import com.zalmevex.africa.selfcare.feature.merchantpayment.views.QRCodeScannerFrameView
import com.zalmevex.africa.selfcare.presentation.home.activity.SuperBonusActivity
import com.zalmevex.africa.selfcare.presentation.pin_management.viewmodel.NewPinFragmentViewModel
import com.zalmevex.africa.selfcare.presentation.qr_code.viewmodel.ScanAndPayViewModel
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.WellaNorType
import com.zalmevex.africa.selfcare.utils.PrefUtils

class ClickHandler(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
            val view = target as QRCodeScannerFrameView
            // Nothing happens when no scan listener is attached. Otherwise the gallery chooser
            // opens with a title taken from the view model's permission text, and the picked image
            // returns to the fragment under `PICK_IMAGE_REQ`.
            view.scanListener?.let { listener ->
                val scanFragment = listener as ScanAndPayFragment
                scanFragment.startActivityForResult(
                    Intent.createChooser(
                        Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                        StringResolver.resolve(
                            scanFragment,
                            (scanFragment.getViewModel() as ScanAndPayViewModel).permissionTitle.get()
                        )
                    ), scanFragment.PICK_IMAGE_REQ
                )
            }
            }
            1 -> {
                val activity = target as SuperBonusActivity
                val bundle = Bundle()
                // The terms URL is read only when the result state is `Success`; in any other
                // state the safe casts put null under "au".
                bundle.putString(
                    "au",
                    ((activity.viewModel.resultStateLiveData.value as? com.zalmevex.africa.selfcare.data.ResultState.Success<*>)?.data as SuperBonusTransactionResponse?)?.termsAndConditionUrl
                )

                val uri = DeepLinkUris.buildUriWithBundle("webview",bundle)
                AppNavigator.navigate(activity, uri, null)
            }
            2 -> {
               val fragment = target as TransferScToScFragment
                // The customer-care number comes from preferences and travels to the dialer link
                // as "phnumber".
                val uri = DeepLinkUris.buildUriWithBundle("dial_phone", bundleOf("phnumber" to PrefUtils.getDefaultString("customerCareUri", "")))
                AppNavigator.navigate(fragment.requireActivity(), uri, null)
            }

            3 -> {
            val historyFragment = target as TransactionHistoryFragment
            AnalyticsUtils.logEvent("expense_manager_click")
            // The shared title is set before navigating so that the destination opens with it.
            historyFragment.userViewModel.screenTitle.value = ObservableValue("Expense Manager")
            val uri = DeepLinkUris.buildTransactUriWithExtras("ExpenseManagerFragment", R.id.expenseManagerFragment, null, true)
            AppNavigator.navigate(historyFragment.requireActivity(), uri, null)
            }
            4 -> {
                val dialogFragment = target as DialogBindingFragment
                // The dialog is dismissed first, then `finishAffinity` closes this activity and
                // those below it in the task that share its affinity.
                dialogFragment.dismiss()
                val activity = dialogFragment.requireActivity()
                (activity as BaseLogoutActivity).finishAffinity()
            }

            // Kinds 5-8 were the material library's own date-picker toggle and text-field end-icon
            // listeners (clear text, dropdown, password toggle); the library installs those itself.
            9 -> {
                // Tier 1 wallets go to the tier 2 upgrade. Tier 2 wallets go to tier 3 only when
                // the application status is none of the four listed review or rejection states. In
                // every other case `uri` stays null and the click does nothing.
                val resultFragment = target as PaymentResultFragment
                var uri: Uri? = null
                val walletType = PrefUtils.getAppString("sc_wallet_type", "")
                val bundle = Bundle()
                // The flag is sent only when navigation happens, as the extras of that navigation.
                bundle.putBoolean("isUpgradeFromProfile", true)
                if (walletType == WellaNorType.TIER1.value) {
                    uri = DeepLinkUris.buildUri("wallet_upgrade_t2")
                } else if (walletType == WellaNorType.TIER2.value
                    && !listOf(
                        "CM_DATA_REVIEW",
                        "CM_COMPLIANCE_REVIEW",
                        "REJECTED",
                        "ADDRESS_VERIFICATION_PENDING"
                    ).contains(PrefUtils.getDefaultString("application_status", ""))
                ) {
                    uri = DeepLinkUris.buildUri("wallet_upgrade_t3")
                }
                uri?.let { AppNavigator.navigate(resultFragment.requireActivity(), it, bundle) }
            }
            10 -> {
                val bottomSheet = target as VerifyPinBottomSheet
                val root = bottomSheet.viewBinding.root
                // The keyboard is hidden before leaving the sheet so that it does not stay open
                // over the next screen.
                ViewUtils.hideKeyboard(root)
                val uri = DeepLinkUris.buildUri("forgot_pin")
                AppNavigator.navigate(bottomSheet.requireActivity(), uri, null)
            }
            11 -> {
                val deeplinkFragment = target as DeeplinkPaymentFragment
                // This pops the parent fragment manager, returning to whatever opened this
                // fragment.
                deeplinkFragment.parentFragmentManager.popBackStack()
            }
            12 -> {
                val optionsFragment = target as PaymentOptionsFragment
                optionsFragment.parentFragmentManager.popBackStack()
            }
            13 -> {
                // The false argument is passed straight to the view model's token request.
                val newPinFragment = target as NewPinFragment
                (newPinFragment.viewModel as NewPinFragmentViewModel).requestSqaToken(false)
            }
            else -> {
                // Unlike kinds 11 and 12, this pops the activity's own fragment manager rather
                // than the parent one.
                val searchFragment = target as SearchFragment
                searchFragment.requireActivity().supportFragmentManager.popBackStack()

            }
        }
    }

}
