/*
 * Routes observed values to one of many unrelated screen actions: each CaseConsumer pairs a target
 * object with an integer kind, and onChanged casts the target to the type that kind expects before
 * acting on it. Some kinds ignore the incoming value and only finish, dismiss or clear something.
 * Others cast the value to the shape that kind needs, such as a Boolean, String, Pair, Triple or
 * List. Kind and target must match when the observer is built, because a mismatch only surfaces as
 * a ClassCastException when a value arrives. Kinds outside 0 to 16 fall to the last branch, which
 * opens a video link.
 */
package app.bundle

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import app.binding.ViewUtils
import app.dimens.DpUtil
import androidx.core.content.ContextCompat
import app.favourites.dialog.DeleteConfirmationDialog
import app.fingerprint.MenuType
import app.helpsupport.ui.ExpandableListFragment2
import app.helpsupport.ui.TabHostFragment
import app.helpsupport.ui.TabsFragment
import app.hilt.fragments.DismissDialogClickListener
import app.hilt.fragments.TransferScToScFragment
import app.listeners.ClickHandler
import app.navigation.AppNavigator
import app.notify.StringResolver
import app.wellanor.ui.UserDetailsFragment
import app.session2.BaseSessionActivity
import androidx.compose.runtime.MutableState
import app.ui.dynamicfield.DynamicViewModel
import app.util2.DeepLinkUris
import app.elrelia.AddressVerificationFragment
import app.elrelia.ElreLiaOnboardingFragment
import com.zalmevex.africa.selfcare.App
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.dynamicview.model.DynamicView
import com.zalmevex.africa.selfcare.feature.transactionhistory.ui.TransactionHistoryActivityNew
import com.zalmevex.africa.selfcare.presentation.buybundle.activity.MobileBillPaymentsActivity
import com.zalmevex.africa.selfcare.presentation.fingerprint.activity.FingerprintActivity
import com.zalmevex.africa.selfcare.presentation.home.activity.NewHomeActivity
import com.zalmevex.africa.selfcare.presentation.home.activity.TransferMoneyHomeActivity
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.TransferScToScViewModel
import com.zalmevex.africa.selfcare.presentation.walletupgradet3.viewmodels.ElreLiaAddressVerificationViewModel
import com.zalmevex.africa.selfcare.presentation.walletupgradet3.viewmodels.ElreLiaOnboardingViewModel
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import dynamicview.ui.DynamicViewHolder

