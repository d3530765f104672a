/*
 * Runs a one-time setup step for a single activity when AndroidX reports that its context is
 * available, and the integer type given at construction chooses the step. Most branches cast the
 * stored activity to a concrete screen class and return at once if its public injected flag is
 * already true. Otherwise they set the flag and fetch the activity's generated component, cast to
 * a screen-specific component interface. Type 23 is the exception: it has no flag and instead
 * connects the activity's AppCompat delegate to its saved state. The caller must pair each type
 * with an activity of the matching class, because a mismatch throws ClassCastException.
 */
package app.notification;

import app.home.ui.TransferMoneyHomeComponent;
import app.home.ui.NewHomeComponent;
import app.home.ui.MoreQuickActionServicesComponent;
import app.home.ui.SuperBonusComponent;
import addmoney.handlers.InjectableActivity;
import addmoney.handlers.AddMoneyHomeComponent;
import app.securityquestion.ChangeSecurityQuestionComponent;
import app.securityquestion.SetSecurityQuestionComponent;
import app.billpayments.MobileBillPaymentsComponent;
import app.allerix.UpdateKinDetailComponent;
import app.cashwithdrawal.SCCashWithdrawalComponent;
import app.elrelia.ElreLiaComponent;
import app.thankyou.ThankYouComponent;
import app.fingerprint.FingerprintComponent;
import app.walletupgradet3.ElreLiaT3Component;
import app.notifications.NotificationsComponent;
import app.onboarding.OnboardingComponent;
import app.transactionhistory.TransactionHistoryHost;
import app.transactionhistory.TransactionDetailComponent;
import app.transactionhistory.TransactionHistoryComponent;
import app.activity.ForgetUsernamePasswordComponent;
import app.activity.ForgotUsernamePassOtpComponent;
import app.activity.LoginComponent;
import app.activity.UserOnBoardingComponent;
import app.payment.PaymentHost;
import app.payment.PaymentComponent;
import app.payment.TransactionPinOtpComponent;
import app.manageaccount.ManageAccountComponent;
import app.merchantpaycode.MerchantPaycodeComponent;
import app.session2.LogoutComponent;
import favourites.listeners.FavouritesComponent;
import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.zalmevex.africa.selfcare.activity.LogoutActivity;
import com.zalmevex.africa.selfcare.feature.favourites.activity.FavouritesActivity;
import com.zalmevex.africa.selfcare.feature.notifications_inbox.activity.NotificationsActivity;
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.activity.OnboardingActivity;
import com.zalmevex.africa.selfcare.feature.payment.activity.PaymentActivity;
import com.zalmevex.africa.selfcare.feature.payment.activity.TransactionPinOtpValidationActivity;
import com.zalmevex.africa.selfcare.feature.pridedex.PrideDexActivity;
import com.zalmevex.africa.selfcare.feature.thankyou.activity.ThankYouActivity;
import com.zalmevex.africa.selfcare.feature.transactionhistory.ui.TransactionDetailAndShareActivity;
import com.zalmevex.africa.selfcare.feature.transactionhistory.ui.TransactionHistoryActivityNew;
import com.zalmevex.africa.selfcare.presentation.add_money.activity.AddMoneyHomeActivity;
import com.zalmevex.africa.selfcare.presentation.buybundle.activity.MobileBillPaymentsActivity;
import com.zalmevex.africa.selfcare.presentation.cash_withdrawl.activity.SCCashWithdrawalActivity;
import com.zalmevex.africa.selfcare.presentation.fingerprint.activity.FingerprintActivity;
import com.zalmevex.africa.selfcare.presentation.home.activity.MoreQuickActionServicesActivity;
import com.zalmevex.africa.selfcare.presentation.home.activity.NewHomeActivity;
import com.zalmevex.africa.selfcare.presentation.home.activity.SuperBonusActivity;
import com.zalmevex.africa.selfcare.presentation.home.activity.TransferMoneyHomeActivity;
import com.zalmevex.africa.selfcare.presentation.login.activity.ForgetUsernamePasswordActivity;
import com.zalmevex.africa.selfcare.presentation.login.activity.ForgotUsernamePassOtpActivity;
import com.zalmevex.africa.selfcare.presentation.login.activity.LoginActivity;
import com.zalmevex.africa.selfcare.presentation.login.activity.UserOnBoardingActivity;
import com.zalmevex.africa.selfcare.presentation.manage_account.activities.ManageAccountActivity;
import com.zalmevex.africa.selfcare.presentation.merchant_paycode.activity.MerchantPaycodeActivity;
import com.zalmevex.africa.selfcare.presentation.security_question.activity.ChangeSecurityQuestionActivity;
import com.zalmevex.africa.selfcare.presentation.security_question.activity.SetSecurityQuestionActivity;
import com.zalmevex.africa.selfcare.presentation.updatekindetails.activity.UpdateKinDetailActivity;
import com.zalmevex.africa.selfcare.presentation.walletupgradet2.ElreLiaActivity;
import com.zalmevex.africa.selfcare.presentation.walletupgradet3.ElreLiaT3Activity;

