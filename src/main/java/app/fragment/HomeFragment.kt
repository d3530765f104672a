/*
 * Drives the home screen by observing the view model's LiveData and observables in onViewCreated.
 * The accounts, quick-action, generic-card and add-email answers are turned into an ordered list
 * of home cards: accounts first, then tile sections, then generic cards. Each answer also flips
 * its loaded flag before onAllDataLoaded runs. loadUpdateInfo starts the home data load and the
 * update-info request; it runs at view creation and again in onStart when the "refreshHome"
 * preference is set. Several view models are activity-scoped, so other fragments of the same
 * activity share their instances.
 */
package app.fragment

import app.ui.flow.BaseViewModelFragment
import app.notify.ObservableBinder
import androidx.core.os.bundleOf
import app.util2.DeepLinkUris
import app.navigation.AppNavigator
import app.host.ActivityHost
import app.auth.flow.EmailOrPhoneOtpViewModel
import app.payment.deeplink.TransferViewModel
import app.payment2.PaymentViewModel3
import app.di2.LiveDataUtils
import app.home.network.HomeApiService
import app.databinding.HomeFragmentBinding

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.UpdateInfoResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.accounts.AccountListResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.addemail.AddEmailResponseModel
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.genericcards.GenericCardsListResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.quickactions.QuickActionUIModel
import com.zalmevex.africa.selfcare.feature.reminders.viewmodel.SharedReminderDataViewmodel
import com.zalmevex.africa.selfcare.presentation.home.activity.NewHomeActivity
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.HomeFragmentViewModel
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils

class HomeFragment : BaseViewModelFragment<HomeFragmentViewModel, HomeFragmentBinding>() {

    /**
     * Set in onAttach; attaching to a context that is not an ActivityHost throws, so it is
     * non-null once attached.
     */
    var listener: ActivityHost? = null
    val databaseRepository by lazy(DeferredAction(this, 0))
    /**
     * The factory comes from DeferredAction kind 1 and is cast to ViewModelProvider.Factory, so
     * any other value fails with ClassCastException on first access.
     */
    val paymentViewModel: PaymentViewModel3 by activityViewModels(
        factoryProducer = { DeferredAction(this, 1).invoke() as ViewModelProvider.Factory }
    )

    val sharedReminderViewModel: SharedReminderDataViewmodel by activityViewModels()
    val otpViewModel: EmailOrPhoneOtpViewModel by activityViewModels()

    private val dataViewModel: TransferViewModel by activityViewModels()

    override fun getViewModelClass(): Class<HomeFragmentViewModel> {
        return HomeFragmentViewModel::class.java
    }

    override fun getLayoutId(): Int = R.layout.home_fragment

