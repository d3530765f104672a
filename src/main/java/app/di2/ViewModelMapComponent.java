/*
 * Connects one activity's fragments and view models to the shared service layer.
 * DependencyHolder's activity builder creates it with the service component and the retained
 * holder; it then makes a ComponentWrapper for each fragment and, through
 * getViewModelComponentBuilder(), a ViewModels component when a view model is requested. The key
 * map from getViewModelKeys() and the provider map from ViewModels.getHiltViewModelMap() are both
 * built from viewModelNames(), so that one list decides which view models exist and which
 * ViewModelFactory id makes each. Every lookup rebuilds its maps and builders; the object itself
 * holds only its constructor arguments and a self-reference.
 */
package app.di2;

import addmoney.handlers.AddMoneyHomeComponent;
import app.billpayments.MobileBillPaymentsComponent;
import app.cashwithdrawal.SCCashWithdrawalComponent;
import favourites.listeners.FavouritesComponent;
import app.fingerprint.FingerprintComponent;
import app.hamburger.HamburgerComponent;
import app.ui.base.HelpAndSupportComponent;
import app.home.ui.MoreQuickActionServicesComponent;
import app.home.ui.NewHomeComponent;
import app.home.ui.SuperBonusComponent;
import app.home.ui.TransferMoneyHomeComponent;
import app.allerix.UpdateKinDetailComponent;
import app.activity.ForgetUsernamePasswordComponent;
import app.activity.ForgotUsernamePassOtpComponent;
import app.activity.LoginComponent;
import app.activity.UserOnBoardingComponent;
import app.session2.LogoutComponent;
import app.manageaccount.ManageAccountComponent;
import app.merchantpaycode.MerchantPaycodeComponent;
import app.injection.MyQRComponent;
import app.notifications.NotificationsComponent;
import app.onboarding.OnboardingComponent;
import app.paybill.PaybillComponent;
import app.payment.PaymentComponent;
import app.payment.TransactionPinOtpComponent;
import app.security2.PinManagementComponent;
import app.security2.SetPinComponent;
import app.profile.ProfileComponent;
import app.scanqr.ScanQrComponent;
import app.wellanor.WellaNorCreateComponent;
import app.wellanor.WellaNorUpgradeComponent;
import app.securityquestion.ChangeSecurityQuestionComponent;
import app.securityquestion.SetSecurityQuestionComponent;
import app.velmedor.ui.VelmeDorComponent;
import app.notification.PrideDexComponent;
import app.thankyou.ThankYouComponent;
import app.transactionhistory.TransactionDetailComponent;
import app.transactionhistory.TransactionHistoryComponent;
import app.elrelia.ElreLiaComponent;
import app.walletupgradet3.ElreLiaT3Component;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import java.util.Collections;
import java.util.Map;

/**
 * The activity component: implements every listed component interface plus Hilt's activity entry
 * points. It keeps only the two objects passed to the constructor.
 */
