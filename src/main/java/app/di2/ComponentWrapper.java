/*
 * Gives each fragment a dependency scope that holds nothing of its own beyond a link to its
 * activity's component. ViewModelMapComponent's fragment builder creates it, and Hilt's fragment
 * code then asks it for an InternalFactoryFactory, which it gets from that parent. Because the
 * class is final and overrides just one method, none of the interfaces it lists can carry another
 * abstract method; adding one to any of them means adding its implementation here. All fragments
 * built by one activity component share that same parent, so they see one set of view model keys.
 */
package app.di2;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import app.addmoney.ui.AddMoneyAskFriendInjector;
import app.addmoney.ui.AddMoneyBankTransferInjector;
import app.addmoney.ui.AddMoneyCashDepositInjector;
import app.addmoney.ui.AddMoneyChargesConfirmInjector;
import app.addmoney.ui.AddMoneyEnterDetailsInjector;
import app.addmoney.ui.AddMoneyFromInjector;
import app.addmoney.ui.AddMoneyInjector;
import app.addmoney.ui.AddMoneyMyQrInjector;
import app.addmoney.ui.AddMoneyRequestsInjector;
import app.addmoney.ui.BankListForAddMoneyInjector;
import app.buybundle.SelectBundleInjector;
import app.buybundle.SelectNumberInjector;
import app.cashwithdrawal.ui.CashWithdrawalListInjector;
import app.cashwithdrawal.ui.CashWithdrawalViaAgentInjector;
import app.cashwithdrawal.ui.CashWithdrawalViaPaycodeInjector;
import app.expensemanager.ExpenseManagerInjector;
import app.ralrilio.FacialCaptureInjector;
import app.ralrilio.RalriLioInjector;
import app.favourites.ui.DeleteConfirmationInjector;
import app.fingerprint.ui.BiometricSettingsInjector;
import app.fingerprint.ui.EnableFingerprintInjector;
import app.home.ui.BalanceInquiryInjector;
import app.home.ui.HomeFragmentInjector;
import app.allerix.ui.AlleRixInjector;
import app.login.ui.EnterUsernameInjector;
import app.login.ui.ForgotPasswordInjector;
import app.login.ui.ForgotPinNinBvnValidationInjector;
import app.login.ui.InactiveLogoutDialogInjector;
import app.login.ui.LockScreenInjector;
import app.login.ui.LoginPinVerificationInjector;
import app.login.ui.ManualOtpVerificationInjector;
import app.login.ui.MobileVerificationInjector;
import app.login.ui.NewUsernamePasswordInjector;
import app.login.ui.PinOtpValidationInjector;
import app.login.ui.ResetPasswordInjector;
import app.login.ui.SetResetAppPinInjector;
import app.manageaccount.ui.ManageAccountFragmentInjector;
import app.merchantpaycode.ui.MerchantDetailsInjector;
import app.myqr.ui.MyQrFragmentInjector;
import app.newuserprofile.NewUserProfileInjector;
import app.newuserprofile.OnBoardingMobileNumberInjector;
import app.newuserprofile.EnterOtpInjector;
import app.notificationsinbox.InboxInjector;
import app.onboardingjourney.OnboardingJourneyInjector;
import app.paybill.ui.PaybillBillerFormInjector;
import app.paybill.ui.PaybillBillerSubBundlesInjector;
import app.paybill.ui.PaybillBillersListInjector;
import app.paybill.ui.PaybillFragmentInjector;
import app.payment.ui.PayStackVerifyOtpInjector;
import app.pinmanagement.ui.CongratsPinSetInjector;
import app.pinmanagement.ui.CurrentPinInjector;
import app.pinmanagement.ui.ForgotPinInjector;
import app.pinmanagement.ui.NewPinInjector;
import app.pinmanagement.ui.PinSuccessInjector;
import app.profile.ui.EnterEmailOrPhoneForOtpInjector;
import app.profile.ui.ProfileFragmentInjector;
import app.profile.ui.ProfileOptionsSheetInjector;
import app.reminders.FetchReminderInjector;
import app.reminders.SetReminderInjector;
import app.scanqr.ui.ScanAndPayInjector;
import app.scanqr.ui.ScanTransferMoneyInjector;
import app.wellanor.ui.SCAddressDetailsInjector;
import app.wellanor.ui.SCBvnNinValidationInjector;
import app.wellanor.ui.SCBvnValidationInjector;
import app.wellanor.ui.SCCameraInjector;
import app.wellanor.ui.SCChooseWalletInjector;
import app.wellanor.ui.SCDobValidationInjector;
import app.wellanor.ui.SCDowjonesFailedDialogInjector;
import app.wellanor.ui.SCEmailValidationInjector;
import app.wellanor.ui.SCIdDetailsInjector;
import app.wellanor.ui.SCIncomeSourceInjector;
import app.wellanor.ui.SCAlleRixInjector;
import app.wellanor.ui.SCUserDetailsInjector;
import app.wellanor.ui.WellaNorUpdateSuccessInjector;
import app.wellanor.ui.WalletCreationSuccessInjector;
import app.securityquestion.ui.SecurityQuestionFragmentInjector;
import app.pridedex.ui.PrideDexFragmentInjector;
import app.thankyou.ui.ThankYouFragmentInjector;
import app.transfermoney.MoneyTransferInjector;
import app.transfermoney.TransferOtherAccInjector;
import app.transfermoney.TransferOwnAccInjector;
import app.transfermoney.TransferScToScInjector;
import app.transfermoney.WalletListInjector;
import app.transfermoney.WalletSelectionInjector;
import app.verifyidentity.VerifyIdentityInjector;
import app.verifyuserdetails.VerifyUserDetailsInjector;
import app.elrelia.ElreLiaComponent;
import app.elrelia.ui.ElreLiaCameraInjector;
import app.elrelia.ui.ElreLiaMissingDetailsInjector;
import app.elrelia.ui.ElreLiaValidationInjector;
import app.walletupgradet3.ui.ElreLiaAddressVerificationInjector;
import app.walletupgradet3.ui.ElreLiaNinCaptureInjector;
import app.walletupgradet3.ui.ElreLiaOnboardingInjector;
import app.walletupgradet3.ui.ElreLiaSourceWealthInjector;
import app.walletupgradet3.ui.ElreLiaSuccessInjector;
import app.walletupgradet3.ui.ElreLiaUtilityBillCaptureInjector;
import app.ui.flow.BaseViewModelFragmentInjector;

