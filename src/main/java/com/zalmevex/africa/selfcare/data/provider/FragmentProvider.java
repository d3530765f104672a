/*
 * Resolves a navigation tag to a class name and instantiates that fragment by reflection.
 * getFragment looks the tag up in SIMPLE_NAMES first. If the tag is not there, a leading dot is
 * resolved against APP_PACKAGE, and any other tag is taken as a fully qualified name. The class is
 * loaded, checked to be a Fragment and built through its no-argument constructor. The map is
 * filled once in the static initializer and only read afterwards.
 */
package com.zalmevex.africa.selfcare.data.provider;

import androidx.fragment.app.Fragment;

/**
 * Makes the fragment that a navigation tag names. A tag is the fragment's class name: a simple name
 * listed in SIMPLE_NAMES, fully qualified, or relative to the app's package (".feature.x.XFragment").
 */
public final class FragmentProvider {

    /**
     * Prefix for tags starting with a dot: .feature.x.XFragment becomes
     * com.zalmevex.africa.selfcare.feature.x.XFragment.
     */
    private static final String APP_PACKAGE = "com.zalmevex.africa.selfcare";

    /** Navigation tags that name a fragment by its simple class name, and the class each names. */
    private static final java.util.Map<String, String> SIMPLE_NAMES = new java.util.HashMap<>();

