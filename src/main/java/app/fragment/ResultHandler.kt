/*
 * Handles the view model events observed by `HomeFragment` in one `Function1`, with `kind`
 * choosing the branch. The type of `value` depends on the branch: `ResultEvent`, `String`,
 * `Boolean`, `ForceUpdateInfo`, `Triple` or `Pair`. These casts are unchecked, so a payload of the
 * wrong type throws `ClassCastException`. Branches write to the owner's view models, bindings and
 * preferences, then navigate through `AppNavigator` or show dialogs. The force-update branch keeps
 * `ForceUpdateManager.updateDialog` in step with several stored timestamps. Every path, including
 * the early exits, returns `Unit`.
 */
package app.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.binding.TextFormat
import app.binding.ViewUtils
import app.common.ResultEvent
import app.compose.HomeStatusContent
import app.databinding.HomeFragmentBinding
import app.dialogs.ElreLiaDialogListener
import app.navigation.AppNavigator
import app.payment.ui.VerifyPinBottomSheet
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.data.dto.forceupdate.ForceUpdateInfo
import com.zalmevex.africa.selfcare.feature.transfermoney.enums.VerifyPinFlowType
import com.zalmevex.africa.selfcare.presentation.home.activity.NewHomeActivity
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.HomeFragmentViewModel
import com.zalmevex.africa.selfcare.presentation.login.enums.EmailOrPhoneOTPFlowType
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.WellaNorType
import com.zalmevex.africa.selfcare.utils.AppLogger
import com.zalmevex.africa.selfcare.utils.AppResources
import com.zalmevex.africa.selfcare.utils.DialogButtonClickListener
import com.zalmevex.africa.selfcare.utils.DialogUtils
import com.zalmevex.africa.selfcare.utils.ForceUpdateManager
import com.zalmevex.africa.selfcare.utils.PrefUtils
import java.util.Calendar

/**
 * Observers of [HomeFragment]'s view model events; [kind] selects which one runs.
 */