/** Shared observer for several lambdas; [kind] selects which one handles the value for [target]. */
class CaseConsumer(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // Ignores the value and removes the item click listener; the ?. call skips this when
            // expandableListView is null.
            0 -> (target as VelmeDorFragment).expandableListView?.setOnItemClickListener(
                null
            )
            // Ignores the value; finishing the host activity also tears down this fragment.
            1 -> (target as UserDetailsFragment).requireActivity().finish()
            // Writes the raw value into the Compose state, so composables that read it recompose.
            2 -> (target as MutableState<Any?>).value = value
            3 -> {
                val activity = target as MobileBillPaymentsActivity
                // Hands the value to ViewUtils.showMessage unconverted, anchored on the activity's
                // root layout; kind 7 does the same with a different container.
                ViewUtils.showMessage(value, activity.viewBinding.rootLayout, null)
            }
            4 -> {
                val fragment = target as AddressVerificationFragment
                // Copies field values from the address view model into the shared view model's
                // wallet update request, mutating that request in place. The next step then reads
                // the address from the shared request.
                fragment.sharedViewModel.walletUpdateRequest.addressLine1 =
                    (fragment.viewModel as ElreLiaAddressVerificationViewModel).houseNumberField.value
                fragment.sharedViewModel.walletUpdateRequest.addressLine2 =
                    (fragment.viewModel as ElreLiaAddressVerificationViewModel).streetNameField.value
                fragment.sharedViewModel.walletUpdateRequest.addressLine3 =
                    (fragment.viewModel as ElreLiaAddressVerificationViewModel).landmarkField.value
                fragment.sharedViewModel.walletUpdateRequest.lga =
                    (fragment.viewModel as ElreLiaAddressVerificationViewModel).houseNumberValue
                fragment.sharedViewModel.walletUpdateRequest.city =
                    (fragment.viewModel as ElreLiaAddressVerificationViewModel).streetNameValue
                fragment.sharedViewModel.walletUpdateRequest.state =
                    (fragment.viewModel as ElreLiaAddressVerificationViewModel).localGovtAreaKey
                fragment.sharedViewModel.walletUpdateRequest.addressType =
                    (fragment.viewModel as ElreLiaAddressVerificationViewModel).landmarkValue
                // Opens the utility bill step in the transact graph only after the request has
                // been filled.
                AppNavigator.navigate(
                    fragment.requireActivity(),
                    DeepLinkUris.buildTransactUriWithExtras(
                        "ElreLiaUtilityBillFragment",
                        R.id.nav_host_transact,
                        null,
                        true),
                    null)
            }
            5 -> {
                val fragment = target as ElreLiaOnboardingFragment
                // Nothing happens when bvnRequired is true. Otherwise the lock-screen biometric
                // preference picks the route: true goes straight to the NIN slip step, false first
                // launches the fingerprint screen.
                if (!(fragment.viewModel as ElreLiaOnboardingViewModel).bvnRequired) {
                    if (com.zalmevex.africa.selfcare.utils.PrefUtils.getLockScreenBoolean(
                            "preference_biometric_enabled"
                        )
                    ) {
                        AppNavigator.navigate(
                            fragment.requireActivity(),
                            DeepLinkUris.buildTransactUriWithExtras(
                                "ElreLiaNinSlipFragment",
                                R.id.id_7f0a026c,
                                null,
                                true),
                            null)
                    } else {
                        val intent = Intent(
                            fragment.requireContext(),
                            FingerprintActivity::class.java
                        )
                        // The intent carries MenuType.WALLET_UPGRADE under the flowType key, and
                        // its result returns through imagePickerLauncher rather than a plain
                        // startActivity.
                        val bundle = Bundle()
                        bundle.putSerializable("flowType", MenuType.WALLET_UPGRADE)
                        intent.putExtras(bundle)
                        fragment.imagePickerLauncher.launch(intent)
                    }
                }
            }
            6 -> {
                // Expects a Pair of route name and optional Bundle. The Bundle is passed to
                // navigate as extras, and null is accepted there.
                val pair = value as Pair<*, *>
                AppNavigator.navigate((target as NewHomeActivity), DeepLinkUris.buildUri(
                    pair.first as String), pair.second as Bundle?)
            }
            7 -> {
                val activity = target as TransferMoneyHomeActivity
                ViewUtils.showMessage(value, activity.viewBinding.container, null)
            }
            8 -> {
                val fragment = target as TransferScToScFragment
                val context = fragment.context
                // A detached fragment has no context, so no dialog is built.
                if (context != null) {
                    try {
                        val dialog = Dialog(context)
                        val noTitleFeature = 1
                        // 1 is Window.FEATURE_NO_TITLE. Window features must be requested before
                        // setContentView, or Android throws.
                        dialog.requestWindowFeature(noTitleFeature)
                        dialog.setContentView(R.layout.layout_group_transfer_unencrypted)
                        val window = dialog.window
                        if (window != null) {
                            // A transparent window background replaces the default dialog
                            // background behind the layout.
                            window.setBackgroundDrawable(ContextCompat.getDrawable(
                                context,
                                R.color.transparent
                            ))
                        }
                        val lp: WindowManager.LayoutParams?
                        val window2 = dialog.window
                        if (window2 != null) {
                            lp = window2.attributes
                        } else {
                            lp = null
                        }
                        if (lp != null) {
                            // The width is the first entry of DeviceUtils.getScreenSize minus 25dp
                            // in pixels. For example, 1080 minus 75 (25dp at density 3) gives
                            // 1005. The height keeps whatever the window already had.
                            lp.width = DeviceUtils.getScreenSize(App.appContext)[0] - DpUtil.dpToPx(
                                25.0f,
                                App.appContext
                            )
                        }
                        val window3 = dialog.window
                        if (window3 != null) {
                            // Writing the attributes back is what applies the new width to the
                            // window.
                            window3.setAttributes(lp)
                        }
                        val imgCloseDialog = dialog.findViewById<View>(R.id.imgCloseDialog) as AppCompatImageView
                        // The close icon dismisses the dialog, while the Okay button below gets
                        // ClickHandler kind 2.
                        imgCloseDialog.setOnClickListener(DismissDialogClickListener(dialog, 0))
                        val tvMsg = dialog.findViewById<View>(R.id.tvMsg) as TypefacedTextView
                        // The observed value becomes the message through StringResolver. The
                        // button text comes from the view model's customerCareLabel, unwrapped
                        // from its ObservableValue.
                        tvMsg.text = StringResolver.resolve(fragment, value)
                        val tvOkay = dialog.findViewById<View>(R.id.tvOkay) as TypefacedTextView
                        val okayText = StringResolver.resolve(
                            fragment,
                            ((fragment.viewModel as TransferScToScViewModel).customerCareLabel.value as binding.ObservableValue<*>).value
                        )
                        tvOkay.text = okayText
                        tvOkay.setOnClickListener(ClickHandler(target = fragment, kind = 2))
                        dialog.show()
                    } catch (e: Exception) {
                        // Any failure while building or showing the dialog, such as a missing view
                        // or a failed cast, is printed and swallowed. No dialog appears, and the
                        // observer keeps receiving later values.
                        e.printStackTrace()
                    }
                }
            }
            // The value must be a non-null Boolean; null or another type throws before the flag is
            // set.
            9 -> (target as DynamicViewModel).progressVisible.set(value as Boolean)
            10 -> {
                val title = value as String
                val activity = target as TransactionHistoryActivityNew
                // An empty title keeps the current toolbar title, and a null value throws on the
                // cast.
                if (title.length > 0) {
                    activity.binding.toolbar.setTitle(title)
                }
            }
            11 -> {
                // TextUtils.isEmpty accepts null, so a null code is ignored like an empty one.
                // Only the exact text "403" reaches the logout dialog; "401" or " 403" does not.
                val code = value as String?
                val activity = target as BaseSessionActivity
                // 403 means the session is no longer authorised
                if (!TextUtils.isEmpty(code) && code == Integer.valueOf(403).toString()) {
                    activity.showLogoutDialog()
                }
            }
            12 -> {
                // Only true shows a toast; false does nothing. The holder's DynamicView
                // errorMessage is used when non-empty, otherwise the generic invalid input string.
                val booleanValue = value as Boolean
                val viewHolder = target as DynamicViewHolder
                if (booleanValue) {
                    val string: String?
                    val dynamicView = viewHolder.viewModel.data as DynamicView?
                    if (!TextUtils.isEmpty(dynamicView?.errorMessage)) {
                        string = (viewHolder.viewModel.data as DynamicView?)?.errorMessage
                    } else {
                        string = viewHolder.context.getString(R.string.invalid_input)
                    }
                    ViewUtils.showToast(string, viewHolder.context, 1)
                }
            }
            13 -> (target as DeleteConfirmationDialog).dismiss()
            14 -> {
                // The target is itself a one-argument function, so the value is passed straight
                // through and the function's result is discarded.
                val forwarder = target as Function1<Any?, Any?>
                forwarder.invoke(value)
            }
            15 -> {
                // A null list throws here. The fragment's list is cleared and refilled in place,
                // so the adapter notification and setUpTabs both see the new entries.
                val list = (value as List<*>?)!!
                val fragment = target as TabsFragment
                val fragments = fragment.fragments
                fragments.clear()
                fragments.addAll(list as List<com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.TicketsTabList>)
                (fragment.pagerAdapterLazy.value as helpandsupport.adapters.TicketsPagerAdapter).notifyDataSetChanged()
                fragment.viewBinding.trackRequestTab.setUpTabs(fragments)
            }
            16 -> {
                // Expects a Triple of route name, optional Bundle and flag. The Bundle goes both
                // into the URI builder and into navigate as extras.
                val trip = value as Triple<*, *, *>
                AppNavigator.navigate(
                    (target as TabHostFragment).requireActivity(),
                    DeepLinkUris.buildTransactUriWithFlags(
                        trip.first as String,
                        R.id.nav_host_transact,
                        trip.second as Bundle?,
                        trip.third as Boolean),
                    trip.second as Bundle?)
            }
            else -> {
                // Any kind below 0 or above 16 lands here, and the value is ignored. setPackage
                // limits the VIEW intent to the YouTube app, so startActivity throws
                // ActivityNotFoundException when that app is absent.
                val intent = Intent("android.intent.action.VIEW")
                intent.data = Uri.parse((target as ExpandableListFragment2).viewModel.selectedTip)
                intent.setPackage("com.google.android.youtube")
                (target as ExpandableListFragment2).startActivity(intent)
            }
        }
    }
}