    static {
        // Keys are the tags callers pass, and values are the classes loaded. A value must name a
        // Fragment with an accessible no-argument constructor, or getFragment returns null for
        // that tag.
        SIMPLE_NAMES.put("SplashFragment", "app.login.ui.SplashFragment");
        SIMPLE_NAMES.put("MobileVerificationFragment", "app.login.ui.MobileVerificationFragment");
        // A key need not match the class's own simple name: PINOTPValidationFragment loads
        // PinOtpFragment. So renaming a class means editing its value here, not its key.
        SIMPLE_NAMES.put("PINOTPValidationFragment", "app.login.ui.PinOtpFragment");
        SIMPLE_NAMES.put("LockScreenFragmentNew", "app.login.ui.LockScreenFragment");
        SIMPLE_NAMES.put("EnterUsernameFragment", "app.login.ui.EnterUsernameFragment");
        // The tag ForgotPasswordFragment loads ForgotPasswordFragment2; the class named
        // ForgotPasswordFragment is reached through the next tag instead.
        SIMPLE_NAMES.put("ForgotPasswordFragment", "app.login.ui.ForgotPasswordFragment2");
        SIMPLE_NAMES.put("ForgetUsernamePasswordFragment", "app.login.ui.ForgotPasswordFragment");
        SIMPLE_NAMES.put("ForgotPinNinBvnValidationFragment", "app.login.ui.ForgotPinNinBvnFragment");
        SIMPLE_NAMES.put("EnterEmailOrPhoneForOtpFragment", "app.otp.EmailOrPhoneOtpFragment");
        SIMPLE_NAMES.put("NewSetSecurityQuestionFragment", "app.securityquestion.SetSecurityQuestionFragment");
        SIMPLE_NAMES.put("BankListForAddMoneyFragment", "app.addmoney.BankListForAddMoneyFragment");
        SIMPLE_NAMES.put("AddMoneyHomeFragment", "app.addmoney.AddMoneyFragment");
        SIMPLE_NAMES.put("AddMoneyFromFragment", "app.addmoney.AddMoneyFragment2");
        SIMPLE_NAMES.put("CurrentPinFragment", "app.pin.fragments.CurrentPinFragment");
        SIMPLE_NAMES.put("NewPinFragment", "app.pin.fragments.NewPinFragment");
        SIMPLE_NAMES.put("ForgotPinFragment", "app.pin.fragments.ForgotPinFragment");
        SIMPLE_NAMES.put("SuccessFragment", "app.pin.fragments.SuccessFragment");
        SIMPLE_NAMES.put("EnableFingerPrintFragment", "app.ui.flow.EnableFingerprintFragment");
        SIMPLE_NAMES.put("FragmentResetPassword", "app.login.ui.ResetPasswordFragment");
        SIMPLE_NAMES.put("PayMerchantFragment", "app.pay.merchant.PayMerchantFragment");
        SIMPLE_NAMES.put("PaybillBillerFormFragment", "app.di.fragment.PaybillBillerFormFragment");
        SIMPLE_NAMES.put("PaybillBillersListFragment", "app.di.fragment.PaybillBillersListFragment");
        SIMPLE_NAMES.put("PaybillBillerSubBundlesFragment", "app.di.fragment.PaybillBillerSubBundlesFragment");
        SIMPLE_NAMES.put("PaymentOptionsFragment", "app.deeplink.PaymentOptionsFragment");
        SIMPLE_NAMES.put("ScanAndPayFragment", "app.qrcode.ui.ScanAndPayFragment");
        SIMPLE_NAMES.put("ScanTransferMoneyFragment", "app.qrcode.ui.ScanTransferMoneyFragment");
        SIMPLE_NAMES.put("SelectNumberFragment", "app.selectnumber.SelectNumberFragment");
        SIMPLE_NAMES.put("TransferOwnAccFragment", "app.hilt.fragments.TransferOwnAccFragment");
        SIMPLE_NAMES.put("TransferMoneyHomeFragment", "app.hilt.fragments.MoneyTransferFragment");
        SIMPLE_NAMES.put("TransferSCToSCFragment", "app.hilt.fragments.TransferScToScFragment");
        SIMPLE_NAMES.put("TransferOtherAccFragment", "app.hilt.fragments.TransferOtherAccFragment");
        SIMPLE_NAMES.put("SelectExpenseCategoryFragment", "app.hilt.fragments.ComposeTransferFragment");
        SIMPLE_NAMES.put("NotificationsFragment", "app.inbox.NotificationsFragment");
        SIMPLE_NAMES.put("HelpAndSupportHomeFragment", "app.helpsupport.ui.CategoryListFragment");
        // Keys are matched as whole strings, so URI-like tags such as this one are looked up the
        // same way as names. A tag not found here is treated as a class name.
        SIMPLE_NAMES.put("myapp://helpSupport/search", "app.helpsupport.ui.SearchFragment");
        SIMPLE_NAMES.put("GenericHamburgerFragment", "wallet.security.SecurityQuestionFragment");
        // A value may already be fully qualified inside the app package. The relative tag
        // .feature.onboardingUserJourney.ui.verify_user_details.VerifyUserDetailsFragment would
        // load the same class.
        SIMPLE_NAMES.put("VerifyUserDetailsFragment", "com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.verify_user_details.VerifyUserDetailsFragment");
        SIMPLE_NAMES.put("myairtel://allTransactions", "app.callbacks.TransactionHistoryFragment");
        // Keys are case-sensitive: this entry matches only transactionSuccessFragment with a
        // lowercase t.
        SIMPLE_NAMES.put("transactionSuccessFragment", "app.payment.ui.PaymentResultFragment");
        SIMPLE_NAMES.put("SCUserDetailsFragment", "app.wellanor.ui.UserDetailsFragment");
        SIMPLE_NAMES.put("WalletUpgradeT3OnboardingFragment", "app.elrelia.ElreLiaOnboardingFragment");
        SIMPLE_NAMES.put("webFragment", "com.zalmevex.africa.selfcare.fragment.WebViewFragment");
        SIMPLE_NAMES.put("transactionFilterAm", "statement.filter.TransactionFilterFragment");
        SIMPLE_NAMES.put("myapp://helpSupport/layout-fragment", "app.helpsupport.ui.SupportFragment");
        SIMPLE_NAMES.put("AddMoneyBankAccountFragment", "app.addmoney.AddMoneyBankTransferFragment");
        SIMPLE_NAMES.put("PendingTransactionFragment", "app.deeplink.ProcessingFragment");
        SIMPLE_NAMES.put("ProfileFragment", "app.otp.ProfileFragment");
        SIMPLE_NAMES.put("ManageAccountFragment", "app.ui.viewbinding.ManageAccountFragment");
        // This tag and SCAlleRixFragment load two different classes that share the simple name
        // AlleRixFragment, in different packages.
        SIMPLE_NAMES.put("UpdateKinDetailFragment", "allerix.AlleRixFragment");
        SIMPLE_NAMES.put("ExpenseManagerFragment", "app.expense.ExpenseManagerFragment");
        SIMPLE_NAMES.put("AddMoneyCashDeposit", "app.addmoney.CashDepositFragment");
        SIMPLE_NAMES.put("SelectWalletFragment", "app.hilt.fragments.WalletListFragment");
        SIMPLE_NAMES.put("EditReminderFragment", "app.reminder.ui.PaymentReminderFragment");
        SIMPLE_NAMES.put("SCEmailValidationFragment", "app.wellanor.ui.EmailValidationFragment");
        SIMPLE_NAMES.put("SCBvnNinValidationFragment", "app.wellanor.ui.BvnNinValidationFragment");
        SIMPLE_NAMES.put("SCDobValidationFragment", "app.wellanor.ui.DobValidationFragment");
        SIMPLE_NAMES.put("SCBvnValidationFragment", "app.wellanor.ui.SCBvnValidationFragment");
        SIMPLE_NAMES.put("SCCashWithdrawalListFragment", "app.cashwithdrawal.ui.CashWithdrawalFragment");
        SIMPLE_NAMES.put("SCCashWithdrawalViaAgentFragment", "app.cashwithdrawal.ui.CashWithdrawalViaAgentFragment");
        SIMPLE_NAMES.put("SCCashWithdrawalFragment", "app.cashwithdrawal.ui.CashWithdrawalViaPaycodeFragment");
        SIMPLE_NAMES.put("SCIdDetailsFragment", "app.wellanor.ui.SCIdDetailsFragment");
        SIMPLE_NAMES.put("SCCameraFragment", "app.wellanor.ui.SCCameraFragment");
        SIMPLE_NAMES.put("SCAddressDetailsFragment", "app.wellanor.ui.SCAddressDetailsFragment");
        SIMPLE_NAMES.put("SCIncomeSourceFragment", "app.wellanor.ui.SCIncomeSourceFragment");
        SIMPLE_NAMES.put("SCAlleRixFragment", "app.wellanor.ui.AlleRixFragment");
        SIMPLE_NAMES.put("SCChooseWalletFragment", "app.wellanor.ui.ChooseWalletFragment");
        SIMPLE_NAMES.put("WellaNorUpdateSuccessFragment", "app.wellanor.ui.WellaNorUpdateSuccessFragment");
        SIMPLE_NAMES.put("ElreLiaNinSlipFragment", "app.elrelia.NinCaptureFragment");
        SIMPLE_NAMES.put("ElreLiaSourceIncomeFragment", "app.elrelia.ElreLiaSourceOfWealthFragment");
        SIMPLE_NAMES.put("MerchantDetailsFragment", "merchant.paycode.MerchantDetailsFragment");
        SIMPLE_NAMES.put("ElreLiaAddressVerificationInfoFragment", "app.elrelia.HiltComposeFragment");
        SIMPLE_NAMES.put("ElreLiaUtilityBillFragment", "app.elrelia.UtilityBillCaptureFragment");
        SIMPLE_NAMES.put("ElreLiaNinBvnValidationFragment", "app.elrelia.ui.ElreLiaFragment");
        SIMPLE_NAMES.put("ElreLiaCameraFragment", "app.elrelia.ui.ElreLiaCameraFragment");
    }