    override fun setupViews() {
        // Bind ViewModel to the Binding
        binding.setViewModel(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ObservableBinder.runAndObserve(viewModel.isDataLoading) { }

        // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        // The reminders card's "view all" opens the reminders tab (ResultHandler 10).
        viewModel.reminderClickEvent.observe(viewLifecycleOwner, Observer<Any?> { ResultHandler(this, 10).invoke(it) })

        // A reminder's "Pay now" looks its reference up: once the biller knows it, the reminder's
        // payment opens (ResultHandler 2) with the looked-up reference, as the reminders screen's
        // look-up keeps it (referenceCode); a refused reference shows the biller's message.
        viewModel.payBillLiveData.observe(viewLifecycleOwner) { state ->
            if (state is ResultState.Success) {
                // The reference is written before ResultHandler 2 runs so the payment it opens
                // sees it; when sharedReminderDetail is null the write is skipped.
                viewModel.sharedReminderDetail?.referenceCode = state.data.referenceNumber
                ResultHandler(this, 2).invoke(state)
            } else if (state is ResultState.Error) viewModel.error.setValue(state.error.errorMessage)
        }

        viewModel.genericSearchedLiveData.observe(viewLifecycleOwner) { }

        viewModel.balance.observe(viewLifecycleOwner) { }

        viewModel.superBonusClickEvent.observe(viewLifecycleOwner) {
            // Each click re-requests the super bonus, whose answer arrives through superBonusData
            // below.
            viewModel.getSuperBonus()
        }

        viewModel.swipeRefresh.observe(viewLifecycleOwner) { }

        // Each list answer marks its request done (Loading clears the mark), hands its data to
        // the home cards, and lets onAllDataLoaded stop the loading once the four lists answered.
        viewModel.accountsList.observe(viewLifecycleOwner) { list ->
            viewModel.accountsLoaded = list !is ResultState.Loading
            if (list is ResultState.Success) {
                // The account pager's items (balance, names, CTAs); the accounts card takes the answer.
                viewModel.accountItems.clear()
                // The pager is cleared before refilling so a reload replaces the items rather than
                // appending; a null list just leaves it empty.
                viewModel.accountItems.addAll(list.data.accountItemsList.orEmpty())
                viewModel.showCard(list.data)
            } else if (list is ResultState.Error) {
                viewModel.error.setValue(list.error.errorMessage)
            }
            // Runs for every state, Loading included, so onAllDataLoaded must check the flags
            // itself; an Error counts as answered because only Loading leaves the flag false.
            viewModel.onAllDataLoaded()
        }

        viewModel.quickActionsList.observe(viewLifecycleOwner) { list ->
            viewModel.quickActionsLoaded = list !is ResultState.Loading
            if (list is ResultState.Success) {
                // Cards are looked up by the ids each category lists; an id with no card is
                // dropped by mapNotNull.
                val cards = list.data.cardsResponse
                // One tile section per category, its tiles (and its "more" tiles) in the category's
                // order; a tile the answer hides (show false) or does not hold is left out.
                val sections = list.data.categoryResponse.orEmpty().map { category ->
                    QuickActionUIModel(
                        category.qcId.mapNotNull { cards[it] }.filter { it.show }.onEach { it.parentTitle = category.title },
                        category.more.mapNotNull { cards[it] }.filter { it.show }.onEach { it.parentTitle = category.title },
                        category.title
                    )
                }
                viewModel.quickActionItems.clear()
                viewModel.quickActionItems.addAll(sections)
                // Only main tiles count; a section with just "more" tiles leaves the flag false.
                viewModel.isAnyQuickActionsAvailable.set(sections.any { it.quickItemList.isNotEmpty() })
                // The sections follow the accounts card.
                viewModel.homeCards.removeAll { it is QuickActionUIModel }
                // indexOfFirst gives -1 when there is no accounts card, so the sections go to the
                // top. For [Account, AddEmail] they are inserted at 1. Sections without main tiles
                // stay in quickActionItems but not in homeCards.
                viewModel.homeCards.addAll(viewModel.homeCards.indexOfFirst { it is AccountListResponse } + 1,
                    sections.filter { it.quickItemList.isNotEmpty() })
            } else if (list is ResultState.Error) {
                viewModel.error.setValue(list.error.errorMessage)
            }
            viewModel.onAllDataLoaded()
        }

        viewModel.genericList.observe(viewLifecycleOwner) { list ->
            viewModel.genericCardsLoaded = list !is ResultState.Loading
            if (list is ResultState.Success) {
                val available = !list.data.genericCardItemsList.isNullOrEmpty()
                viewModel.isGenericAvailable.set(available)
                viewModel.genericSearchItems.clear()
                viewModel.genericSearchItems.addAll(list.data.genericCardItemsList.orEmpty())
                // The generic cards follow the accounts card and the tiles.
                if (available) {
                    // For [Account, QA, QA, AddEmail] the last match is 2, so the card goes to 3;
                    // with no match the index is 0.
                    viewModel.showCard(list.data, viewModel.homeCards.indexOfLast { it is AccountListResponse || it is QuickActionUIModel } + 1)
                } else {
                    viewModel.homeCards.removeAll { it is GenericCardsListResponse }
                }
            } else if (list is ResultState.Error) {
                viewModel.error.setValue(list.error.errorMessage)
            }
            viewModel.onAllDataLoaded()
        }

        viewModel.addEmailData.observe(viewLifecycleOwner) { state ->
            viewModel.addEmailLoaded = state !is ResultState.Loading
            // The add-email card (shown while no email is stored) takes the banner; no banner, no card.
            if (state is ResultState.Success) {
                viewModel.addEmailResponse.set(state.data)
                // A null cards field removes any existing add-email card instead of showing an
                // empty one.
                if (state.data.cards != null) viewModel.showCard(state.data) else viewModel.homeCards.removeAll { it is AddEmailResponseModel }
            }
            viewModel.onAllDataLoaded()
        }

        viewModel.reminders.observe(viewLifecycleOwner) { reminders ->
        }

        // ResultStateHandler kind 0 only casts the value; the card and popup logic is in the
        // second observer.
        viewModel.superBonusData.observe(viewLifecycleOwner, Observer(ResultStateHandler(0)))
        viewModel.superBonusData.observe(viewLifecycleOwner) { state ->
            // The super bonus card (there while the campaign runs) takes the campaign; its popup
            // shows once per campaign (loadHomeData clears the seen mark when none runs).
            if (state is ResultState.Success && state.data.superBonusCard != null) {
                viewModel.showCard(state.data)
                // The seen mark is set together with the flag, so later emissions for the same
                // campaign do not show the popup again.
                if (!PrefUtils.getBoolean("hasSeenSuperBonusPopup", false) && PrefUtils.getBoolean("hasCampaignStarted", false)) {
                    viewModel.isSuperBonusAvailable.set(true)
                    PrefUtils.putBoolean("hasSeenSuperBonusPopup", true)
                }
            }
        }

        viewModel.error.observe(viewLifecycleOwner) {
            viewModel.handleError(it)
        }
        // ResultStateHandler kind 1 only casts each addEmail value.
        viewModel.addEmail.observe(viewLifecycleOwner, Observer(ResultStateHandler(1)))

        viewModel.messageEvents.observe(viewLifecycleOwner) { msg: Any? ->
            msg?.let {
                viewModel.showMessage(msg)
            } ?: viewModel.isWalletVisible.set(true) // the account card's eye, tapped on a hidden balance
        }

        viewModel.pairEvents.observe(viewLifecycleOwner) { deeplibuk ->
            deeplibuk?.let {
                // "super_bonus" is turned into a deep link by DeepLinkUris; any other first value
                // is parsed as a Uri, and second goes along as the navigation bundle.
                AppNavigator.navigate(requireActivity(), if (deeplibuk.first == "super_bonus") DeepLinkUris.buildUri(deeplibuk.first) else Uri.parse(deeplibuk.first), deeplibuk.second)
            }
        }

        dataViewModel.retryEvent.observe(viewLifecycleOwner) {
            // A retry from the transfer flow resets that activity-scoped view model's state.
            dataViewModel.resetState()
        }

        viewModel.dialogEvent.observe(viewLifecycleOwner) { }

        // Throws when the fragment is hosted by any activity other than NewHomeActivity.
        val activity = activity as NewHomeActivity

        viewModel.dataEvent.observe(viewLifecycleOwner) { }

        viewModel.snackbarEvent.observe(viewLifecycleOwner) { }

        viewModel.toastEvents.observe(viewLifecycleOwner) { }

        viewModel.retryEvent.observe(viewLifecycleOwner) {
        }

        viewModel.profileEvent.observe(viewLifecycleOwner) { }

        ObservableBinder.runAndObserve(viewModel.isAccountsVisible) { visible ->
            if (visible) {
                if (viewModel.deferAccountsRequest) {
                    viewModel.deferAccountsRequest = false
                }
                // The accounts list is requested whenever the observer sees true, whether or not
                // the request was deferred; the deferral mark is only cleared.
                viewModel.loadAccountsList()
            }
        }

        ObservableBinder.runAndObserve(viewModel.isWalletVisible) { }

        ObservableBinder.runAndObserve(viewModel.isApplicationStatusChanged) { changed ->
            if (changed) {
                viewModel.clearAppStatus()
            }
        }

        viewModel.reminderRow.observe(viewLifecycleOwner) {
            // Each reminderRow event re-fetches the reminders.
            viewModel.getReminders()
        }

        viewModel.genericSearched.observe(viewLifecycleOwner) { }

        viewModel.reminderCard.observe(viewLifecycleOwner) { }

        // Runs last so every observer above is already registered when the loading states and
        // answers it triggers arrive.
        loadUpdateInfo()
    }

    /**
     * Online, the home data load starts first. createService then marks updateInfoResult as
     * Loading with an empty response and returns the API service, and execute feeds the call's
     * answer into updateInfoResult. currentKey!! throws if no key is stored. Offline, loading
     * stops and the no-connection error shows.
     */
    fun loadUpdateInfo() {
        val currentActivity = requireActivity()
        if (AppUtils.isNetworkAvailable(currentActivity)) {
            viewModel.loadHomeData()
            val updateInfoResult = viewModel.updateInfoResult
            val currentKey = AppUtils.getCurrentKey(R.string.profile_detail_url)
            // Marks the result as loading and creates the API service
            val service = LiveDataUtils.createService(
                updateInfoResult,
                ResultState.Loading(UpdateInfoResponse()),
                HomeApiService::class.java,
                "create(...)"
            ) as HomeApiService
            LiveDataUtils.execute(updateInfoResult, service.getUpdateInfo(currentKey!!))
        } else {
            viewModel.setLoading(false)
            viewModel.showNoConnectionError()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ActivityHost) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment starts, so the flag is cleared before reloading,
        // giving one reload per time it is set.
        if (PrefUtils.getDefaultBoolean("refreshHome", false)) {
            PrefUtils.putDefaultBoolean("refreshHome", false, false)
            loadUpdateInfo()
        }
    }

    fun dialCustomerCare() {
        // The number comes from the "customerCareUri" preference and defaults to empty when unset;
        // no bundle is passed beyond the deep link's own.
        AppNavigator.navigate(
            requireActivity(),
            DeepLinkUris.buildUriWithBundle(
                "dial_phone",
                bundleOf("phnumber" to PrefUtils.getDefaultString("customerCareUri", ""))
            ),
            null
        )
    }
}