/**
 * The fragment component: implements the fragments' injector interfaces (which declare no
 * methods) plus Hilt's fragment entry point. The only state is the ViewModelMapComponent reference.
 */
public final class ComponentWrapper implements
    FragmentComponent,
    DeleteConfirmationInjector,
    InboxInjector,
    RalriLioInjector,
    FacialCaptureInjector,
    OnBoardingMobileNumberInjector,
    EnterOtpInjector,
    NewUserProfileInjector,
    VerifyUserDetailsInjector,
    VerifyIdentityInjector,
    OnboardingJourneyInjector,
    PayStackVerifyOtpInjector,
    FetchReminderInjector,
    SetReminderInjector,
    PrideDexFragmentInjector,
    ThankYouFragmentInjector,
    ExpenseManagerInjector,
    AddMoneyAskFriendInjector,
    AddMoneyBankTransferInjector,
    AddMoneyCashDepositInjector,
    AddMoneyChargesConfirmInjector,
    AddMoneyEnterDetailsInjector,
    AddMoneyFromInjector,
    AddMoneyRequestsInjector,
    AddMoneyInjector,
    BankListForAddMoneyInjector,
    AddMoneyMyQrInjector,
    SelectBundleInjector,
    SelectNumberInjector,
    CashWithdrawalListInjector,
    CashWithdrawalViaAgentInjector,
    CashWithdrawalViaPaycodeInjector,
    BiometricSettingsInjector,
    EnableFingerprintInjector,
    HomeFragmentInjector,
    BalanceInquiryInjector,
    MoneyTransferInjector,
    TransferOtherAccInjector,
    TransferOwnAccInjector,
    TransferScToScInjector,
    WalletListInjector,
    WalletSelectionInjector,
    EnterUsernameInjector,
    ForgotPasswordInjector,
    ForgotPinNinBvnValidationInjector,
    ResetPasswordInjector,
    InactiveLogoutDialogInjector,
    LockScreenInjector,
    LoginPinVerificationInjector,
    ManualOtpVerificationInjector,
    MobileVerificationInjector,
    NewUsernamePasswordInjector,
    PinOtpValidationInjector,
    SetResetAppPinInjector,
    ManageAccountFragmentInjector,
    MerchantDetailsInjector,
    MyQrFragmentInjector,
    PaybillBillerFormInjector,
    PaybillBillerSubBundlesInjector,
    PaybillBillersListInjector,
    PaybillFragmentInjector,
    CongratsPinSetInjector,
    CurrentPinInjector,
    ForgotPinInjector,
    NewPinInjector,
    PinSuccessInjector,
    ProfileOptionsSheetInjector,
    EnterEmailOrPhoneForOtpInjector,
    ProfileFragmentInjector,
    ScanAndPayInjector,
    ScanTransferMoneyInjector,
    SCAddressDetailsInjector,
    SCBvnNinValidationInjector,
    SCBvnValidationInjector,
    SCCameraInjector,
    SCChooseWalletInjector,
    SCDobValidationInjector,
    SCDowjonesFailedDialogInjector,
    SCEmailValidationInjector,
    SCIdDetailsInjector,
    SCIncomeSourceInjector,
    SCAlleRixInjector,
    SCUserDetailsInjector,
    WellaNorUpdateSuccessInjector,
    WalletCreationSuccessInjector,
    SecurityQuestionFragmentInjector,
    AlleRixInjector,
    ElreLiaCameraInjector,
    ElreLiaMissingDetailsInjector,
    ElreLiaValidationInjector,
    ElreLiaAddressVerificationInjector,
    ElreLiaNinCaptureInjector,
    ElreLiaOnboardingInjector,
    ElreLiaSourceWealthInjector,
    ElreLiaUtilityBillCaptureInjector,
    ElreLiaSuccessInjector,
    ElreLiaComponent,
    BaseViewModelFragmentInjector,
    DefaultViewModelFactories.FragmentEntryPoint,
    GeneratedComponent {

  // Set once by the constructor and final, so a fragment component never switches to another
  // activity component. It is read in one place, getHiltInternalFactoryFactory(), and is the only
  // path from here to the view model names and to the ViewModels builder; being public, it also
  // lets other classes reach the activity component through the fragment component.
  public final ViewModelMapComponent viewModelMapComponent;

  // ViewModelMapComponent's fragment builder calls this with its own viewModelMapComponent field,
  // which is the component that built the builder.
  public ComponentWrapper(ViewModelMapComponent viewModelMapComponentParam) {
    // The reference is stored as given, without a null check, so a null argument fails only later,
    // as a NullPointerException when getHiltInternalFactoryFactory() dereferences it; this object
    // and the activity builder share that one component instance.
    viewModelMapComponent = viewModelMapComponentParam;
  }

  // Fragments share their activity's view model keys and view model component.
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Nothing is cached: each call makes the parent build a new InternalFactoryFactory from a
    // fresh 98-name key map and a fresh ViewModelComponentBuilder. Each ViewModels that builder
    // makes maps every name to a ViewModelFactory whose id is the name's position, so a fragment
    // resolving AddMoneyViewModel ends at factory id 7, the same id the activity itself would
    // reach.
    return viewModelMapComponent.getHiltInternalFactoryFactory();
  }
}