    /**
     * Private constructor: the class is used only through its static getFragment.
     */
    private FragmentProvider() {
    }

    /** A new instance, or null when the tag names no Fragment class with a no-argument constructor. */
    public static Fragment getFragment(String tag) {
        // Null or empty tags return null before any lookup.
        if (tag == null || tag.isEmpty()) return null;
        // A map entry wins, then a leading dot means relative to APP_PACKAGE, and otherwise the
        // tag is used as it is. SplashFragment gives app.login.ui.SplashFragment, and
        // a.b.CFragment stays a.b.CFragment.
        String className = SIMPLE_NAMES.containsKey(tag) ? SIMPLE_NAMES.get(tag)
                : tag.startsWith(".") ? APP_PACKAGE + tag : tag;
        try {
            // Loads the class with this class's loader and runs its static initializer.
            Class<?> type = Class.forName(className, true, FragmentProvider.class.getClassLoader());
            // A class that exists but is not a Fragment gives null instead of a failed cast.
            if (!Fragment.class.isAssignableFrom(type)) return null;
            // getDeclaredConstructor finds the no-argument constructor whatever its visibility.
            // Calling newInstance on one this class cannot access throws IllegalAccessException,
            // which is caught below.
            return (Fragment) type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            // Each of these comes back as null: a missing class, a missing or inaccessible
            // constructor, an exception from the constructor (wrapped as
            // InvocationTargetException), or any RuntimeException.
            return null;
        }
    }
}
