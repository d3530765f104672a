/*
 * Builds view models on request: a Dagger Provider whose get() switches on the id fixed at
 * construction, calls one view model constructor and resolves that constructor's arguments from
 * the providers of component or holder.serviceComponent at that moment. No instance is cached, so
 * each get() runs a constructor and returns a new object typed only as Any, which the caller must
 * cast. Arguments come through casts such as as AppDatabase, so a provider that yields another
 * type, or null, makes the request for that id throw, not the setup of the factory. An id without
 * a branch ends in an AssertionError.
 */
package app.di2

import app.data.PrimaryRepositoryHolder
import app.data.RepositoryHolder
import app.data.SecondaryRepositoryHolder
import app.expense.ExpenseRepository
import app.holders.OnboardingRepository
import app.holders.WellaNorRepository
import app.holders.WalletApi
import app.holders.WalletCreationRepository
import app.holders.WalletResumeRepository
import app.reminders.api.ReminderRepository
import app.repository.LogoutRepositoryCarrier
import app.config.CountryLimits
import app.pridedex.api.PrideDexRepository
import app.viewmodel3.RepositoryViewModel
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Each instance is bound to one id, and get() maps that id to one view model. Most ids take the
 * database from component.serviceProvider0. Ids 18, 21, 27, 31, 45 and 87 take their repositories
 * through holder.serviceComponent instead.
 */
