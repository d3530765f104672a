/*
 * Turns deep-link URIs into screen changes. A "transact" action becomes a fragment transaction on
 * the given activity, and any other action goes to buildIntent, whose Intent is then started,
 * optionally for a result. The URI is first wrapped in a CameraHandle, and its action and
 * parameter Bundle drive each choice. Those parameters are copied into the fragment arguments or
 * the intent extras, with caller-supplied extras layered on top. ensureResolvable turns implicit
 * intents that no installed activity handles into null, so those links start nothing.
 */
package app.navigation

import app.util2.DeepLinkUris
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.zalmevex.africa.selfcare.App
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.activity.LogoutActivity
import com.zalmevex.africa.selfcare.activity.RateAppActivity
import com.zalmevex.africa.selfcare.activity.WebviewActivity
import com.zalmevex.africa.selfcare.data.provider.FragmentProvider
import com.zalmevex.africa.selfcare.feature.favourites.activity.FavouritesActivity
import com.zalmevex.africa.selfcare.feature.hamburger.activity.GenericHamburgerActivity
import com.zalmevex.africa.selfcare.feature.helpandsupport.activity.HelpAndSupportActivity
import com.zalmevex.africa.selfcare.feature.notifications_inbox.activity.NotificationsActivity
import com.zalmevex.africa.selfcare.feature.payment.activity.PaymentActivity
import com.zalmevex.africa.selfcare.feature.velmedor.activity.VelmeDorActivity
import com.zalmevex.africa.selfcare.feature.pridedex.PrideDexActivity
import com.zalmevex.africa.selfcare.feature.thankyou.activity.ThankYouActivity
import com.zalmevex.africa.selfcare.feature.transactionhistory.ui.TransactionDetailAndShareActivity
import com.zalmevex.africa.selfcare.feature.transactionhistory.ui.TransactionHistoryActivityNew
import com.zalmevex.africa.selfcare.presentation.add_money.activity.AddMoneyHomeActivity
import com.zalmevex.africa.selfcare.presentation.buybundle.activity.MobileBillPaymentsActivity
import com.zalmevex.africa.selfcare.presentation.paybill.activity.PaybillActivity
import com.zalmevex.africa.selfcare.presentation.cash_withdrawl.activity.SCCashWithdrawalActivity
import com.zalmevex.africa.selfcare.presentation.fingerprint.activity.FingerprintActivity
import com.zalmevex.africa.selfcare.presentation.home.activity.MoreQuickActionServicesActivity
import com.zalmevex.africa.selfcare.presentation.home.activity.NewHomeActivity
import com.zalmevex.africa.selfcare.presentation.home.activity.SuperBonusActivity
import com.zalmevex.africa.selfcare.presentation.home.activity.TransferMoneyHomeActivity
import com.zalmevex.africa.selfcare.presentation.login.activity.ForgetUsernamePasswordActivity
import com.zalmevex.africa.selfcare.presentation.login.activity.ForgotUsernamePassOtpActivity
import com.zalmevex.africa.selfcare.presentation.login.activity.LoginActivity
import com.zalmevex.africa.selfcare.presentation.login.activity.UserOnBoardingActivity
import com.zalmevex.africa.selfcare.presentation.manage_account.activities.ManageAccountActivity
import com.zalmevex.africa.selfcare.presentation.merchant_paycode.activity.MerchantPaycodeActivity
import com.zalmevex.africa.selfcare.presentation.my_qr.activity.MyQRActivity
import com.zalmevex.africa.selfcare.presentation.pin_management.activity.NewPinManagementActivity
import com.zalmevex.africa.selfcare.presentation.pin_management.activity.SetPinActivity
import com.zalmevex.africa.selfcare.presentation.pin_management.enums.SecurityManagementFlowType
import com.zalmevex.africa.selfcare.presentation.profile.activity.ProfileActivity
import com.zalmevex.africa.selfcare.presentation.qr_code.activity.ScanQrCodeActivity
import com.zalmevex.africa.selfcare.presentation.wellanor.activity.WellaNorCreateActivity
import com.zalmevex.africa.selfcare.presentation.wellanor.activity.WellaNorUpgradeActivity
import com.zalmevex.africa.selfcare.presentation.security_question.activity.ChangeSecurityQuestionActivity
import com.zalmevex.africa.selfcare.presentation.security_question.activity.SetSecurityQuestionActivity
import com.zalmevex.africa.selfcare.presentation.updatekindetails.activity.UpdateKinDetailActivity
import com.zalmevex.africa.selfcare.presentation.walletupgradet2.ElreLiaActivity
import com.zalmevex.africa.selfcare.presentation.walletupgradet3.ElreLiaT3Activity
import com.zalmevex.africa.selfcare.utils.AppLogger
import com.zalmevex.africa.selfcare.utils.AppResources
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.zalmevex.africa.selfcare.utils.StringUtils
import deeplink.CameraHandle
import java.util.Locale