/* Runs the one-time setup of the activity selected by type once its context is available. */
public final class ActivityInjector implements OnContextAvailableListener {

    /**
     * Selects the branch in onContextAvailable. Values 0 to 28 each name one screen, and any other
     * value, negative or above 28, falls to the Favourites default. Being final, it fixes one kind
     * of screen for the injector's whole life.
     */
    public final int type;

    /**
     * Activity the setup acts on; each branch casts it again to the class its type expects. It is
     * never null-checked, so a null activity fails with NullPointerException at the first flag
     * read or delegate lookup.
     */
    public final AppCompatActivity activity;

    /**
     * Stores the pair without validating it, so a type and activity that disagree only fail later,
     * inside onContextAvailable.
     */
    public ActivityInjector(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * The context argument is never read; all work goes through the stored activity. Because of
     * the flag guards, repeated callbacks for the same activity instance do nothing after the
     * first in every branch except type 23.
     */
    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        // Example: type 13 with a NewHomeActivity whose flag is false sets the flag and fetches
        // its NewHomeComponent, and a second call with the same pair returns at the flag check.
        // Type 29 or -1 goes to default and needs a FavouritesActivity.
        switch (this.type) {
            case 0:
                // The component is cast to PrideDexComponent, which the activity component implements like
                // the other screen-specific component types.
                PrideDexActivity prideDexActivity = (PrideDexActivity) this.activity;
                // A true flag means an earlier callback already handled this instance, so the
                // component is not fetched again.
                if (prideDexActivity.injected) {
                    return;
                }
                // The flag is set before the component lookup. If generatedComponent() or the cast
                // after it throws, later callbacks skip this branch instead of retrying.
                prideDexActivity.injected = true;
                ((PrideDexComponent) prideDexActivity.generatedComponent()).getClass();
                // Every branch ends in return; a new case without one would fall through into the
                // next case's cast.
                return;
            case 1:
                // The flag is read through InjectableActivity rather than the concrete screen
                // class, so any InjectableActivity passes this cast and the guard.
                InjectableActivity injectableActivity = (InjectableActivity) this.activity;
                if (injectableActivity.injected) {
                    return;
                }
                injectableActivity.injected = true;
                AddMoneyHomeComponent addMoneyHomeComponent = (AddMoneyHomeComponent) injectableActivity.generatedComponent();
                // This cast is what ties type 1 to AddMoneyHomeActivity. An InjectableActivity of
                // another class throws ClassCastException here, after its flag is already true.
                AddMoneyHomeActivity addMoneyHomeActivity = (AddMoneyHomeActivity) injectableActivity;
                // The getClass() call has no effect on the component beyond throwing
                // NullPointerException when generatedComponent() returned null. The same holds in
                // the other branches that call it.
                addMoneyHomeComponent.getClass();
                return;
            case 2:
                // The cast comes before the flag check, so a mismatched activity throws
                // ClassCastException even on a repeat callback. Cases 2 to 17, 19 to 22 and 25 to
                // 28 follow this same shape with their own types.
                ChangeSecurityQuestionActivity changeSecurityQuestionActivity = (ChangeSecurityQuestionActivity) this.activity;
                if (changeSecurityQuestionActivity.injected) {
                    return;
                }
                changeSecurityQuestionActivity.injected = true;
                ((ChangeSecurityQuestionComponent) changeSecurityQuestionActivity.generatedComponent()).getClass();
                return;
            case 3:
                SetSecurityQuestionActivity setSecurityQuestionActivity = (SetSecurityQuestionActivity) this.activity;
                if (setSecurityQuestionActivity.injected) {
                    return;
                }
                setSecurityQuestionActivity.injected = true;
                ((SetSecurityQuestionComponent) setSecurityQuestionActivity.generatedComponent()).getClass();
                return;
            case 4:
                MobileBillPaymentsActivity mobileBillPaymentsActivity = (MobileBillPaymentsActivity) this.activity;
                if (mobileBillPaymentsActivity.injected) {
                    return;
                }
                mobileBillPaymentsActivity.injected = true;
                ((MobileBillPaymentsComponent) mobileBillPaymentsActivity.generatedComponent()).getClass();
                return;
            case 5:
                UpdateKinDetailActivity updateKinDetailActivity = (UpdateKinDetailActivity) this.activity;
                if (updateKinDetailActivity.injected) {
                    return;
                }
                updateKinDetailActivity.injected = true;
                ((UpdateKinDetailComponent) updateKinDetailActivity.generatedComponent()).getClass();
                return;
            case 6:
                SCCashWithdrawalActivity sCCashWithdrawalActivity = (SCCashWithdrawalActivity) this.activity;
                if (sCCashWithdrawalActivity.injected) {
                    return;
                }
                sCCashWithdrawalActivity.injected = true;
                ((SCCashWithdrawalComponent) sCCashWithdrawalActivity.generatedComponent()).getClass();
                return;
            case 7:
                ElreLiaActivity elreLiaActivity = (ElreLiaActivity) this.activity;
                if (elreLiaActivity.injected) {
                    return;
                }
                elreLiaActivity.injected = true;
                ((ElreLiaComponent) elreLiaActivity.generatedComponent()).getClass();
                return;
            case 8:
                ThankYouActivity thankYouActivity = (ThankYouActivity) this.activity;
                if (thankYouActivity.injected) {
                    return;
                }
                thankYouActivity.injected = true;
                ((ThankYouComponent) thankYouActivity.generatedComponent()).getClass();
                return;
            case 9:
                FingerprintActivity fingerprintActivity = (FingerprintActivity) this.activity;
                if (fingerprintActivity.injected) {
                    return;
                }
                fingerprintActivity.injected = true;
                ((FingerprintComponent) fingerprintActivity.generatedComponent()).getClass();
                return;
            case 10:
                ElreLiaT3Activity elreLiaT3Activity = (ElreLiaT3Activity) this.activity;
                if (elreLiaT3Activity.injected) {
                    return;
                }
                elreLiaT3Activity.injected = true;
                ((ElreLiaT3Component) elreLiaT3Activity.generatedComponent()).getClass();
                return;
            case 11:
                NotificationsActivity notificationsActivity = (NotificationsActivity) this.activity;
                if (notificationsActivity.injected) {
                    return;
                }
                notificationsActivity.injected = true;
                ((NotificationsComponent) notificationsActivity.generatedComponent()).getClass();
                return;
            case 12:
                MoreQuickActionServicesActivity moreQuickActionServicesActivity = (MoreQuickActionServicesActivity) this.activity;
                if (moreQuickActionServicesActivity.injected) {
                    return;
                }
                moreQuickActionServicesActivity.injected = true;
                ((MoreQuickActionServicesComponent) moreQuickActionServicesActivity.generatedComponent()).getClass();
                return;
            case 13:
                NewHomeActivity newHomeActivity = (NewHomeActivity) this.activity;
                if (newHomeActivity.injected) {
                    return;
                }
                newHomeActivity.injected = true;
                ((NewHomeComponent) newHomeActivity.generatedComponent()).getClass();
                return;
            case 14:
                SuperBonusActivity superBonusActivity = (SuperBonusActivity) this.activity;
                if (superBonusActivity.injected) {
                    return;
                }
                superBonusActivity.injected = true;
                ((SuperBonusComponent) superBonusActivity.generatedComponent()).getClass();
                return;
            case 15:
                TransferMoneyHomeActivity transferMoneyHomeActivity = (TransferMoneyHomeActivity) this.activity;
                if (transferMoneyHomeActivity.injected) {
                    return;
                }
                transferMoneyHomeActivity.injected = true;
                ((TransferMoneyHomeComponent) transferMoneyHomeActivity.generatedComponent()).getClass();
                return;
            case 16:
                OnboardingActivity onboardingActivity = (OnboardingActivity) this.activity;
                if (onboardingActivity.injected) {
                    return;
                }
                onboardingActivity.injected = true;
                ((OnboardingComponent) onboardingActivity.generatedComponent()).getClass();
                return;
            case 17:
                TransactionDetailAndShareActivity transactionDetailAndShareActivity = (TransactionDetailAndShareActivity) this.activity;
                if (transactionDetailAndShareActivity.injected) {
                    return;
                }
                transactionDetailAndShareActivity.injected = true;
                ((TransactionDetailComponent) transactionDetailAndShareActivity.generatedComponent()).getClass();
                return;
            case 18:
                // As in type 1, the flag is read through a host type, and the concrete class is
                // enforced only by the later cast.
                TransactionHistoryHost transactionHistoryHost = (TransactionHistoryHost) this.activity;
                if (transactionHistoryHost.injected) {
                    return;
                }
                transactionHistoryHost.injected = true;
                TransactionHistoryComponent transactionHistoryComponent = (TransactionHistoryComponent) transactionHistoryHost.generatedComponent();
                // Throws ClassCastException if the host is not a TransactionHistoryActivityNew,
                // with injected already set to true.
                TransactionHistoryActivityNew transactionHistoryActivity = (TransactionHistoryActivityNew) transactionHistoryHost;
                transactionHistoryComponent.getClass();
                return;
            case 19:
                ForgetUsernamePasswordActivity forgetUsernamePasswordActivity = (ForgetUsernamePasswordActivity) this.activity;
                if (forgetUsernamePasswordActivity.injected) {
                    return;
                }
                forgetUsernamePasswordActivity.injected = true;
                ((ForgetUsernamePasswordComponent) forgetUsernamePasswordActivity.generatedComponent()).getClass();
                return;
            case 20:
                ForgotUsernamePassOtpActivity forgotUsernamePassOtpActivity = (ForgotUsernamePassOtpActivity) this.activity;
                if (forgotUsernamePassOtpActivity.injected) {
                    return;
                }
                forgotUsernamePassOtpActivity.injected = true;
                ((ForgotUsernamePassOtpComponent) forgotUsernamePassOtpActivity.generatedComponent()).getClass();
                return;
            case 21:
                LoginActivity loginActivity = (LoginActivity) this.activity;
                if (loginActivity.injected) {
                    return;
                }
                loginActivity.injected = true;
                ((LoginComponent) loginActivity.generatedComponent()).getClass();
                return;
            case 22:
                UserOnBoardingActivity userOnBoardingActivity = (UserOnBoardingActivity) this.activity;
                if (userOnBoardingActivity.injected) {
                    return;
                }
                userOnBoardingActivity.injected = true;
                ((UserOnBoardingComponent) userOnBoardingActivity.generatedComponent()).getClass();
                return;
            case 23:
                // Sets up the AppCompat delegate with the state saved under its key.
                AppCompatActivity appCompatActivity = this.activity;
                // This branch has no injected guard, so each callback repeats both delegate calls.
                AppCompatDelegate delegate = appCompatActivity.getDelegate();
                // The view factory is installed before onCreate, the order AppCompatDelegate
                // expects, so that layouts inflated later go through the delegate's factory.
                delegate.installViewFactory();
                // The registry hands out the bundle saved under this key once and then forgets it,
                // so a first launch or a second callback passes null to onCreate.
                delegate.onCreate(appCompatActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                return;
            case 24:
                // Follows the same host pattern as type 18: the flag lives on PaymentHost, and
                // PaymentActivity is enforced only by the cast after it.
                PaymentHost paymentHost = (PaymentHost) this.activity;
                if (paymentHost.injected) {
                    return;
                }
                paymentHost.injected = true;
                PaymentComponent paymentComponent = (PaymentComponent) paymentHost.generatedComponent();
                PaymentActivity paymentActivity = (PaymentActivity) paymentHost;
                paymentComponent.getClass();
                return;
            case 25:
                TransactionPinOtpValidationActivity transactionPinOtpValidationActivity = (TransactionPinOtpValidationActivity) this.activity;
                if (transactionPinOtpValidationActivity.injected) {
                    return;
                }
                transactionPinOtpValidationActivity.injected = true;
                ((TransactionPinOtpComponent) transactionPinOtpValidationActivity.generatedComponent()).getClass();
                return;
            case 26:
                ManageAccountActivity manageAccountActivity = (ManageAccountActivity) this.activity;
                if (manageAccountActivity.injected) {
                    return;
                }
                manageAccountActivity.injected = true;
                ((ManageAccountComponent) manageAccountActivity.generatedComponent()).getClass();
                return;
            case 27:
                LogoutActivity logoutActivity = (LogoutActivity) this.activity;
                if (logoutActivity.injected) {
                    return;
                }
                logoutActivity.injected = true;
                ((LogoutComponent) logoutActivity.generatedComponent()).getClass();
                return;
            case 28:
                MerchantPaycodeActivity merchantPaycodeActivity = (MerchantPaycodeActivity) this.activity;
                if (merchantPaycodeActivity.injected) {
                    return;
                }
                merchantPaycodeActivity.injected = true;
                ((MerchantPaycodeComponent) merchantPaycodeActivity.generatedComponent()).getClass();
                return;
            // Catches every type not listed above. An unexpected value is therefore treated as the
            // Favourites screen and fails with ClassCastException unless the activity really is a
            // FavouritesActivity.
            default:
                FavouritesActivity favouritesActivity = (FavouritesActivity) this.activity;
                if (favouritesActivity.injected) {
                    return;
                }
                favouritesActivity.injected = true;
                ((FavouritesComponent) favouritesActivity.generatedComponent()).getClass();
                return;
        }
    }
}