class ViewModelFactory(
    val component: ServiceComponent,
    val holder: DependencyHolder,
    val id: Int
) : Provider<Any> {

    /**
     * Each call resolves the needed providers again and constructs a new view model, so two calls
     * on the same factory return two distinct objects. The result is typed Any, so a mismatch
     * between the id and the type the caller expects shows up in the caller's cast, not here.
     */
    override fun get(): Any {
        // The when is an expression, so the value of each branch is what get() returns; for a
        // block branch that is its last expression. Branches cover ids 0 to 97 with no gaps, so a
        // new view model above 97 needs its own branch here or it falls to else. For example, id 7
        // builds AddMoneyViewModel, while id 98 or -1 reaches else.
        return when (id) {

            // Ids 0 to 8 are the add_money screens. Each database branch has the same shape: one
            // get() on serviceProvider0, cast to AppDatabase and passed as the only constructor
            // argument. The cast throws if the provider yields another type or null, so the
            // failure appears when this id is requested.
            0 -> com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyAskFriendViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            1 -> com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyBankTransferFragmentViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            2 -> com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyCashDepositViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            // Dropping the result still evaluates serviceProvider0 before the constructor runs. If
            // that get() throws, this id fails even though the view model never receives the
            // database.
            3 -> {
                // The database is resolved but this view model takes no arguments
                component.serviceProvider0.get()
                // The discarded value is never cast, so this branch needs serviceProvider0.get()
                // only to return normally. Unlike the cast branches, the type of that value does
                // not matter here.
                com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyChargesConfirmViewModel()
            }
            4 -> com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyEnterDetailsViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            5 -> com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyFromViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            6 -> com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyRequestsViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            7 -> com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            8 -> com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.BankListForAddMoneyViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            9 -> com.zalmevex.africa.selfcare.presentation.fingerprint.viewmodel.BiometricSettingsViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            10 -> com.zalmevex.africa.selfcare.presentation.profile.viewmodel.BottomSheetProfileOptionsViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            11 -> com.zalmevex.africa.selfcare.presentation.pin_management.viewmodel.CongratsPinSetViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            12 -> com.zalmevex.africa.selfcare.presentation.pin_management.viewmodel.CurrentPinFragmentViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            13 -> com.zalmevex.africa.selfcare.feature.favourites.viewmodel.DeleteConfirmationViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            14 -> com.zalmevex.africa.selfcare.presentation.fingerprint.viewmodel.EnableFingerprintViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            15 -> com.zalmevex.africa.selfcare.presentation.profile.viewmodel.EnterEmailOrPhoneForOTPFragmentViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            16 -> com.zalmevex.africa.selfcare.presentation.login.viewmodel.EnterUsernameViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            // Id 17 reads component.serviceProvider3 instead and casts to ExpenseRepository, so it
            // never evaluates the database provider.
            17 -> com.zalmevex.africa.selfcare.feature.transactionhistory.expensemanager.viewmodel.ExpenseManagerViewModel(
                component.serviceProvider3.get() as ExpenseRepository
            )
            18 -> {
                // The application is null-checked before the view model is built.
                val app = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.dependencies)
                // checkNotNullFromProvides throws NullPointerException on null. Because it runs
                // before the constructor arguments below are evaluated, a null application fails
                // this id without any call to serviceProvider5.
                Preconditions.checkNotNullFromProvides(app)

                // serviceProvider5 is called once per holder, three get() calls in all, and each
                // result is wrapped in its own PrimaryRepositoryHolder. The second arguments run
                // 2, 0, 1. The constructor binds them by position, so reordering these lines
                // changes which holder lands in which parameter. Arguments evaluate left to right:
                // app first, then the holders tagged 2, 0 and 1.
                com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.facial_verification.RalriLioViewModel(
                    app,
                    PrimaryRepositoryHolder(holder.serviceComponent.serviceProvider5.get() as OnboardingRepository,2),
                    PrimaryRepositoryHolder(holder.serviceComponent.serviceProvider5.get() as OnboardingRepository,0),
                    PrimaryRepositoryHolder(holder.serviceComponent.serviceProvider5.get() as OnboardingRepository,1)

                )
            }
            19 -> com.zalmevex.africa.selfcare.feature.favourites.viewmodel.FavouritesListViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            // This is the same discard pattern as id 3: serviceProvider0 is evaluated and its
            // result dropped before FavouritesSharedViewModel is built with no arguments.
            20 -> {
                // The database is resolved but this view model takes no arguments
                component.serviceProvider0.get()
                com.zalmevex.africa.selfcare.feature.favourites.viewmodel.FavouritesSharedViewModel()
            }
            // Three RepositoryViewModel wrappers over serviceProvider6, each from its own get()
            // call, tagged 2, 1 and 0 in that order and taken by the constructor by position. The
            // branch never touches component, so it depends only on the holder's provider.
            21 -> com.zalmevex.africa.selfcare.feature.reminders.viewmodel.FetchReminderViewModel(
                RepositoryViewModel(holder.serviceComponent.serviceProvider6.get() as ReminderRepository,2),
                RepositoryViewModel(holder.serviceComponent.serviceProvider6.get() as ReminderRepository,1),
                RepositoryViewModel(holder.serviceComponent.serviceProvider6.get() as ReminderRepository,0)
            )
            22 -> com.zalmevex.africa.selfcare.presentation.login.viewmodel.ForgetUsernamePasswordViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            23 -> com.zalmevex.africa.selfcare.presentation.login.viewmodel.ForgotPasswordFragmentViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            24 -> com.zalmevex.africa.selfcare.presentation.pin_management.viewmodel.ForgotPinFragmentViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            25 -> com.zalmevex.africa.selfcare.presentation.login.viewmodel.ForgotPinNinBvnValidationViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            26 -> com.zalmevex.africa.selfcare.presentation.login.viewmodel.FragmentResetPasswordViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            // This branch takes from both sources: the database from component, and a
            // RepositoryViewModel tagged 2 from serviceProvider6, the same tag id 21 passes first.
            // The database argument is evaluated first, so a failing database provider stops the
            // branch before the reminder provider is called.
            27 -> com.zalmevex.africa.selfcare.presentation.home.viewmodel.HomeFragmentViewModel(
                component.serviceProvider0.get() as AppDatabase,
                RepositoryViewModel(holder.serviceComponent.serviceProvider6.get() as ReminderRepository,2)
            )
            28 -> com.zalmevex.africa.selfcare.presentation.login.viewmodel.InactiveLogoutDialogViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            29 -> com.zalmevex.africa.selfcare.presentation.login.viewmodel.LockScreenViewModelNew(
                component.serviceProvider0.get() as AppDatabase
            )
            30 -> com.zalmevex.africa.selfcare.presentation.login.viewmodel.LoginPINVerificationViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            // The carrier is built with its no-argument constructor, and apiService is assigned
            // inside apply, which returns the carrier itself. The assignment therefore finishes
            // before LogoutRepositoryViewModel's constructor receives the carrier, so that
            // constructor already sees apiService set. This branch does not use serviceProvider0.
            31 -> com.zalmevex.africa.selfcare.datalayer.network.repository.logout.LogoutRepositoryViewModel(
                LogoutRepositoryCarrier().apply {
                    // The cast fails at creation, not at first use, if provideWalletApi does not
                    // return a WalletApi.
                    this.apiService = holder.serviceComponent.provideWalletApi.get() as WalletApi
                }
            )
            32 -> {
                // The database is resolved but this view model takes no arguments
                component.serviceProvider0.get()
                com.zalmevex.africa.selfcare.presentation.manage_account.viewmodels.ManageAccountActivityViewModel()
            }
            33 -> com.zalmevex.africa.selfcare.presentation.manage_account.viewmodels.ManageAccountFragmentViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            34 -> com.zalmevex.africa.selfcare.presentation.login.viewmodel.ManualOTPVerificationViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            35 -> com.zalmevex.africa.selfcare.presentation.merchant_paycode.viewmodel.MerchantDetailsViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            36 -> com.zalmevex.africa.selfcare.presentation.login.viewmodel.MobileVerificationViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            37 -> com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.MoneyTransferViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            // Ids 38 and 39 build two different classes, MyQRViewModel and MyQrViewModel, from
            // different packages. The names differ only in letter case, so check the package when
            // changing either branch.
            38 -> com.zalmevex.africa.selfcare.presentation.my_qr.viewmodel.MyQRViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            39 -> com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.MyQrViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            40 -> com.zalmevex.africa.selfcare.presentation.home.viewmodel.NewHomeActivityViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            41 -> com.zalmevex.africa.selfcare.presentation.pin_management.viewmodel.NewPinFragmentViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            42 -> com.zalmevex.africa.selfcare.presentation.security_question.viewmodel.NewSetSecurityQuestionViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            43 -> com.zalmevex.africa.selfcare.presentation.login.viewmodel.NewUsernamePasswordFragmentViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            // Ids 44, 68, 77 and 86 call no provider at all, so requesting them never evaluates
            // serviceProvider0 or any holder provider.
            44 -> com.zalmevex.africa.selfcare.feature.notifications_inbox.viewmodels.NotificationsViewModel()
            // Two SecondaryRepositoryHolder wrappers, each from a separate get() call on
            // serviceProvider7, tagged 0 then 1 and bound by position.
            45 -> com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.newuserprofile.OnBoardingMobileNumberViewModel(
                SecondaryRepositoryHolder(holder.serviceComponent.serviceProvider7.get() as WalletCreationRepository,0),
                SecondaryRepositoryHolder(holder.serviceComponent.serviceProvider7.get() as WalletCreationRepository,1)
            )
            46 -> com.zalmevex.africa.selfcare.presentation.login.viewmodel.PINOTPValidationViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            47 -> com.zalmevex.africa.selfcare.presentation.pay_merchant.viewmodel.PayMerchantFragmentViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            48 -> com.zalmevex.africa.selfcare.presentation.paybill.viewmodel.PaybillBillerFormViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            49 -> com.zalmevex.africa.selfcare.presentation.paybill.viewmodel.PaybillBillerSubBundlesViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            50 -> com.zalmevex.africa.selfcare.presentation.paybill.viewmodel.PaybillBillersListViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            51 -> com.zalmevex.africa.selfcare.presentation.paybill.viewmodel.PaybillViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            52 -> com.zalmevex.africa.selfcare.presentation.profile.viewmodel.ProfileFragmentViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            53 -> com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCAddressDetailsViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            54 -> com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCBvnNinValidationViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            55 -> com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCBvnValidationViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            56 -> com.zalmevex.africa.selfcare.presentation.image_upload.viewmodel.SCCameraViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            57 -> com.zalmevex.africa.selfcare.presentation.cash_withdrawl.viewmodel.SCCashWithdrawalListViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            58 -> com.zalmevex.africa.selfcare.presentation.cash_withdrawl.viewmodel.SCCashWithdrawalViaAgentViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            59 -> {
                // The database is resolved; the view model's initial state is set here
                component.serviceProvider0.get()
                // Constructed with no arguments; the database fetched just above is not passed in.
                val viewModel = com.zalmevex.africa.selfcare.presentation.cash_withdrawl.viewmodel.SCCashWithdrawalViaPaycodeViewModel()
                // This runs after the no-argument constructor, so it overrides whatever initial
                // value the class gives isEnabled. Each instance from this id leaves the factory
                // with isEnabled set to true.
                viewModel.isEnabled.set(true)
                // Both limits are read from CountryLimits once, when the view model is built. A
                // later change there is not pushed into an existing instance by this factory.
                viewModel.minAmount = CountryLimits.minAgentCashout()
                viewModel.maxAmount = CountryLimits.maxAgentCashout()
                // As the last expression of the block, viewModel, with its three fields already
                // set, is the value of this branch and so what get() returns.
                viewModel
            }
            60 -> com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCChooseWalletViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            61 -> com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCDobValidationViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            62 -> com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCDowjonesFailedDialogViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            63 -> com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCEmailValidationViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            64 -> com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCIdDetailsViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            65 -> com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCIncomeSourceViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            66 -> com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCAlleRixViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            67 -> com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCUserDetailsViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            68 -> com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.WellaNorUpdateSuccessViewModel()
            69 -> com.zalmevex.africa.selfcare.presentation.qr_code.viewmodel.ScanAndPayViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            70 -> com.zalmevex.africa.selfcare.presentation.qr_code.viewmodel.ScanTransferMoneyFragmentViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            71 -> com.zalmevex.africa.selfcare.presentation.security_question.viewmodel.SecurityQuestionFragmentViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            72 -> com.zalmevex.africa.selfcare.presentation.buybundle.viewmodel.SelectBundleFragmentViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            73 -> com.zalmevex.africa.selfcare.presentation.buybundle.viewmodel.SelectNumberFragmentViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            74 -> com.zalmevex.africa.selfcare.presentation.login.viewmodel.SetResetAppPinViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            75 -> com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.SharedAddMoneyHomeViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            76 -> com.zalmevex.africa.selfcare.feature.payment.viewmodel.SharedPayStackVerifyOtpViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            77 -> com.zalmevex.africa.selfcare.feature.reminders.viewmodel.SharedReminderDataViewmodel()
            78 -> com.zalmevex.africa.selfcare.presentation.cash_withdrawl.viewmodel.SharedSCCashWithdrawalVM(
                component.serviceProvider0.get() as AppDatabase
            )
            79 -> com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SharedWellaNorCreateVM(
                component.serviceProvider0.get() as AppDatabase
            )
            // Takes its repository from component.serviceProvider9, cast to PrideDexRepository.
            // Like id 17, it uses a component provider other than serviceProvider0.
            80 -> com.zalmevex.africa.selfcare.feature.pridedex.viewmodel.PrideDexViewModel(
                component.serviceProvider9.get() as PrideDexRepository
            )
            81 -> com.zalmevex.africa.selfcare.presentation.login.viewmodel.SplashViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            82 -> com.zalmevex.africa.selfcare.presentation.pin_management.viewmodel.SuccessFragmentViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            83 -> com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.TransferOtherAccViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            // Ids 3, 20, 32, 59 and 84 are the only ones that evaluate serviceProvider0 without
            // passing its result to the constructor.
            84 -> {
                // The database is resolved but this view model takes no arguments
                component.serviceProvider0.get()
                com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.TransferOwnAccViewModel()
            }
            85 -> com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.TransferScToScViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            86 -> com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.verifyidentity.VerifyIdentityViewModel()
            // Uses two different holder providers, serviceProvider10 and serviceProvider11, each
            // wrapped in a single-argument RepositoryHolder. Unlike ids 18, 21 and 45, no position
            // tag is passed. The WalletResumeRepository wrapper comes first and the
            // WellaNorRepository wrapper second.
            87 -> com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.verify_user_details.VerifyUserDetailsViewModel(
                RepositoryHolder(holder.serviceComponent.serviceProvider10.get() as WalletResumeRepository),
                RepositoryHolder(holder.serviceComponent.serviceProvider11.get() as WellaNorRepository)
            )
            88 -> com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.WalletCreationSuccessViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            89 -> com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.WalletListViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            // Ids 90 to 97 are the walletupgradet2 and walletupgradet3 view models. All eight take
            // only the database, so each can fail only on serviceProvider0 or the AppDatabase
            // cast.
            90 -> com.zalmevex.africa.selfcare.presentation.walletupgradet3.viewmodels.ElreLiaAddressVerificationViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            91 -> com.zalmevex.africa.selfcare.presentation.walletupgradet2.viewmodels.ElreLiaCameraViewmodel(
                component.serviceProvider0.get() as AppDatabase
            )
            92 -> com.zalmevex.africa.selfcare.presentation.walletupgradet2.viewmodels.ElreLiaMissingDetailsViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            93 -> com.zalmevex.africa.selfcare.presentation.walletupgradet3.viewmodels.ElreLiaNinCaptureViewmodel(
                component.serviceProvider0.get() as AppDatabase
            )
            94 -> com.zalmevex.africa.selfcare.presentation.walletupgradet3.viewmodels.ElreLiaOnboardingViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            95 -> com.zalmevex.africa.selfcare.presentation.walletupgradet3.viewmodels.ElreLiaSourceWealthViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            96 -> com.zalmevex.africa.selfcare.presentation.walletupgradet3.viewmodels.ElreLiaUtilitBillCaptureViewmodel(
                component.serviceProvider0.get() as AppDatabase
            )
            // This is the highest id with a branch. Any id from 98 up, or any negative id, reaches
            // the else below and throws an AssertionError whose message is the id, for example
            // "98".
            97 -> com.zalmevex.africa.selfcare.presentation.walletupgradet2.viewmodels.ElreLiaValidationViewModel(
                component.serviceProvider0.get() as AppDatabase
            )
            else -> throw AssertionError(id)
        }

    }

}
