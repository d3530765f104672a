/*
 * Turns screen events into actions, choosing the behaviour by actionId: branches 0 to 8 each do
 * one job, and any other id falls through to the biller-list result handler. The branches share
 * state through two view models. The screen's viewModel holds the typed number and dialog texts,
 * while buyBundleViewModel holds numberInformation, selectedBiller, billers, msisdn and
 * serviceType. Order matters between branches: the fallback branch copies billers into
 * buyBundleViewModel, and branch 4 searches that list, so a selection made before any result
 * arrives finds nothing.
 */
package app.selectnumber

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.provider.ContactsContract
import app.binding.ViewUtils
import app.navigation.AppNavigator
import app.notify.StringResolver
import app.payment.PaymentRequester
import com.google.gson.JsonObject
import app.wellanor.ui.DialogDismissListener
import app.util2.DeepLinkUris
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.Biller
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.BillerListResponse
import com.zalmevex.africa.selfcare.utils.AppResources
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.utils.DialogUtils
import com.zalmevex.africa.selfcare.utils.PermissionHelper
import java.util.UUID

class SelectNumberEventHandler(
    val fragment: SelectNumberFragment,
    val actionId: Int
) : Function1<Any?, Unit> {

    /**
     * The meaning of value depends on the branch: 1 expects a Biller, 4 an ObservableValue holding
     * a String, 6 a Pair, and the fallback a ResultState. Passing the wrong type to a casting
     * branch throws ClassCastException.
     */
    override fun invoke(value: Any?): Unit {
        when (actionId) {
            0 -> {
                ViewUtils.showToast(value, fragment.requireContext(), 1)
            }
            1 -> {
                val biller = value as Biller
                // This is a safe call, so if numberInformation is null the operator is not set,
                // but the visibility flags below still change.
                fragment.viewModel.numberInformation?.networkOperatorObservable?.setValue(biller)
                // This hands the screen's number information to the shared view model, where
                // branch 5 and the fallback branch later read it.
                fragment.buyBundleViewModel.numberInformation = fragment.viewModel.numberInformation
                // isBillerVisible and isBillerHidden are always written as an opposite pair. Every
                // branch that sets one sets the other.
                fragment.viewModel.isBillerVisible.setValue(true)
                fragment.viewModel.isBillerHidden.setValue(false)
            }
            2 -> {
                // Check if we have READ_CONTACTS permission
                val permissions = arrayOf(Manifest.permission.READ_CONTACTS)
                val defaultHelper = PermissionHelper.instance
                // With permission, the contact picker opens; without it, permission is requested.
                // Both paths use the same integer resource as the request code.
                val hasPermission = AppUtils.hasPermissions(fragment.requireContext(), *permissions)
                if (hasPermission) {
                    // Launch contact picker
                    val intent = Intent(
                        Intent.ACTION_PICK,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI
                    )
                    val activity = fragment.requireActivity()
                    val resources = AppResources.resources
                    // The call goes through the activity, not the fragment, so Android delivers
                    // the picked contact to the activity's onActivityResult.
                    activity.startActivityForResult(intent, resources.getInteger(2131427452))
                } else {
                    // Request permission
                    val requestCode = AppResources.resources.getInteger(2131427452)
                    // The fragment's requestPermissions is used, so the permission outcome reaches
                    // the fragment's onRequestPermissionsResult.
                    fragment.requestPermissions(permissions, requestCode)
                }
            }
            3 -> {
                // Navigate to operator selection fragment
                AppNavigator.navigate(
                    fragment.requireActivity(),
                    DeepLinkUris.buildTransactUriWithExtras("SelectOperatorFragment", 2131362412, null, true),
                    null
                )
            }
            4 -> {
                val observable = value as ObservableValue<*>
                // A null selection makes this branch do nothing.
                val selectionString = observable.value as String?
                if (selectionString != null) {
                    // Only the text before the first dash is used as a prefix. For example,
                    // "XYZ-7" gives "XYZ", which matches a biller coded "XYZ01". A string with no
                    // dash is used whole.
                    val parts = selectionString.split("-")
                    val billers = fragment.buyBundleViewModel.billers
                    // Billers are only present after the fallback branch has copied them from the
                    // screen's view model.
                    if (billers != null) {
                        var matchedBiller: Biller? = null
                        // The first biller whose non-null code starts with that part wins; later ones are not
                        // checked.
                        for (biller in billers) {
                            val code = biller.code
                            if (code != null && code.startsWith(parts[0])) {
                                matchedBiller = biller
                                break
                            }
                        }
                        if (matchedBiller != null) {
                            fragment.buyBundleViewModel.selectedBiller.value = matchedBiller
                            fragment.buyBundleViewModel.numberInformation?.networkOperatorObservable?.setValue(matchedBiller)
                            // Clearing the selection means a later call carrying this cleared
                            // value hits the null check above and changes nothing.
                            fragment.viewModel.operatorSelection.setValue(null)
                        }
                    }
                }
            }
            5 -> {
                // Hide keyboard
                val root = fragment.binding.root
                ViewUtils.hideKeyboard(root)
                // Store number and operator, then route based on service type
                fragment.buyBundleViewModel.msisdn = fragment.viewModel.numberInformation?.numberWithoutPrefix
                val selectedBiller = fragment.buyBundleViewModel.selectedBiller
                val networkOperator = fragment.viewModel.numberInformation?.networkOperatorObservable?.value as Biller?
                selectedBiller.value = networkOperator
                val serviceType = fragment.buyBundleViewModel.serviceType
                if (serviceType != null) {
                    // Each case compares the hash first and then confirms the exact string with
                    // equals. A different service type that happens to share a hash does nothing.
                    // An unlisted type, or a null serviceType, also leaves the screen where it is.
                    when (serviceType.hashCode()) {
                        2360046 -> {
                            if (serviceType.equals("MBUN")) {
                                val bundle = Bundle()
                                // These are the extras the browse_plans destination receives: line
                                // of business, the registered number, the category, the shared
                                // biller data and the number typed on this screen.
                                bundle.putString("lob", "prepaid")
                                bundle.putString("n", AppUtils.getRegisteredNumber())
                                bundle.putString("cat", "PREPAID")
                                bundle.putParcelable(
                                    "billerData",
                                    fragment.buyBundleViewModel.billerData.value as Parcelable?
                                )
                                val numberInformation = fragment.buyBundleViewModel.numberInformation
                                bundle.putString("phnumber", numberInformation?.numberWithoutPrefix)
                                val context = fragment.requireActivity()
                                AppNavigator.navigate(context, DeepLinkUris.buildUri("browse_plans"), bundle)
                            }
                        }
                        2373398 -> {
                            if (serviceType.equals("MPRE")) {
                                fragment.launchPayment()
                            }
                        }
                        73572973 -> {
                            if (serviceType.equals("MPOST")) {
                                val mpostEnabled = fragment.viewModel.mpostEnabled.value
                                // Only a Boolean true enables the MPOST request. A null or
                                // non-Boolean value falls through to launchPayment, like MPRE.
                                val isEnabled = (mpostEnabled as? Boolean) == true
                                if (isEnabled) {
                                    val viewModel = fragment.viewModel
                                    val params = JsonObject()
                                    val deviceInfo = DeviceUtils.getDeviceInfo()
                                    // Device info keys are added first. Gson's addProperty
                                    // replaces an existing member, so a device key named like one
                                    // of the three fields below is overwritten by that field.
                                    for (key in deviceInfo.keys) {
                                        params.addProperty(key, deviceInfo[key])
                                    }
                                    val numberInformation = viewModel.numberInformation
                                    val networkOperator = numberInformation?.networkOperatorObservable?.value as Biller?
                                    val code = networkOperator?.code
                                    params.addProperty("billerCode", code)
                                    val number = numberInformation?.numberWithoutPrefix
                                    params.addProperty("subscriberMsisdn", number)
                                    // A fresh UUID is made on every tap, so each request carries a
                                    // different customerReferenceNo.
                                    val uuid = UUID.randomUUID().toString()
                                    params.addProperty("customerReferenceNo", uuid)
                                    // The view model's operatorsListLiveData is passed along with
                                    // the built parameters.
                                    PaymentRequester.execute(
                                        viewModel.operatorsListLiveData,
                                        params
                                    )
                                } else {
                                    fragment.launchPayment()
                                }
                            }
                        }
                    }
                }
            }
            6 -> {
                val navData = value as Pair<*, *>
                // first must be a String naming the destination. second may be null, in which case
                // navigation happens without extras.
                val navAction = navData.first as String
                val navDataBundle = navData.second as Bundle?
                AppNavigator.navigate(
                    fragment.requireActivity(),
                    DeepLinkUris.buildUri(navAction),
                    navDataBundle
                )
            }
            7 -> {
                // The confirm button gets listener id 0, which cancels any pending request and
                // dismiss. The other button gets DialogDismissListener(2).
                DialogUtils.showAlertDialog(
                    fragment.requireContext(),
                    false,
                    StringResolver.resolve(
                        fragment,
                        (fragment.viewModel.titleLazy.value as ObservableValue<*>).value
                    ),
                    StringResolver.resolve(
                        fragment,
                        (fragment.viewModel.messageLazy.value as ObservableValue<*>).value
                    ),
                    StringResolver.resolve(
                        fragment,
                        (fragment.viewModel.confirmLabelLazy.value as ObservableValue<*>).value
                    ),
                    SelectNumberDialogListener(fragment, 0),
                    StringResolver.resolve(
                        fragment,
                        (fragment.viewModel.cancelLabelLazy.value as ObservableValue<*>).value
                    ),
                    DialogDismissListener(2)
                )
            }
            8 -> {
                // This differs from branch 7 in using the error title and message, reading the
                // cancel label through cancelLabel() instead of the lazy value, and passing
                // DialogDismissListener(3).
                DialogUtils.showAlertDialog(
                    fragment.requireContext(),
                    false,
                    StringResolver.resolve(
                        fragment,
                        (fragment.viewModel.errorTitleLazy.value as ObservableValue<*>).value
                    ),
                    StringResolver.resolve(
                        fragment,
                        (fragment.viewModel.errorMessageLazy.value as ObservableValue<*>).value
                    ),
                    StringResolver.resolve(
                        fragment,
                        (fragment.viewModel.confirmLabelLazy.value as ObservableValue<*>).value
                    ),
                    SelectNumberDialogListener(fragment, 1),
                    StringResolver.resolve(
                        fragment,
                        fragment.viewModel.cancelLabel().value
                    ),
                    DialogDismissListener(3)
                )
            }
            else -> {
                // This branch runs for every actionId other than 0 to 8. value may be null, and
                // then only the billers copy below takes effect.
                val result = value as ResultState<*>?
                fragment.buyBundleViewModel.billers = fragment.viewModel.billers
                // The operator is read from the shared number information, while the matches below
                // are written to the screen's own number information.
                val numberInfo = fragment.buyBundleViewModel.numberInformation
                val observable = numberInfo?.networkOperatorObservable
                val observableValue = observable?.value
                val biller = observableValue as Biller?
                if (biller != null) {
                    val billerCode = biller.code
                    if (billerCode != null) {
                        // Only a Success result is searched, and only when a current operator with
                        // a non-null code exists. Loading or error states leave the selection as
                        // it is.
                        if (result is ResultState.Success<*>) {
                            val billerList = (result.data as BillerListResponse).billersList
                            if (billerList != null) {
                                for (b in billerList) {
                                    // The loop has no break, so when several billers match the
                                    // last one wins. For example, with codes "abc" and "ABC" and a
                                    // current code "Abc", "ABC" ends up selected. A biller with a
                                    // null code never matches.
                                    if (b.code.equals(billerCode, ignoreCase = true)) {
                                        fragment.buyBundleViewModel.selectedBiller.value = b
                                        fragment.viewModel.numberInformation?.networkOperatorObservable?.setValue(b)
                                        fragment.viewModel.isBillerVisible.setValue(true)
                                        fragment.viewModel.isBillerHidden.setValue(false)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
