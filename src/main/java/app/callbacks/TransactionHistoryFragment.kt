/*
 * Shows a paged transaction history with two fragment-scoped view models and one shared with the
 * activity. onCreateView inflates and binds the layout, and onResume requests the first page when
 * nothing is loaded or loading. onViewCreated adds paging, eighteen LiveData observers and the
 * search listeners. Every observer is tied to viewLifecycleOwner, so each is removed when the view
 * is destroyed and added again for the next view.
 */
package app.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.binding.FunctionObserver
import app.databinding.SearchFragmentBinding
import app.hilt.fragments.PaginationScrollListener
import app.listeners.ClickHandler
import app.notify.StringResolver
import app.onboarding.otp.ConstantProvider
import com.google.gson.JsonObject
import app.requests.RequestDispatcher
import app.fragment.ResultStateHandler
import app.transactionhistory2.TransactionDaysViewModel
import app.transactionhistory2.TransactionHistoryViewModel
import app.transactionhistory2.TransactionHistoryViewModel2
import app.viewmodel2.ViewModelFactory
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import ui.BaseDialogFragment

class TransactionHistoryFragment : BaseDialogFragment() {

    var payload: ByteArray? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Scoped to the activity, so this instance and its filter and day data are shared with other
     * fragments of the same activity.
     */
    private val viewModel by activityViewModels<TransactionDaysViewModel>()
    /** Builds the view models of this screen; they take the app database in their constructor. */
    @Suppress("UNCHECKED_CAST")
    val firstViewModelDelegate = lazy(ViewModelFactoryProvider(this, 0)) as Lazy<ViewModelFactory>
    /**
     * Evaluated only on first access through emptyLazy, which casts the result to the filter
     * sheet.
     */
    private val constantValue by lazy(ConstantProvider(5))
    /** The filter bottom sheet (ConstantProvider case 5), created on first use. */
    val emptyLazy: Lazy<FilterSheetFragment> = lazy { constantValue as FilterSheetFragment }
    /**
     * Both view models come from the same factory but are scoped to this fragment, so they are
     * recreated when the fragment is.
     */
    private val viewModel1 by lazy { ViewModelProvider(this, firstViewModelDelegate.value)[TransactionHistoryViewModel::class.java] }
    private val viewModel2 by lazy { ViewModelProvider(this, firstViewModelDelegate.value)[TransactionHistoryViewModel2::class.java] }
    /**
     * Assigned in onCreateView; reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragmentTransactionHistoryBinding: SearchFragmentBinding

    /** The three view models under the names the history callbacks read them by. */
    val historyViewModel: TransactionHistoryViewModel2 get() = viewModel2
    val userViewModel: TransactionHistoryViewModel get() = viewModel1
    val parentViewModel: TransactionDaysViewModel get() = viewModel
    val binding: SearchFragmentBinding get() = fragmentTransactionHistoryBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The parent is passed for layout parameters only; attachToParent is false because the
        // fragment attaches the returned root itself.
        fragmentTransactionHistoryBinding = DataBindingUtil.inflate<SearchFragmentBinding>(
            inflater,
            R.layout.search_fragment,
            container,
            false
        )
        // Gives the layout's searchItem and searchResult variables their view models; the layout
        // reads them from here on.
        fragmentTransactionHistoryBinding.searchItem = viewModel2
        fragmentTransactionHistoryBinding.searchResult = viewModel1
        return fragmentTransactionHistoryBinding.root
    }

    override fun onResume() {
        super.onResume()

        // Set again on every resume, so the title is restored after another screen changed it.
        viewModel1.toolbarTitle.value = "Transaction History"

        // Requests the first page only when nothing is loaded or loading yet
        if (viewModel2.displayedItems.isEmpty() && !viewModel2.isLoading.get() && viewModel2.loading.get() == false) {
            // A null search hint becomes an empty string before it is stored on the history view
            // model.
            val msisdn = viewModel1.searchHint.get().orEmpty()
            viewModel2.msisdn = msisdn
            viewModel2.reloadTransactions()

            viewModel2.setLoading(true)
            // Device info entries go in first, then msisdn from preferences, defaulting to empty.
            // Gson's addProperty replaces an existing key, so an msisdn key in the device info is
            // overwritten by the stored number.
            val getHistoryParams = JsonObject()
            for ((key, value) in DeviceUtils.getDeviceInfo()) {
                getHistoryParams.addProperty(key, value)
            }
            getHistoryParams.addProperty("msisdn", PrefUtils.getAppString("airtelappregisterednumber", ""))
            RequestDispatcher.dispatch(viewModel2.transactionListSource, getHistoryParams)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The labels of the list and of the details (type, amount, date), from the app's strings.
        viewModel1.initialiseStaticDataListener()
        viewModel2.initialiseStaticDataListener()

        // An advanced search hands its selected account over to the history list
        if (viewModel1.isAdvancedSearch) {
            // Turns off the filter and marks the list as a savings account; a null selected filter
            // type gives an empty account number.
            viewModel2.isFilterEnabled.set(false)
            viewModel2.isSavingsAccount = true
            viewModel2.accountNumber = viewModel1.selectedFilterType.orEmpty()
        }
        // The no-results text is resolved from the current header label once per view creation; a
        // later label change does not update it.
        viewModel2.noResultsText.set(StringResolver.resolve(this, viewModel2.displayHeaderLabel.get()))
        val recyclerView = fragmentTransactionHistoryBinding.resultList

        val layoutManager = recyclerView.getLayoutManager()
        // A new listener is added for each new RecyclerView, so paging follows the current view's
        // layout manager.
        recyclerView.addOnScrollListener(PaginationScrollListener(this, layoutManager, 1))
        viewModel2.itemsState.observe(
            viewLifecycleOwner,
            FunctionObserver(2, HistoryCallback(this, 6))
        )
        viewModel2.transactionListLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver(2, ResultStateHandler(29))
        )
        viewModel2.filterEvent.observe(
            viewLifecycleOwner,
            FunctionObserver(2, HistoryCallback(this, 2))
        )
        viewModel2.finishEvent.observe(
            viewLifecycleOwner,
            TransactionDetailObserver(this, 0)
        )
        viewModel2.pairEvents.observe(
            viewLifecycleOwner,
            TransactionDetailObserver(this, 1)
        )
        viewModel2.navigationEvents.observe(
            viewLifecycleOwner,
            TransactionDetailObserver(this, 2)
        )
        viewModel2.refreshEvent.observe(
            viewLifecycleOwner,
            TransactionDetailObserver(this, 3)
        )

        viewModel2.filterChangedEvent.observe(
            viewLifecycleOwner,
            FunctionObserver(2, HistoryCallback(this, 3))
        )

        viewModel2.errorEvent.observe(
            viewLifecycleOwner,
            FunctionObserver(2, HistoryCallback(this, 4))
        )
        // These streams come from the activity-scoped view model, so values posted by other
        // screens of the activity also reach this list.
        viewModel.filterLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver(2, HistoryCallback(this, 5))
        )

        viewModel.transformedDays.observe(viewLifecycleOwner, FunctionObserver(2, ResultStateHandler(0)))

        viewModel.resultsLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver(2, HistoryCallback(this, 7))
        )

        viewModel.singleEvent.observe(
            viewLifecycleOwner,
            FunctionObserver(2, HistoryCallback(this, 8))
        )

        viewModel.errorLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver(2, HistoryCallback(this, 9))
        )

        // These handlers get only a number and no fragment reference, unlike the HistoryCallback
        // observers.
        viewModel1.typeFilterLiveData.observe(viewLifecycleOwner, FunctionObserver(2, ResultStateHandler(27)))

        viewModel1.dateFilterLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver(2, HistoryCallback(this, 0))
        )

        viewModel1.advancedLiveData.observe(viewLifecycleOwner, FunctionObserver(2, ResultStateHandler(28)))

        // This one also uses viewLifecycleOwner, so it is removed with this fragment's view and
        // added again once per new view.
        viewModel2.refreshSource.observe(
            viewLifecycleOwner,
            FunctionObserver(2, HistoryCallback(this, 1))
        )
        // Focus changes on the search view and clicks on the search card both go to handlers that
        // hold this fragment.
        fragmentTransactionHistoryBinding.searchView.setOnQueryTextFocusChangeListener(FocusChangeListener(this, 0))
        fragmentTransactionHistoryBinding.searchCard.setOnClickListener(ClickHandler(this, 3))
    }



}
