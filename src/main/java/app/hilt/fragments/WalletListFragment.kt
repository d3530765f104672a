/*
 * Shows a list of banks or wallets and returns the bank the user picks through a shared
 * SettingsViewModel. onViewCreated copies the list type and title flag from args into
 * WalletListViewModel, loads banks when a network is available and wallets otherwise, and sets the
 * screen title. It then wires the LiveData observers and a scroll listener on the recycler view.
 * Bank picks and toast messages are handled by BankSelectionHandler, which posts the picked bank
 * to args and pops the back stack, or shows a snackbar on the binding's root.
 */
package app.hilt.fragments

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.databinding.WalletListBinding
import app.fragment.FragmentValueSupplier
import app.fragment.ResultStateHandler
import app.notify.BooleanUtils
import app.notify.StringResolver
import app.binding.FunctionObserver
import app.settings.SettingsViewModel

import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.WalletListViewModel
import com.zalmevex.africa.selfcare.utils.AppUtils

/**
 * Two view models are in use here: viewModel from the base class, whose type comes from
 * getViewModelClass, and args, a SettingsViewModel resolved through viewModelLazy.
 */
class WalletListFragment : HiltBaseFragmentB<WalletListViewModel, WalletListBinding>() {
    // Lazily resolves the SettingsViewModel exposed through args
    val viewModelLazy: androidx.lifecycle.ViewModelLazy<SettingsViewModel>

    /**
     * Set in onViewCreated and shared with the PaginationScrollListener. Reading it before
     * onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var layoutManager: LinearLayoutManager

    /**
     * Only builds the ViewModelLazy. No SettingsViewModel is obtained until args is first read.
     */
    init {
        val clazz = SettingsViewModel::class
        val owner = FragmentValueSupplier(13, this@WalletListFragment)
        val storeProducer = FragmentValueSupplier(14, this@WalletListFragment)
        val factory = FragmentValueSupplier(15, this@WalletListFragment)
        @Suppress("UNCHECKED_CAST")
        viewModelLazy = androidx.lifecycle.ViewModelLazy(clazz, owner as () -> androidx.lifecycle.ViewModelStore, factory as () -> androidx.lifecycle.ViewModelProvider.Factory, storeProducer as () -> androidx.lifecycle.viewmodel.CreationExtras)
    }

    override fun getViewModelClass(): Class<WalletListViewModel> {
       return WalletListViewModel::class.java
    }

    override fun setupViews() {
        getBinding().setViewModel(getViewModel())
        getBinding().setItem(args)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val model = (getViewModel() as WalletListViewModel)
        // The list type and title flag are copied from args before any fetch starts.
        model.countState = args.walletListType
        (getViewModel() as WalletListViewModel).useAlternateTitle.set(BooleanUtils.orFalse(args.alternateTitleFlag))
        val requireContext = requireActivity()
        // Without a network, no bank fetch is attempted; loading is turned off and the wallets are
        // fetched instead.
        if (AppUtils.isNetworkAvailable(requireContext)) {
            (getViewModel() as WalletListViewModel).fetchBanks("", true)
        } else {
            (getViewModel() as WalletListViewModel).setLoading(false)
            (getViewModel() as WalletListViewModel).fetchWallets()
        }
        // The title follows the useAlternateTitle value that was just set from args, so
        // alternateTitle is used only when that flag is true.
        if ((getViewModel() as WalletListViewModel).useAlternateTitle.get() == true) {
            args.updateTitle(StringResolver.resolve(this, (getViewModel() as WalletListViewModel).alternateTitle.value.get()))
        } else {
            args.updateTitle(StringResolver.resolve(this, (getViewModel() as WalletListViewModel).defaultTitle.value.get()))
        }
        (getViewModel() as WalletListViewModel).bankSelectionEvents.observe(
            viewLifecycleOwner,
            FunctionObserver(26, BankSelectionHandler(this@WalletListFragment, 0))
        )
        (getViewModel() as WalletListViewModel).walletState.observe(
            viewLifecycleOwner,
            FunctionObserver(26, ResultStateHandler(8))
        )
        (getViewModel() as WalletListViewModel).emptyState.observe(
            viewLifecycleOwner,
            FunctionObserver(26, ResultStateHandler(9))
        )
        // The same layoutManager instance is given to both the recycler view and the
        // PaginationScrollListener, so the listener reads positions from the manager that lays out
        // the list.
        this.layoutManager = LinearLayoutManager(requireActivity())
        getBinding().recyclerView.setLayoutManager(layoutManager)
        getBinding().recyclerView.addOnScrollListener(PaginationScrollListener(this@WalletListFragment, layoutManager, 0))
        (getViewModel() as WalletListViewModel).toastEvents.observe(
            viewLifecycleOwner,
            FunctionObserver(26, BankSelectionHandler(this@WalletListFragment, 1))
        )
    }

    override fun getLayoutId(): Int = 2131558609

    @JvmName("requireViewModel")
    fun getViewModel(): WalletListViewModel = viewModel

    @JvmName("requireBinding")
    fun getBinding(): WalletListBinding = binding

    /**
     * Every read goes through viewModelLazy.value. The SettingsViewModel is obtained on first
     * access, and the same instance is returned on every read after that.
     */
    val args: SettingsViewModel get() = viewModelLazy.value as SettingsViewModel
}