object AppNavigator {
    /**
     * The link buildIntent falls back to when a handle carries no action; the "onboarding" action
     * maps to LoginActivity.
     */
    @JvmField
    val ONBOARDING_URI: Uri = DeepLinkUris.buildUri("onboarding")

    /** Where a deep link that names no app screen leads: the home screen. */
    @JvmField
    val defaultUri: Uri = DeepLinkUris.buildUri("home")

    /**
     * Shows the fragment registered as [destination] in the container of the activity behind
     * [context] (the container of its current fragment, else R.id.frame_container);
     * [addToBackStack] is passed on as the link's back-stack flag.
     */
    @JvmStatic
    fun navigate(destination: String, addToBackStack: Boolean, context: Context?) {
        // Only a FragmentActivity has the fragment manager the transaction needs, so a null or
        // other kind of context makes this call do nothing.
        val activity = context as? FragmentActivity ?: return
        // A fragment added without a container, such as a dialog shown through show(), reports id
        // 0 and is skipped, so the first fragment that lives in a layout container decides where
        // the new one goes.
        val current = activity.supportFragmentManager.fragments.firstOrNull { it.id != 0 }
        // With no such fragment, for example on an empty activity, the activity's frame_container
        // is used.
        val containerId = current?.id ?: R.id.frame_container
        // Passes no extra fragment arguments; the URI overload reads the destination, container
        // and back-stack flag back out of the built link.
        navigate(activity, DeepLinkUris.buildTransactUriWithExtras(destination, containerId, null, addToBackStack), null)
    }

    @JvmStatic
    @JvmOverloads
    fun navigate(activity: FragmentActivity?, uri: Uri?, fragmentArguments: Bundle? = null) {
        if (uri != null) {
            // The link is logged before anything is checked, so links that lead nowhere still show
            // up in the debug log.
            AppLogger.logDebug("NAVIGATOR", uri.toString())
        }
        // Every branch below reads its action and parameters from this one handle.
        val handle = CameraHandle.fromUri(uri)
        // A null activity is only logged; the check below then skips all navigation.
        AppUtils.logIfNull(activity)
        if (activity != null) {
            val action: String? = handle.action
            // The match ignores case, so "Transact" also takes the fragment branch, and isEmpty
            // also rejects a null action.
            if (!TextUtils.isEmpty(action) && action.equals("transact", ignoreCase = true)) {
                val fm: FragmentManager? = activity.supportFragmentManager
                // Stops before a transaction is started on an activity that has already been
                // destroyed.
                if (fm == null || activity.isDestroyed()) return
                val parameters = handle.parameters()
                // The "ft" value does three jobs: it looks up the fragment, it becomes the
                // fragment's tag, and it names the back-stack entry.
                var containerTag: String? = parameters.getString("ft")
                val containerId = StringUtils.parseInt(parameters.getString("fc"))
                val addToBackstack = StringUtils.parseBoolean(parameters.getString("atBs"))
                // A missing "addFragment" key reads as "0"; the flag picks add over replace below.
                val addFragment = StringUtils.parseBoolean(parameters.getString("addFragment", "0"))

                // A tag that FragmentProvider does not know gives null, and then nothing is shown
                // and nothing is logged.
                val fragment = FragmentProvider.getFragment(containerTag)
                fragment?.let { f ->
                    val bundle = Bundle(parameters).apply {
                        fragmentArguments?.let { putAll(it) }
                    }
                    // Arguments are set while the fragment is new, before any transaction adds it.
                    f.arguments = bundle
                    val t = fm.beginTransaction()
                    // Dialog fragments get no container; show() adds them itself further down.
                    val isDialog = f is DialogFragment
                    if (!isDialog) {
                        // Leaving the let here drops the open transaction without a commit, so a
                        // regular fragment with container id 0 is never shown, while dialogs go on
                        // because they need no container.
                        if (containerId == 0) return@let
                        if (addFragment) {
                            // Add keeps the fragments already in the container underneath the new
                            // one.
                            t.add(containerId, f, containerTag)
                        } else {
                            // Replace removes whatever fragments are currently in that container
                            // before adding this one.
                            t.replace(containerId, f, containerTag)
                        }
                    }
                    if (addToBackstack) {
                        // An empty tag gives the back-stack entry the fixed name "tag". The
                        // fragment was already added under the empty tag, so only the entry name
                        // and a dialog's show tag change.
                        if (TextUtils.isEmpty(containerTag)) {
                            containerTag = "tag"
                        }
                        t.addToBackStack(containerTag)
                    }
                    if (isDialog) {
                        // Shows the dialog through this transaction and keeps its back stack id
                        val dialog = f as DialogFragment
                        // DialogFragment.show(transaction, tag) adds the dialog to the transaction
                        // and commits it, so this transaction must not be committed again.
                        dialog.show(t, containerTag)
                    } else {
                        // Allowing state loss lets a link act even after the activity has saved
                        // its state, at the cost of this change being lost if that state is
                        // restored.
                        t.commitAllowingStateLoss()
                    }
                }
            } else {
                // A null intent means an unknown action, a missing required parameter, no handler,
                // or an action that only causes a side effect, and then nothing is started.
                buildIntent(activity, handle, fragmentArguments)?.let { intent ->
                    val params = handle.parameters()
                    // When "res" is set, the result comes back to this activity under the request
                    // code parsed from "reqc".
                    val forResult = StringUtils.parseBoolean(params.getString("res"))
                    val requestCode = StringUtils.parseInt(params.getString("reqc"))
                    // Any exception while starting, such as ActivityNotFoundException for an
                    // explicit intent whose target cannot be started, is only logged and never
                    // reaches the caller.
                    try {
                        if (forResult) activity.startActivityForResult(intent, requestCode)
                        else activity.startActivity(intent)
                    } catch (ex: Exception) {
                        AppLogger.logAssert("AppNavigator", ex.message)
                    }
                }
            }
        }
    }