class ResultHandler(
    @JvmField val owner: HomeFragment,
    @JvmField val kind: Int,
) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        // Built once per call but read only by kinds 11 to 13. It disposes each composition when
        // the view tree's lifecycle is destroyed.
        val strategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        when (kind) {
            0 -> {
                owner.dialCustomerCare()
            }

            1 -> {
                // Does the same thing as the default branch of `DeferredAction`: it logs first,
                // then navigates to the stored agent-locator URI.
                AnalyticsUtils.logEvent("login_find_agent")

                AppNavigator.navigate(
                    owner.requireActivity(),
                    Uri.parse(
                        PrefUtils.getDefaultString(
                            "locateAgentUri", ""
                        )
                    ),
                    null
                )
            }

            2 -> {
                // Nothing happens when there is no shared reminder detail. When a detail exists,
                // the reminder flag and the payment view model's detail are set before navigating,
                // so both are already in place when `PaymentOptionsFragment` opens.
                if ((owner.viewModel as HomeFragmentViewModel).sharedReminderDetail != null) {
                    owner.sharedReminderViewModel.isReminderEnabled = true
                    owner.paymentViewModel.reminderDetail =
                        (owner.viewModel as HomeFragmentViewModel).sharedReminderDetail

                    AppNavigator.navigate(
                        owner.requireActivity(),
                        DeepLinkUris.buildTransactUriWithFlag(
                            "PaymentOptionsFragment",
                            (owner.binding as HomeFragmentBinding).fragmentContainer.id,
                            true,
                        ),
                        null,
                    )
                }
            }

            3 -> {
                val context = owner.requireContext()
                // A null payload throws here because of `!!`.
                ViewUtils.showToast(value!!, context, 1)
            }

            4 -> {
                // A null payload is ignored. Otherwise the text becomes the primary clip under the
                // label "text".
                val text = value as String?
                if (text != null) {
                    val clipboard =
                        owner.requireActivity().getSystemService("clipboard") as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
                }
            }

            5 -> {
                val event = value as ResultEvent
                // Only `data == true` triggers anything; false or null does nothing. A tier 1
                // wallet is offered the tier 2 limits with listener kind 0. Any other wallet is
                // offered the tier 3 limits with listener kind 1, unless `getElreLiaDisabledT2()`
                // is true, in which case no dialog appears.
                if (event.data == true) {
                    val bundle = Bundle()
                    bundle.putBoolean("isUpgradeFromProfile", true)

                    val walletType =
                        PrefUtils.getLockScreenPrefs("preference_login_wallet_type")
                    if (walletType == WellaNorType.TIER1.value) {
                        val t2Detail = PrefUtils.getTier2Detail()
                        // Only a trailing ".00" is removed. A formatted amount ending in ".00"
                        // loses it, while one ending in ".50" keeps it.
                        val dailyTransactionLimit =
                            TextFormat.formatNairaAmount(t2Detail.dailyTransactionLimit)
                                .removeSuffix(".00").toString()
                        val cumulativeBalanceLimit =
                            TextFormat.formatNairaAmount(t2Detail.cumulativeBalanceLimit)
                                .removeSuffix(".00").toString()
                        DialogUtils.createElreLiaDialog(
                            owner.requireContext(),
                            dailyTransactionLimit,
                            cumulativeBalanceLimit,
                            ElreLiaClickListener(owner, bundle, 0),
                        ).show()
                    } else if (!PrefUtils.getElreLiaDisabledT2()) {
                        val t3Detail = PrefUtils.getTier3Detail()
                        val dailyTransactionLimit =
                            TextFormat.formatNairaAmount(t3Detail.dailyTransactionLimit)
                                .removeSuffix(".00").toString()
                        val cumulativeBalanceLimit =
                            TextFormat.formatNairaAmount(t3Detail.cumulativeBalanceLimit)
                                .removeSuffix(".00").toString()
                        DialogUtils.createElreLiaDialog(
                            owner.requireContext(),
                            dailyTransactionLimit,
                            cumulativeBalanceLimit,
                            ElreLiaClickListener(owner, bundle, 1),
                        ).show()
                    }
                }
            }

            6 -> {
                // The cast acts only as a type check, since `data` is never read. Unlike kind 5,
                // any `ResultEvent` triggers the flow.
                value as ResultEvent
                val walletType =
                    PrefUtils.getLockScreenPrefs("preference_login_wallet_type")
                if (walletType == WellaNorType.TIER1.value) {
                    val t2Detail = PrefUtils.getTier2Detail()
                    val dailyTransactionLimit =
                        TextFormat.formatNairaAmount(t2Detail.dailyTransactionLimit)
                            .removeSuffix(".00").toString()
                    val cumulativeBalanceLimit =
                        TextFormat.formatNairaAmount(t2Detail.cumulativeBalanceLimit)
                            .removeSuffix(".00").toString()
                    // Tier 1 wallets get the tier 2 dialog, but with `ElreLiaDialogListener`
                    // instead of `ElreLiaClickListener`.
                    DialogUtils.createElreLiaDialog(
                        owner.requireContext(),
                        dailyTransactionLimit,
                        cumulativeBalanceLimit,
                        ElreLiaDialogListener(owner, 1),
                    ).show()
                } else if (!PrefUtils.getElreLiaDisabledT2()) {
                    // Other wallets skip the dialog and go straight to the tier 3 upgrade with no
                    // bundle, unless `getElreLiaDisabledT2()` is true.
                    AppNavigator.navigate(
                        owner.requireActivity(),
                        DeepLinkUris.buildUri("wallet_upgrade_t3"),
                        null
                    )
                }
            }

            7 -> {
                val event = value as ResultEvent
                if (event.data == true) {
                    // The default is an empty string, and an empty or unrecognised status falls
                    // into the empty `else`, which changes no flag.
                    val status = PrefUtils.getDefaultString("application_status", "")
                    if (status != null) {
                        when (status) {
                            "CM_DATA_REVIEW" -> {
                                // Only `CM_DATA_REVIEW` depends on the wallet tier.
                                // `ADDRESS_VERIFICATION_PENDING` and `CM_COMPLIANCE_REVIEW` always
                                // raise `showUnderReview`.
                                val walletType = PrefUtils.getLockScreenPrefs(
                                    "preference_login_wallet_type"
                                )
                                if (walletType == WellaNorType.TIER1.value) {
                                    (owner.viewModel as HomeFragmentViewModel).showTier1Review.setValue(true)
                                } else {
                                    (owner.viewModel as HomeFragmentViewModel).showUnderReview.setValue(true)
                                }
                            }

                            "ADDRESS_VERIFICATION_PENDING" -> {
                                (owner.viewModel as HomeFragmentViewModel).showUnderReview.setValue(true)
                            }

                            "CM_COMPLIANCE_REVIEW" -> {
                                (owner.viewModel as HomeFragmentViewModel).showUnderReview.setValue(true)
                            }

                            "REJECTED" -> {
                                (owner.viewModel as HomeFragmentViewModel).showRejected.setValue(true)
                            }

                            "APPROVED" -> {
                                (owner.viewModel as HomeFragmentViewModel).showApproved.setValue(true)
                            }

                            else -> {}
                        }
                    }
                }
            }

            8 -> {
                val listener = owner.listener
                // A non-null listener is assumed to be `NewHomeActivity`; any other type throws.
                // Hiding the upgrade flag and setting the OTP flow type both happen before
                // navigation.
                if (listener != null) {
                    (listener as NewHomeActivity).billPaySharedViewModel.isUpgradeVisible.setValue(false)
                }
                owner.otpViewModel.flowType = EmailOrPhoneOTPFlowType.VIA_HOME

                AppNavigator.navigate(
                    owner.requireActivity(),
                    DeepLinkUris.buildTransactUriWithFlags(
                        "EnterEmailOrPhoneForOtpFragment",
                        (owner.binding as HomeFragmentBinding).fragmentContainer.id,
                        null,
                        true,
                    ),
                    null,
                )
            }

            9 -> {
                AppNavigator.navigate(
                    owner.requireActivity(),
                    DeepLinkUris.buildUri("NotificationsInbox"),
                    null
                )
            }

            10 -> {
                // Opens favourites with the reminder tab preselected through this argument.
                val args = Bundle()
                args.putBoolean("isReminderTabSelected", true)
                AppNavigator.navigate(
                    owner.requireActivity(),
                    DeepLinkUris.buildUri("favourites"),
                    args
                )
            }

            11 -> {
                // Kind 11 fills the bottom view. Kinds 12 and 13 both fill `composeView`, and
                // `setContent` replaces what was there, so whichever of them runs last decides
                // what is shown.
                val view = (owner.binding as HomeFragmentBinding).bottomComposeView
                view.setViewCompositionStrategy(strategy)
                view.setContent {
                    HomeComposeContent(owner, 1)
                }
            }

            12 -> {
                // A null `Boolean` is passed straight to `HomeStatusContent`.
                val visible = value as Boolean?
                val composeView = (owner.binding as HomeFragmentBinding).composeView
                composeView.setViewCompositionStrategy(strategy)
                composeView.setContent {
                    HomeStatusContent(visible, 4)
                }
            }

            13 -> {
                value as ResultEvent
                val composeView = (owner.binding as HomeFragmentBinding).composeView
                composeView.setViewCompositionStrategy(strategy)
                composeView.setContent {
                    HomeComposeContent(owner, 0)
                }
            }

            14 -> {
                // A null payload is ignored. For `updateType == -1`, a ttl of 900000 becomes
                // 300000, while other types keep 900000. The result is not floored by `minOf`: a
                // negative ttl stays negative and is then clamped to 0, so `nextSync` equals the
                // current time.
                val info = value as ForceUpdateInfo?
                if (info != null) {
                    val activity = owner.requireActivity()
                    // Manual updates are re-checked at most every five minutes
                    val ttl = if (info.updateType == -1) {
                        minOf(info.ttl, 300000L)
                    } else {
                        info.ttl
                    }
                    val nextSync = System.currentTimeMillis() + (if (ttl <= 0L) 0L else ttl)
                    AppLogger.d("TEXT_UTILS", "saving [nextSync=$nextSync]")
                    // The value comes before the key in `putDefaultLong`. Both timestamps are
                    // written before any dialog decision is made.
                    PrefUtils.putDefaultLong(nextSync, "airtelapppreferencemanualupdatecacheexpirytime")
                    // This call has just stored the current time as the last sync. The "still
                    // showing" checks below therefore keep the open dialog only if
                    // `last_update_dialog_shown` is no earlier than this moment. Otherwise the old
                    // dialog is dismissed and replaced.
                    PrefUtils.putDefaultLong(System.currentTimeMillis(), "last_force_update_sync")
                    val updateType = info.updateType
                    // -1 leads to the OK-dialog branch, 1 to the cancelable soft dialog, and any
                    // other type only dismisses the current dialog.
                    if (updateType != -1) {
                        if (updateType != 1) {
                            ForceUpdateManager.dismissUpdateDialog()
                        } else {
                            val displayInfo = info.displayInfo
                            if (displayInfo != null) {
                                // With the default of 0, the stored day is the epoch day, so the
                                // first soft update is always shown.
                                val lastShown = PrefUtils.getDefaultLong(0L, "last_soft_update_shown")
                                val currentTimeMillis = System.currentTimeMillis()
                                val lastShownDay = Calendar.getInstance()
                                val today = Calendar.getInstance()
                                lastShownDay.timeInMillis = lastShown
                                today.timeInMillis = currentTimeMillis
                                // The soft update dialog is shown at most once a day
                                if (lastShownDay.get(Calendar.YEAR) != today.get(Calendar.YEAR) ||
                                    lastShownDay.get(Calendar.DAY_OF_YEAR) != today.get(Calendar.DAY_OF_YEAR)
                                ) {
                                    // This return happens before `last_soft_update_shown` is
                                    // written, so the daily check passes again on the next event.
                                    if (ForceUpdateManager.updateDialog != null) {
                                        val lastSync = PrefUtils.getDefaultLong(0L, "last_force_update_sync")
                                        if (PrefUtils.getDefaultLong(0L, "last_update_dialog_shown") >= lastSync) {
                                            if (ForceUpdateManager.updateDialog!!.isShowing) {
                                                return Unit
                                            }
                                        }
                                    }
                                    ForceUpdateManager.dismissUpdateDialog()
                                    // A null or empty label from button info 1 falls back to
                                    // `DialogUtils.updateButtonText`.
                                    val buttonInfo = displayInfo.getButtonInfo(1)
                                    val title = displayInfo.title
                                    val description = displayInfo.description
                                    val display = buttonInfo?.display
                                    val clickListener = DialogButtonClickListener(activity, 1)
                                    val dialog = DialogUtils.showStandardCancelableDialog(
                                        activity,
                                        true,
                                        title,
                                        description,
                                        if (TextUtils.isEmpty(display)) DialogUtils.updateButtonText else display,
                                        AppResources.resources.getString(2132017525),
                                        clickListener,
                                        null,
                                    )
                                    // The dialog is kept so later events can test `isShowing` and
                                    // dismiss it. Two timestamps are written: one drives the
                                    // once-a-day rule, the other the "still showing" check.
                                    ForceUpdateManager.updateDialog = dialog
                                    PrefUtils.putDefaultLong(System.currentTimeMillis(), "last_soft_update_shown")
                                    PrefUtils.putDefaultLong(System.currentTimeMillis(), "last_update_dialog_shown")
                                }
                            }
                        }
                    } else {
                        val displayInfo = info.displayInfo
                        if (displayInfo != null) {
                            if (ForceUpdateManager.updateDialog != null) {
                                val lastSync = PrefUtils.getDefaultLong(0L, "last_force_update_sync")
                                if (PrefUtils.getDefaultLong(0L, "last_update_dialog_shown") >= lastSync) {
                                    if (ForceUpdateManager.updateDialog!!.isShowing) {
                                        return Unit
                                    }
                                }
                            }
                            ForceUpdateManager.dismissUpdateDialog()
                            val buttonInfo = displayInfo.getButtonInfo(1)
                            // This branch has no daily limit and no label fallback, so a null
                            // `display` is passed through as is. It writes only
                            // `last_update_dialog_shown`, which leaves the soft-update day
                            // untouched.
                            val dialog = DialogUtils.showStandardOkDialog(
                                activity,
                                displayInfo.title,
                                displayInfo.description,
                                buttonInfo?.display,
                                DialogButtonClickListener(activity, 0),
                            )
                            ForceUpdateManager.updateDialog = dialog
                            PrefUtils.putDefaultLong(System.currentTimeMillis(), "last_update_dialog_shown")
                        }
                    }
                }
            }

            15 -> {
                // A fresh sheet is built on each event and given the `VIEW_BALANCE` flow id in its
                // arguments before `show`.
                val pinBottomSheet = VerifyPinBottomSheet()
                val args = Bundle()
                args.putInt(
                    "INTENT_VERIFY_PIN_FLOW_TYPE",
                    VerifyPinFlowType.VIEW_BALANCE.id
                )
                pinBottomSheet.arguments = args
                pinBottomSheet.show(
                    owner.requireActivity().supportFragmentManager,
                    pinBottomSheet.tag,
                )
            }

            16 -> {
                // A null message is ignored.
                val message = value as String?
                if (message != null) {
                    Toast.makeText(owner.context, message, Toast.LENGTH_SHORT).show()
                }
            }

            17 -> {
                // `first` must be a `Boolean`, or the cast throws. When it is false, `second` is
                // turned into text, so a null `second` becomes the string "null". `third` is never
                // read.
                val triple = value as Triple<*, *, *>
                val model = owner.viewModel as HomeFragmentViewModel
                if (triple.first as Boolean) {
                    model.showLoadingFirstLoginFlow.setValue(true)
                } else {
                    val message = triple.second.toString()
                    model.errorMessage.set(message)
                }
            }

            else -> {
                val pendingResult = value as Pair<*, *>
                // Only the exact key "super_bonus" is built through `DeepLinkUris`. Any other
                // `first` is parsed as a URI directly, and `second` is passed on as the navigation
                // bundle in both cases.
                if (pendingResult.first == "super_bonus") {
                    AppNavigator.navigate(
                        owner.requireActivity(),
                        DeepLinkUris.buildUri(pendingResult.first as String),
                        pendingResult.second as Bundle?
                    )
                } else {
                    AppNavigator.navigate(
                        owner.requireActivity(),
                        Uri.parse(pendingResult.first as String?),
                        pendingResult.second as Bundle?
                    )
                }
            }
        }
        // Every branch ends here, except the two early returns in kind 14, which also return
        // `Unit`.
        return Unit
    }
}
