/*
 * Acts as a callback whose branch is fixed by kind when it is built, and applies the value it
 * receives to the owning PayStackVerifyOtpFragment as navigation, a shared view-model update, a
 * bottom sheet or a snackbar. Each branch casts the argument without a check, so if kind and
 * payload do not match, a ClassCastException is thrown at the cast.
 */
package app.deeplink

import android.os.Bundle
import app.binding.SnackbarUtils
import app.navigation.AppNavigator
import app.payment.ui.VerifyPinBottomSheet
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.payment.dto.local.ValidateTransactionRequest
import com.zalmevex.africa.selfcare.feature.transfermoney.enums.VerifyPinFlowType

class FragmentEventHandler(private val owner: PayStackVerifyOtpFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 expects a Triple: the first item is the destination for the transact URI,
                // and the second is the optional Bundle passed to the navigator. The third item is
                // ignored.
                val info = p1 as Triple<String, Bundle?, *>
                val uri = DeepLinkUris.buildTransactUriWithFlags(info.first, R.id.dashboardFragment, null, false)
                AppNavigator.navigate(owner.requireActivity(), uri, info.second)
            }
            1 -> {
                // The state string is stored before the payment response is applied, and the
                // response is tagged with this fragment's simple class name.
                owner.sharedViewModel.setStateLiveData(p1 as String)
                owner.sharedViewModel.applyPaymentResponse(PayStackVerifyOtpFragment::class.java.simpleName)
            }
            2 -> {
                val request = p1 as ValidateTransactionRequest?
                if (request != null) {
                    // This is reached only for a non-null request. A null payload does nothing.
                    owner.sharedViewModel.validateTransactionRequest.j(null)
                }
            }
            3 -> {
                val info = p1 as Triple<String, Bundle?, *>
                val bundle = info.second
                // Kind 3 compares the destination with two fixed names. "VerifyOtpFragment" opens
                // the OTP sheet with the received bundle as its arguments, and any other name,
                // such as "Home", falls through to the same transact-URI navigation as kind 0.
                if (info.first == "VerifyOtpFragment") {
                    val verifyOtpFragment = OtpBottomSheetFragment().apply {
                        arguments = bundle
                    }
                    verifyOtpFragment.show(owner.childFragmentManager, OtpBottomSheetFragment::class.java.simpleName)
                } else if (info.first == "VerifyBankPinFragment") {
                    val verifyPinBottomSheet = VerifyPinBottomSheet().apply {
                        arguments = Bundle().apply {
                            // The bank PIN sheet does not use the received bundle. It builds its
                            // own arguments from the owner's transaction view model payment data
                            // and the VERIFY_BANK_PIN flow id.
                            putParcelable("INTENT_PAYMENT_DATA", owner.transactionViewModelDelegate.value.paymentData)
                            putInt("INTENT_VERIFY_PIN_FLOW_TYPE", VerifyPinFlowType.VERIFY_BANK_PIN.id)
                        }
                    }
                    // This sheet uses the activity's fragment manager and the owner's
                    // verifyPinTag, while the OTP sheet above uses the fragment's child manager.
                    verifyPinBottomSheet.show(owner.requireActivity().supportFragmentManager, owner.verifyPinTag)
                } else {
                    val uri = DeepLinkUris.buildTransactUriWithFlags(info.first, R.id.dashboardFragment, null, false)
                    AppNavigator.navigate(owner.requireActivity(), uri, bundle)
                }
            }
            else -> SnackbarUtils.showSnackbar(owner.binding.root, p1)
        }
    }
}