    /**
     * Maps an action to an Intent and then merges the link parameters and extraData into its
     * extras. It returns null for an unknown action, a missing required parameter, or an implicit
     * intent that nothing can resolve.
     */
    @JvmStatic
    fun buildIntent(context: Context, handle: CameraHandle, extraData: Bundle?): Intent? {
        val act: String? = handle.action
        val params = handle.parameters()
        // A null action counts as empty here as well.
        if (act.isNullOrEmpty()) {
            // Without an action the user is sent to onboarding
            return buildIntent(App.appContext, CameraHandle.fromUri(ONBOARDING_URI), null)
        }
        var intent: Intent? = null
        // Matching is exact and case-sensitive, which is why both "transferMoney" and
        // "transfermoney" are listed.
        when (act) {
            "change_pin" -> {
                intent = Intent(context, NewPinManagementActivity::class.java)
                // The cast picks the Parcelable overload of putExtra rather than the Serializable
                // one that an enum would otherwise match, so the receiving activity must read
                // "type" as a Parcelable.
                intent.putExtra("type", SecurityManagementFlowType.CHANGE as Parcelable)
            }
            "forgot_pin" -> {
                intent = Intent(context, NewPinManagementActivity::class.java)
                intent.putExtra("type", SecurityManagementFlowType.FORGOT as Parcelable)
            }
            "manage_security_question" -> intent = Intent(context, ChangeSecurityQuestionActivity::class.java)
            "scanpay", "merchant" -> intent = Intent(context, ScanQrCodeActivity::class.java)
            "getMoney", "transferMoney", "transfermoney" -> intent = Intent(context, TransferMoneyHomeActivity::class.java)
            "home" -> {
                intent = Intent(context, NewHomeActivity::class.java)
                // CLEAR_TOP reuses a home activity already in the task and finishes the activities
                // above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            "camera" -> intent = ensureResolvable(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
            "gallery" -> intent = ensureResolvable(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
            "applicationsettings" -> {
                intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The package: URI built from this app's own name opens this app's detail page in
                // system settings.
                intent.setData(Uri.fromParts("package", context.packageName, null))
            }
            "wallet_upgrade_t2" -> intent = Intent(context, ElreLiaActivity::class.java)
            "wallet_upgrade_t3" -> intent = Intent(context, ElreLiaT3Activity::class.java)
            "set_pin" -> intent = Intent(context, SetPinActivity::class.java)
            "moreservices" -> intent = Intent(context, MoreQuickActionServicesActivity::class.java)
            "addMoney" -> intent = Intent(context, AddMoneyHomeActivity::class.java)
            "merchantPaycode" -> intent = Intent(context, MerchantPaycodeActivity::class.java)
            "fingerprint" -> intent = Intent(context, FingerprintActivity::class.java)
            "onboarding" -> intent = Intent(context, LoginActivity::class.java)
            "dial_phone" -> {
                val phoneNumber = params.getString("phnumber")
                // Without "phnumber" there is nothing to dial.
                if (phoneNumber.isNullOrEmpty()) return null
                intent = Intent()
                intent.setAction(Intent.ACTION_DIAL)
                // Uri.encode escapes characters such as "+", so "+123" becomes "tel:%2B123".
                // ACTION_DIAL only fills in the dialer and never places the call.
                intent.setData(Uri.parse("tel:" + Uri.encode(phoneNumber)))
            }
            "web" -> {
                // "au" is used when present and "ax" only when "au" is absent; the chosen value is
                // decoded before use.
                var url = StringUtils.decodeValue(
                    if (params.getString("au") != null) params.getString("au")
                    else params.getString("ax")
                )
                if (url.isNullOrEmpty()) return null

                // A URL that cannot be parsed yields no intent instead of an exception.
                val uri = try {
                    Uri.parse(url) ?: return null
                } catch (ignore: NullPointerException) {
                    return null
                }
                // The number is only added to links that carry a promoType query parameter.
                val promoType = uri.getQueryParameter("promoType")
                // The registered number goes only to the app's own web host (the configured base URL's).
                if (!promoType.isNullOrEmpty() && uri.host != null &&
                    uri.host.equals(Uri.parse(PrefUtils.getDefaultString("baseUrl", "")).host, true)) {
                    url = uri.buildUpon()
                        .appendQueryParameter("msisdn", AppUtils.getRegisteredNumber())
                        .build()
                        .toString()
                }
                // The URL is parsed again so that the rewritten form, if any, is the one opened,
                // and only an app that can view it is accepted.
                intent = ensureResolvable(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }

            "payment" -> intent = Intent(context, PaymentActivity::class.java)
            "help-support" -> intent = Intent(context, HelpAndSupportActivity::class.java)
            "transactionHistory" -> intent = Intent(
                context,
                TransactionHistoryActivityNew::class.java
            )
            "transactionsHistoryDetails" -> intent = Intent(
                context,
                TransactionDetailAndShareActivity::class.java
            )
            "hamburger" -> intent = Intent(context, GenericHamburgerActivity::class.java)
            "bundle", "recharge", "postpaidbill" -> intent = Intent(
                context,
                MobileBillPaymentsActivity::class.java
            )
            "browse_plans" -> intent = Intent(context, VelmeDorActivity::class.java)
            "logout" -> intent = Intent(context, LogoutActivity::class.java)
            "forgot_username_pass_otp" -> intent = Intent(
                context,
                ForgotUsernamePassOtpActivity::class.java
            )
            "forgot_username_password" -> intent = Intent(
                context,
                ForgetUsernamePasswordActivity::class.java
            )
            "USER_ONBOARDING" -> intent = Intent(context, UserOnBoardingActivity::class.java)
            "myqr" -> intent = Intent(context, MyQRActivity::class.java)
            "market" -> {
                val packageName = params.getString("pkgN")
                // A missing "pkgN" gives no store link, so the action returns null.
                if (packageName.isNullOrEmpty()) return null
                try {
                    // Tries the store app's URI for the package first.
                    val uri = Uri.parse(App.appContext.getString(R.string.app_market, packageName))
                    intent = Intent(Intent.ACTION_VIEW, uri)
                    // Throwing here is only a way to jump to the web store fallback when no app
                    // handles the store URI.
                    intent = ensureResolvable(intent) ?: throw ActivityNotFoundException()
                } catch (e: ActivityNotFoundException) {
                    // Fallback: the web store address is google_play_url with the package name
                    // appended.
                    var uri = Uri.parse(
                        AppResources.resources
                            .getString(R.string.google_play_url, *emptyArray<Any>()) + packageName
                    )
                    intent = Intent(Intent.ACTION_VIEW, uri)
                }
                // The fallback is checked as well, so with no browser either, the result is null.
                intent = ensureResolvable(intent)
            }
            "share" -> {
                val share = params.getString("sTxt")
                // Empty "sTxt" means nothing to share, so no chooser is built.
                if (share.isNullOrEmpty()) return null
                intent = Intent()
                intent.setAction(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_TEXT, share)
                intent.setType("text/plain")
                // Wrapping in a chooser makes the user pick a target app each time instead of
                // using a saved default.
                intent = Intent.createChooser(
                    ensureResolvable(intent),
                    AppResources.resources.getString(R.string.app_share)
                )
            }
            "other" -> {
                val packageName = params.getString("pkgN")
                if (packageName.isNullOrEmpty()) return null
                try {
                    // getLaunchIntentForPackage gives null when the package is not installed or
                    // has no launcher activity, which triggers the store fallback below.
                    intent = context.packageManager.getLaunchIntentForPackage(packageName)
                    intent?.addCategory(Intent.CATEGORY_LAUNCHER)
                } catch (e: ActivityNotFoundException) {
                    intent = null
                }
                // Same store-then-web fallback as "market", sending the user to install the
                // missing app.
                if (intent == null) {
                    try {
                        val uri = Uri.parse(App.appContext.getString(R.string.app_market, packageName))
                        intent = Intent(Intent.ACTION_VIEW, uri)
                        intent = ensureResolvable(intent) ?: throw ActivityNotFoundException()
                    } catch (e: ActivityNotFoundException) {
                        var uri = Uri.parse(
                            AppResources.resources
                                .getString(R.string.google_play_url, *emptyArray<Any>()) + packageName
                        )
                        intent = Intent(Intent.ACTION_VIEW, uri)
                    }
                    intent = ensureResolvable(intent)
                }
            }
            "sms" -> {
                intent = Intent(Intent.ACTION_VIEW)
                // An "sms:" URI with no recipient opens a new message; "sms_body" prefills it and
                // may be null when "sTxt" is absent.
                intent.setData(Uri.parse("sms:"))
                intent.putExtra("sms_body", params.getString("sTxt"))
                intent = ensureResolvable(intent)
            }
            "mail_to" -> {
                intent = Intent(Intent.ACTION_SENDTO)
                // Missing "email" or "subject" become empty strings, and both are percent-encoded,
                // so a subject "a b" becomes "subject=a%20b".
                intent.setData(
                    Uri.parse(
                        "mailto:" +
                                Uri.encode(params.getString("email", "")) +
                                "?subject=" +
                                Uri.encode(params.getString("subject", ""))
                    )
                )
                intent = ensureResolvable(intent)
            }
            "superBonusPaybills" -> {
                intent = Intent(context, PaybillActivity::class.java)
                // The same PaybillActivity as "paybills", with this flag telling it to run its
                // super-bonus variant.
                intent.putExtra("superBonus", true)
            }
            "cashwithdraw" -> intent = Intent(context, SCCashWithdrawalActivity::class.java)
            "sc_wallet_creation" -> intent = Intent(context, WellaNorCreateActivity::class.java)
            "sc_wallet_upgrade" -> intent = Intent(context, WellaNorUpgradeActivity::class.java)
            "webview" -> intent = Intent(context, WebviewActivity::class.java)
            "paybills" -> intent = Intent(context, PaybillActivity::class.java)
            "thank_you" -> intent = Intent(context, ThankYouActivity::class.java)
            "favourites" -> intent = Intent(context, FavouritesActivity::class.java)
            "rate_us" -> intent = Intent(context, RateAppActivity::class.java)
            "manageAccount" -> intent = Intent(context, ManageAccountActivity::class.java)
            "super_bonus" -> intent = Intent(context, SuperBonusActivity::class.java)
            "profile", "user_profile" -> intent = Intent(context, ProfileActivity::class.java)
            "allerix" -> intent = Intent(context, UpdateKinDetailActivity::class.java)
            "set_security_question" -> intent = Intent(
                context,
                SetSecurityQuestionActivity::class.java
            )
            "NotificationsInbox" -> intent = Intent(context, NotificationsActivity::class.java)
            "savingsAccount" -> intent = Intent(context, PrideDexActivity::class.java)
            "share_social" -> {
                // Link and message default to empty strings; subject stays null when absent.
                val link = params.getString("link").orEmpty()
                val message = params.getString("message").orEmpty()
                val subject = params.getString("subject")
                val social = params.getString("type")
                // A blank message only logs, so intent stays null and the action returns null.
                if (StringUtils.isBlankString(message)) {
                    AppLogger.logDebug(
                        StringUtils::class.java.simpleName,
                        "Message cannot be left blank"
                    )
                } else {
                    // The type is lowercased, so "SMS" and "sms" both match. A null or unlisted
                    // type, and "fbpost", leave intent null.
                    when (if (social != null) social.lowercase(Locale.getDefault()) else null) {
                        "whatsapp" -> {
                            // The web intent is built from the link, the message and this scheme
                            // prefix, then handed to resolveMarketIntent together with the app's
                            // package name.
                            intent = AppUtils.createWebIntent(
                                link, message, "whatsapp://send?text="
                            )
                            intent = AppUtils.resolveMarketIntent(
                                intent,
                                "com.whatsapp"
                            )
                        }
                        "sms" -> {
                            intent = Intent(Intent.ACTION_VIEW)
                            // Unlike the "sms" action, this uses an "smsto:" URI and sends the
                            // link with the message in the body.
                            intent.setData(Uri.parse("smsto:"))
                            intent.putExtra(
                                "sms_body",
                                AppUtils.prependIfNotEmpty(link, message)
                            )
                        }
                        "twitter" ->
                            intent = AppUtils.createWebIntent(
                                link, message, "https://twitter.com/intent/tweet?text="
                            )
                        "mail" -> {
                            intent = Intent(Intent.ACTION_SENDTO)
                            intent.setData(Uri.parse("mailto:"))
                            // The subject may be null when the link has no "subject" key.
                            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                            intent.putExtra(
                                Intent.EXTRA_TEXT,
                                AppUtils.prependIfNotEmpty(link, message)
                            )
                        }
                        "fbmessenger" -> {
                            val messengerPackage = "com.facebook.orca"
                            intent = Intent(Intent.ACTION_SEND)
                            intent.setType("text/plain")
                            intent.putExtra(
                                Intent.EXTRA_TEXT,
                                AppUtils.prependIfNotEmpty(link, message)
                            )
                            // setPackage pins the share to that one app instead of offering a
                            // choice.
                            intent.setPackage(messengerPackage)
                            intent = AppUtils.resolveMarketIntent(
                                intent,
                                messengerPackage
                            )
                        }
                        "fbpost" -> {}
                    }
                }
                // Every share_social result, including a null one, passes through this check, so
                // an intent no installed app can handle becomes null.
                intent = ensureResolvable(intent)
            }
            "volte" -> {
                intent = Intent()
                // NEW_TASK is set here, but an "if" parameter handled below replaces it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.setAction("android.settings.DATA_ROAMING_SETTINGS")
            }
            "toggle_file_logging" -> {
                // Reads the current setting and stores its opposite, so each use of this action
                // flips file logging on or off.
                val enabled = PrefUtils.getDefaultBoolean("preference_append_logs_to_file", false)
                val msg: String
                PrefUtils.putDefaultBoolean("preference_append_logs_to_file", !enabled, true)
                // The toast names the new state: it was off, so it is now on.
                if (!enabled) {
                    msg = context.resources.getString(R.string.log_export_enabled_message)
                } else {
                    msg = context.resources.getString(R.string.log_export_disabled_message)
                }
                // intent stays null, so this action only changes the setting and shows the toast,
                // and nothing is started.
                AppUtils.showStyledToast(context, msg)
            }
        }

        if (intent != null) {
            // Extras already set above, such as "type" or "superBonus", are kept as the base
            // layer.
            var extra: Bundle? = intent.extras
            if (extra == null) {
                extra = Bundle()
            }
            // Link parameters go on next, then extraData, so a key found in extraData wins over
            // the same key in the link, and the link wins over the extras set above.
            extra.putAll(params)
            if (extraData != null) {
                extra.putAll(extraData)
            }
            intent.putExtras(extra)

            if (params.containsKey("if")) {
                // setFlags replaces all flags, so an "if" value drops FLAG_ACTIVITY_CLEAR_TOP on
                // home or FLAG_ACTIVITY_NEW_TASK on volte.
                intent.setFlags(StringUtils.parseInt(params.getString("if")))
            }
        }
        return intent
    }

    // Returns the intent only when some activity can handle it
    @JvmStatic
    fun ensureResolvable(intent: Intent?): Intent? {
        AppUtils.logIfNull(intent)
        // A null intent is returned as null, so callers can chain this check onto other steps that
        // may give null.
        if (intent == null) return intent
        // Resolution uses the application's package manager. On Android 11 and later it only sees
        // apps this package may query, so a handler hidden by package visibility also counts as
        // missing.
        val component = intent.resolveActivity(App.appContext.packageManager)
        AppUtils.logIfNull(component)
        return if (component == null) null else intent
    }
}
