/*
 * Single callback class whose kind, fixed at construction, selects one reaction to an onboarding
 * event: wallet initiate and enquiry results, support links, navigation, an info dialog, or the
 * continue button state. The result kinds cast the incoming value to ResultState and act only on
 * Success, copying response fields into the fragment's shared wallet update request, where later
 * screens read them. Other kinds ignore the value or expect an ObservableValue. A value of the
 * wrong type throws ClassCastException at the cast.
 */
package app.elrelia

import app.notify.StringResolver
import app.util2.DeepLinkUris
import app.notify.BooleanUtils
import androidx.core.os.bundleOf
import app.navigation.AppNavigator
import app.holders.WalletEnquiryMapper
import app.holders.Amount
import binding.ObservableValue
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.elrelia.WalletEnquiryResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.elrelia.WalletInitiateNewOnBoardingResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.elrelia.WalletInitiateResponse
import com.zalmevex.africa.selfcare.presentation.walletupgradet3.viewmodels.ElreLiaOnboardingViewModel
import com.zalmevex.africa.selfcare.utils.PrefUtils
import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle

class ElreLiaOnboardingEventHandler(
    val fragment: ElreLiaOnboardingFragment,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Any non-success state falls through untouched; only a success stores the token,
                // and a payload that is not a WalletInitiateResponse would fail the cast.
                val result = value as ResultState<*>
                if (result is ResultState.Success<*>) {
                    val data = result.data as WalletInitiateResponse
                    fragment.sharedViewModel.walletUpdateRequest.walletToken = data.walletToken
                }
            }
            1 -> {
                // Builds a dial_phone deep link that carries the stored customer care number under
                // the phnumber key.
                AppNavigator.navigate(
                    fragment.requireActivity(),
                    DeepLinkUris.deepLinkUriWithArgs("dial_phone", bundleOf("phnumber" to PrefUtils.getDefaultString("customerCareUri", ""))),
                    null,
                )
            }
            2 -> {
                // The event is logged first, then the locator URI is read from preferences, parsed
                // and opened.
                AnalyticsUtils.logEvent("login_find_agent")
                AppNavigator.navigate(
                    fragment.requireActivity(),
                    Uri.parse(PrefUtils.getDefaultString("locateAgentUri", "")),
                    null,
                )
            }
            3 -> {
                val result = value as ResultState<*>
                if (result is ResultState.Success<*>) {
                    // The new-onboarding response supplies the token. The NIN slip screen then
                    // opens with isFromOnboarding false and isTierThreeJourney true, the same
                    // flags kind 5 uses when no fields are missing.
                    val data = result.data as WalletInitiateNewOnBoardingResponse
                    fragment.sharedViewModel.walletUpdateRequest.walletToken = data.walletToken
                    val args = Bundle()
                    args.putBoolean("isFromOnboarding", false)
                    args.putBoolean("isTierThreeJourney", true)
                    AppNavigator.navigate(
                        fragment.requireActivity(),
                        DeepLinkUris.fragmentUri("ElreLiaNinSlipFragment", R.id.nav_wallet, args, false),
                        null,
                    )
                }
            }
            4 -> {
                val result = value as ResultState<*>
                // Unlike kinds 0 and 3, a success without data is skipped here, so the cast below
                // never sees null.
                if (result is ResultState.Success<*> && result.data != null) {
                    val data = result.data as WalletEnquiryResponse
                    // Compared with == true, so a null caseManagement leaves the flag as it was;
                    // this handler only ever raises the flag.
                    if (data.caseManagement == true) {
                        (fragment.viewModel as ElreLiaOnboardingViewModel).caseManagementFlag.value = true
                    }
                    fragment.sharedViewModel.walletUpdateRequest.currentWalletType =
                        data.currentWalletType
                    fragment.sharedViewModel.walletUpdateRequest.kycStatus = data.kycStatus
                    fragment.sharedViewModel.primaryIdNumber = data.primaryIdNumber
                    // The msisdn comes from the locally stored registered number, not from the
                    // response.
                    fragment.sharedViewModel.walletUpdateRequest.msisdn =
                        PrefUtils.getAppString("airtelappregisterednumber", "")
                }
            }
            5 -> {
                val result = value as ResultState<*>
                // As in kind 4, a success with null data is also skipped.
                if (result is ResultState.Success<*> && result.data != null) {
                    val data = result.data as WalletEnquiryResponse
                    if (data.caseManagement == true) {
                        (fragment.viewModel as ElreLiaOnboardingViewModel).caseManagementFlag.value = true
                    }
                    // Kind 5 copies the full enquiry into the shared request, including the ID
                    // validation and source-of-wealth fields, before it decides where to go.
                    fragment.sharedViewModel.walletUpdateRequest.walletToken = data.walletToken
                    fragment.sharedViewModel.primaryIdNumber = data.primaryIdNumber
                    fragment.sharedViewModel.walletUpdateRequest.currentWalletType =
                        data.currentWalletType
                    fragment.sharedViewModel.walletUpdateRequest.kycStatus = data.kycStatus
                    fragment.sharedViewModel.walletUpdateRequest.primaryIdValidated =
                        data.primaryIdValidated
                    fragment.sharedViewModel.walletUpdateRequest.secondaryIdValidated =
                        data.secondaryIdValidated
                    // == true turns a null flag into false.
                    fragment.sharedViewModel.sourceOfWealthMissing =
                        data.isSourceOfWealthMissing == true
                    fragment.sharedViewModel.walletUpdateRequest.sourceOfWealth = data.sourceOfWealth
                    fragment.sharedViewModel.walletUpdateRequest.sourceOfWealthOther =
                        data.sourceOfWealthOther
                    fragment.sharedViewModel.walletUpdateRequest.walletToken = data.walletToken
                    fragment.sharedViewModel.walletUpdateRequest.msisdn =
                        PrefUtils.getAppString("airtelappregisterednumber", "")
                    // Example: missingFields of ["address"] stores the mapped user data in
                    // Amount.commonUserData and clears pendingNavigation instead of navigating. A
                    // null or empty list goes straight to the NIN slip screen.
                    if (!data.missingFields.isNullOrEmpty()) {
                        Amount.commonUserData = WalletEnquiryMapper.map(data)
                        (fragment.viewModel as ElreLiaOnboardingViewModel).pendingNavigation.value = null
                    } else {
                        val args = Bundle()
                        args.putBoolean("isFromOnboarding", false)
                        args.putBoolean("isTierThreeJourney", true)
                        AppNavigator.navigate(
                            fragment.requireActivity(),
                            DeepLinkUris.fragmentUri("ElreLiaNinSlipFragment", R.id.nav_wallet, args, false),
                            null,
                        )
                    }
                }
            }
            6 -> {
                val args = Bundle()
                // Opens VerifyUserDetailsFragment in nav_wallet with only isUpgradeFromProfile set
                // and no onboarding flags.
                args.putBoolean("isUpgradeFromProfile", true)
                AppNavigator.navigate(
                    fragment.requireActivity(),
                    DeepLinkUris.fragmentUri(
                        "VerifyUserDetailsFragment",
                        R.id.nav_wallet,
                        args,
                        false,
                    ),
                    null,
                )
            }
            7 -> {
                // activity is null-checked, so a detached fragment does nothing instead of
                // throwing as requireActivity would.
                fragment.activity?.finish()
            }
            8 -> {
                // Here the value is the observable that holds the help text, which becomes the
                // dialog message. The title comes from the view model's nested alertTitle
                // observable.
                val moreInfoValue = value as ObservableValue<*>
                val dialog = AlertDialog.Builder(fragment.requireActivity())
                dialog.setTitle(
                    StringResolver.resolve(
                        fragment,
                        ((fragment.viewModel as ElreLiaOnboardingViewModel).alertTitle.value as ObservableValue<*>).value,
                    ),
                )
                    .setMessage(moreInfoValue.value as CharSequence?)
                    .setCancelable(true)
                    .setPositiveButton(
                        StringResolver.resolve(fragment, (fragment.viewModel as ElreLiaOnboardingViewModel).alertButtonText().value),
                    ) { _, _ -> }
                // The positive button's empty handler means a click only dismisses the dialog;
                // cancelling it has the same effect.
                dialog.create().show()
            }
            else -> {
                // The continue state follows the inverse of the loading flag.
                val model = fragment.viewModel as ElreLiaOnboardingViewModel
                // Example: isLoading true gives false and disables the button, while false enables
                // it.
                val finalExpression =
                    !BooleanUtils.isTrue(model.isLoading.value as Boolean?)
                model.isButtonEnabled.value = finalExpression
            }
        }
    }
}