public final class ViewModelMapComponent implements
    ActivityComponent,
    LogoutComponent,
    FavouritesComponent,
    HamburgerComponent,
    HelpAndSupportComponent,
    NotificationsComponent,
    OnboardingComponent,
    PaymentComponent,
    TransactionPinOtpComponent,
    VelmeDorComponent,
    PrideDexComponent,
    ThankYouComponent,
    TransactionDetailComponent,
    TransactionHistoryComponent,
    AddMoneyHomeComponent,
    MobileBillPaymentsComponent,
    SCCashWithdrawalComponent,
    FingerprintComponent,
    MoreQuickActionServicesComponent,
    NewHomeComponent,
    SuperBonusComponent,
    TransferMoneyHomeComponent,
    ForgetUsernamePasswordComponent,
    ForgotUsernamePassOtpComponent,
    LoginComponent,
    UserOnBoardingComponent,
    ManageAccountComponent,
    MerchantPaycodeComponent,
    MyQRComponent,
    PaybillComponent,
    PinManagementComponent,
    SetPinComponent,
    ProfileComponent,
    ScanQrComponent,
    WellaNorCreateComponent,
    WellaNorUpgradeComponent,
    ChangeSecurityQuestionComponent,
    SetSecurityQuestionComponent,
    UpdateKinDetailComponent,
    ElreLiaComponent,
    ElreLiaT3Component,
    DefaultViewModelFactories.ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    GeneratedComponent {

  /**
   * Always the same object as this; the anonymous fragment builder reads it because this inside
   * that builder would mean the builder itself.
   */
  public final ViewModelMapComponent viewModelMapComponent = this;

  /**
   * Application-wide component; this class never calls it and only forwards it to each ViewModels.
   */
  public final ServiceComponent serviceComponent;

  /**
   * Set once per activity component, so every ViewModels built here, and so every view model of
   * this activity, receives the same DependencyHolder.
   */
  public final DependencyHolder dependencyHolder;

  /**
   * Only stores the two references; no name list, map or builder exists until a Hilt lookup asks
   * for one.
   */
  public ViewModelMapComponent(ServiceComponent serviceComponentParam,
      DependencyHolder dependencyHolderParam) {
    serviceComponent = serviceComponentParam;
    dependencyHolder = dependencyHolderParam;
  }

  // Class names of the view models that can be created for this component.
  public final Map<Class<?>, Boolean> a() {
    // A new map on every call. LazyClassKeyMap lets callers look entries up by Class while the
    // keys stay strings, matching a Class by its name, so none of the 98 listed classes has to be
    // loaded to build the map.
    return LazyClassKeyMap.of(viewModelNames());
  }

  // In id order of ViewModelFactory: the entry at index i is built by ViewModelFactory id i.
  static Map<String, Boolean> viewModelNames() {
    // 98 is a size hint equal to the number of puts below; a 99th put would still succeed.
    MapBuilder<String, Boolean> mapBuilder = MapBuilder.newMapBuilder(98);
    // Every key gets this same TRUE value, so the entries differ only by name.
    Boolean enabled = Boolean.TRUE;
    // An alias of mapBuilder, not a copy: the puts go into the builder that build() finishes
    // below.
    MapBuilder<String, Boolean> keys = mapBuilder;
    // Position is the factory id: this first entry is id 0, AddMoneyViewModel seven lines down is
    // id 7, and the final entry is id 97. Inserting or removing a line shifts the id of every
    // entry after it.
    keys.put("com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyAskFriendViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyBankTransferFragmentViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyCashDepositViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyChargesConfirmViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyEnterDetailsViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyFromViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyRequestsViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.BankListForAddMoneyViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.fingerprint.viewmodel.BiometricSettingsViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.profile.viewmodel.BottomSheetProfileOptionsViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.pin_management.viewmodel.CongratsPinSetViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.pin_management.viewmodel.CurrentPinFragmentViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.feature.favourites.viewmodel.DeleteConfirmationViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.fingerprint.viewmodel.EnableFingerprintViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.profile.viewmodel.EnterEmailOrPhoneForOTPFragmentViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.login.viewmodel.EnterUsernameViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.feature.transactionhistory.expensemanager.viewmodel.ExpenseManagerViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.facial_verification.RalriLioViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.feature.favourites.viewmodel.FavouritesListViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.feature.favourites.viewmodel.FavouritesSharedViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.feature.reminders.viewmodel.FetchReminderViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.login.viewmodel.ForgetUsernamePasswordViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.login.viewmodel.ForgotPasswordFragmentViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.pin_management.viewmodel.ForgotPinFragmentViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.login.viewmodel.ForgotPinNinBvnValidationViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.login.viewmodel.FragmentResetPasswordViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.home.viewmodel.HomeFragmentViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.login.viewmodel.InactiveLogoutDialogViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.login.viewmodel.LockScreenViewModelNew", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.login.viewmodel.LoginPINVerificationViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.datalayer.network.repository.logout.LogoutRepositoryViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.manage_account.viewmodels.ManageAccountActivityViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.manage_account.viewmodels.ManageAccountFragmentViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.login.viewmodel.ManualOTPVerificationViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.merchant_paycode.viewmodel.MerchantDetailsViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.login.viewmodel.MobileVerificationViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.MoneyTransferViewModel", enabled);
    // This and the next key differ in package and letter case, so both stay separate entries, ids
    // 38 and 39; a key repeated exactly would keep a single entry and pull every later id down by
    // one.
    keys.put("com.zalmevex.africa.selfcare.presentation.my_qr.viewmodel.MyQRViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.MyQrViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.home.viewmodel.NewHomeActivityViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.pin_management.viewmodel.NewPinFragmentViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.security_question.viewmodel.NewSetSecurityQuestionViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.login.viewmodel.NewUsernamePasswordFragmentViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.feature.notifications_inbox.viewmodels.NotificationsViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.newuserprofile.OnBoardingMobileNumberViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.login.viewmodel.PINOTPValidationViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.pay_merchant.viewmodel.PayMerchantFragmentViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.paybill.viewmodel.PaybillBillerFormViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.paybill.viewmodel.PaybillBillerSubBundlesViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.paybill.viewmodel.PaybillBillersListViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.paybill.viewmodel.PaybillViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.profile.viewmodel.ProfileFragmentViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCAddressDetailsViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCBvnNinValidationViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCBvnValidationViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.image_upload.viewmodel.SCCameraViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.cash_withdrawl.viewmodel.SCCashWithdrawalListViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.cash_withdrawl.viewmodel.SCCashWithdrawalViaAgentViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.cash_withdrawl.viewmodel.SCCashWithdrawalViaPaycodeViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCChooseWalletViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCDobValidationViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCDowjonesFailedDialogViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCEmailValidationViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCIdDetailsViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCIncomeSourceViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCAlleRixViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCUserDetailsViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.WellaNorUpdateSuccessViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.qr_code.viewmodel.ScanAndPayViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.qr_code.viewmodel.ScanTransferMoneyFragmentViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.security_question.viewmodel.SecurityQuestionFragmentViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.buybundle.viewmodel.SelectBundleFragmentViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.buybundle.viewmodel.SelectNumberFragmentViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.login.viewmodel.SetResetAppPinViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.SharedAddMoneyHomeViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.feature.payment.viewmodel.SharedPayStackVerifyOtpViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.feature.reminders.viewmodel.SharedReminderDataViewmodel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.cash_withdrawl.viewmodel.SharedSCCashWithdrawalVM", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SharedWellaNorCreateVM", enabled);
    keys.put("com.zalmevex.africa.selfcare.feature.pridedex.viewmodel.PrideDexViewModel", enabled);
    // At position 81, so ViewModelFactory id 81 is the one that builds this view model.
    keys.put("com.zalmevex.africa.selfcare.presentation.login.viewmodel.SplashViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.pin_management.viewmodel.SuccessFragmentViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.TransferOtherAccViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.TransferOwnAccViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.TransferScToScViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.verifyidentity.VerifyIdentityViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.verify_user_details.VerifyUserDetailsViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.WalletCreationSuccessViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.WalletListViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.walletupgradet3.viewmodels.ElreLiaAddressVerificationViewModel", enabled);
    // Keys must equal the class name character for character, including spellings such as
    // Viewmodel here, because Class lookups compare names; a near miss leaves that view model
    // unmatched.
    keys.put("com.zalmevex.africa.selfcare.presentation.walletupgradet2.viewmodels.ElreLiaCameraViewmodel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.walletupgradet2.viewmodels.ElreLiaMissingDetailsViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.walletupgradet3.viewmodels.ElreLiaNinCaptureViewmodel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.walletupgradet3.viewmodels.ElreLiaOnboardingViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.walletupgradet3.viewmodels.ElreLiaSourceWealthViewModel", enabled);
    keys.put("com.zalmevex.africa.selfcare.presentation.walletupgradet3.viewmodels.ElreLiaUtilitBillCaptureViewmodel", enabled);
    // Last of the 98 entries, id 97.
    keys.put("com.zalmevex.africa.selfcare.presentation.walletupgradet2.viewmodels.ElreLiaValidationViewModel", enabled);
    // build() returns a read-only view over the entries; put or remove on it throws
    // UnsupportedOperationException.
    return mapBuilder.build();
  }

  @Override
  public Map<Class<?>, Boolean> getViewModelKeys() {
    // Delegates to a(), so each call returns a new map over a newly built name list.
    return a();
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Both arguments are created for this call: a fresh key map and a fresh anonymous
    // ViewModelComponentBuilder, whose build() yields a ViewModels holding this activity's service
    // component and retained holder. Keys and providers come from the same list, so a key accepted
    // here has a provider in the ViewModels map.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
        getViewModelKeys(), getViewModelComponentBuilder());
  }

  // One ComponentWrapper per fragment; the fragment itself is not used by any binding here.
  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    // A new builder per call; each build() makes a distinct ComponentWrapper, and all of them
    // point back at this component.
    return new FragmentComponentBuilder() {
      @Override
      public FragmentComponentBuilder fragment(Fragment fragment) {
        return this;
      }

      @Override
      public FragmentComponent build() {
        // Passes viewModelMapComponent rather than this, which inside this anonymous class is the
        // builder.
        return new ComponentWrapper(viewModelMapComponent);
      }
    };
  }

  @Override
  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    // The SavedStateHandle and ViewModelLifecycle set on this builder are accepted and discarded,
    // so nothing reached through ViewModels can read them.
    return new ViewModelComponentBuilder() {
      @Override
      public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        return this;
      }

      @Override
      public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
      }

      @Override
      public ViewModelComponent build() {
        // A new ViewModels on every build(), carrying only the two references given to this
        // component's constructor.
        return new ViewModels(serviceComponent, dependencyHolder);
      }
    };
  }

  /** The view model component: view model i of viewModelNames() comes from ViewModelFactory id i. */
  static final class ViewModels implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * Both fields are read only by getHiltViewModelMap(), which hands them unchanged to every
     * ViewModelFactory it creates.
     */
    final ServiceComponent serviceComponent;
    final DependencyHolder dependencyHolder;

    ViewModels(ServiceComponent serviceComponent, DependencyHolder dependencyHolder) {
      this.serviceComponent = serviceComponent;
      this.dependencyHolder = dependencyHolder;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Rebuilds the whole 98-name list on each call; nothing is cached between calls.
      Map<String, Boolean> names = viewModelNames();
      // Sized from the real name count, so the hint follows the list as it changes.
      MapBuilder<String, javax.inject.Provider<ViewModel>> providers = MapBuilder.newMapBuilder(names.size());
      // id runs from 0 up to 97, one step per name, in the order names.keySet() iterates.
      int id = 0;
      for (String name : names.keySet()) {
        // Post-increment hands the factory the current id before counting on: the first name gets
        // 0, and AddMoneyViewModel, reached eighth, gets 7. Each ViewModelFactory receives the
        // same two references and differs only by id.
        providers.put(name, (javax.inject.Provider) new ViewModelFactory(serviceComponent, dependencyHolder, id++));
      }
      // Wrapped the same way as in a(), so a Class that matches a key in getViewModelKeys() also
      // finds its provider here.
      return LazyClassKeyMap.of(providers.build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Always empty: every listed view model is reached through the provider map above, none
      // through an assisted factory.
      return Collections.emptyMap();
    }
  }
}
