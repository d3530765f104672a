/*
 * Binds the transfer view model to its layout and, once the view exists, subscribes to its events
 * to open the next transfer screen by deep link. Before opening an account screen it copies limits
 * and patterns from transferOptions into a SettingsViewModel reached through getTransferState().
 * Each result stream is observed through its own ResultStateHandler. The transfer config is
 * fetched only when the network is available; otherwise loading stops and a no-connection error is
 * shown.
 */
package app.hilt.fragments

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.databinding.TransferMoneyBindingBase
import app.fragment.FragmentValueSupplier
import app.fragment.ResultStateHandler
import app.navigation.AppNavigator
import app.notify.StringResolver
import app.binding.FunctionObserver
import app.settings.SettingsViewModel
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.MoneyTransferViewModel
import com.zalmevex.africa.selfcare.utils.AppUtils

class MoneyTransferFragment :
    HiltBaseFragmentA<MoneyTransferViewModel, TransferMoneyBindingBase>() {

    /**
     * Created on the first getTransferState() call, from the store, factory and extras that the
     * three suppliers provide.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModelLazy = androidx.lifecycle.ViewModelLazy(
        SettingsViewModel::class,
        FragmentValueSupplier(7, this) as () -> androidx.lifecycle.ViewModelStore,
        FragmentValueSupplier(9, this) as () -> androidx.lifecycle.ViewModelProvider.Factory,
        FragmentValueSupplier(8, this) as () -> androidx.lifecycle.viewmodel.CreationExtras
    )

    override fun getViewModelClass(): Class<MoneyTransferViewModel> {
        return MoneyTransferViewModel::class.java
    }

    override fun getLayoutId(): Int = 2131558808

    override fun setupViews() {
        // Gives the data-binding layout the view model so its expressions can read it.
        binding.setViewModel(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The target depends on transferOptions.type. "SELF" marks the state active and opens the
        // own-account screen. "OTHER" copies the length limit, the isPsb flag and all three
        // patterns. Any other type, including null, copies only the patterns and opens the
        // SC-to-SC screen.
        viewModel.navigationEvent3.observe(
            viewLifecycleOwner,
            FunctionObserver(25) {
                val type = viewModel.transferOptions.type
                if (type == "SELF") {
                    getTransferState().isActive.set(true)
                    val intent = DeepLinkUris.buildTransactUriWithExtras(
                        "TransferOwnAccFragment",
                        2131362412,
                        null,
                        true
                    )
                    AppNavigator.navigate(requireActivity(), intent, null)
                } else if (type == "OTHER") {
                    getTransferState().nubanMaxLength = viewModel.transferOptions.nubanMaxLength
                    // Returns false when the uri has no isPsb parameter. For example,
                    // "?isPsb=true" gives true, while "false" or "0" give false.
                    getTransferState().enabled =
                        Uri.parse(viewModel.transferOptions.uri).getBooleanQueryParameter("isPsb", false)
                    getTransferState().nubanRegex = viewModel.transferOptions.nubanRegex
                    getTransferState().cevaNubanRegex = viewModel.transferOptions.cevaNubanRegex
                    getTransferState().msisdnRegex = viewModel.transferOptions.msisdnRegex
                    val intent = DeepLinkUris.buildTransactUriWithExtras(
                        "TransferOtherAccFragment",
                        2131362412,
                        null,
                        true
                    )
                    AppNavigator.navigate(requireActivity(), intent, null)
                } else {
                    getTransferState().nubanRegex = viewModel.transferOptions.nubanRegex
                    getTransferState().cevaNubanRegex = viewModel.transferOptions.cevaNubanRegex
                    getTransferState().msisdnRegex = viewModel.transferOptions.msisdnRegex
                    val intent = DeepLinkUris.buildTransactUriWithExtras(
                        "TransferSCToSCFragment",
                        2131362412,
                        null,
                        true
                    )
                    AppNavigator.navigate(requireActivity(), intent, null)
                }
            }
        )

        // Opens the "scanpay" deep link with a bundle holding the resolved title and the TRANSFER
        // flow type.
        viewModel.refreshEvent.observe(
            viewLifecycleOwner,
            FunctionObserver(25) {
                val bundle = bundleOf(
                    "title" to StringResolver.resolve(
                        this,
                        viewModel.lazyTitle.value.value
                    ),
                    "flowType" to "TRANSFER"
                )
                AppNavigator.navigate(
                    requireActivity(),
                    DeepLinkUris.buildUri("scanpay"),
                    bundle
                )
            }
        )

        // Copies the same fields as the "OTHER" branch, except the isPsb flag, and opens the
        // other-account screen.
        viewModel.errorEvent.observe(
            viewLifecycleOwner,
            FunctionObserver(25) {
                getTransferState().nubanMaxLength = viewModel.transferOptions.nubanMaxLength
                bundleOf("flowType" to "TRANSFER")
                getTransferState().nubanRegex = viewModel.transferOptions.nubanRegex
                getTransferState().cevaNubanRegex = viewModel.transferOptions.cevaNubanRegex
                getTransferState().msisdnRegex = viewModel.transferOptions.msisdnRegex
                val intent = DeepLinkUris.buildTransactUriWithExtras(
                    "TransferOtherAccFragment",
                    2131362412,
                    null,
                    true
                )
                AppNavigator.navigate(requireActivity(), intent, null)
            }
        )

        // A picked favourite's payment (openPaymentScreen, once its recipient is looked up) opens here.
        viewModel.navigationEvents.observe(viewLifecycleOwner) {
            // it.first is the deep-link path, and it.second is passed to the navigator as the
            // extras.
            AppNavigator.navigate(requireActivity(), DeepLinkUris.buildUri(it.first), it.second)
        }

        // Each result stream gets its own ResultStateHandler, told apart by the number it is built
        // with.
        viewModel.transferConfigResult.observe(
            viewLifecycleOwner,
            FunctionObserver(25, ResultStateHandler(4))
        )

        viewModel.loadResult.observe(
            viewLifecycleOwner,
            FunctionObserver(25, ResultStateHandler(5))
        )

        viewModel.fetchResult.observe(
            viewLifecycleOwner,
            FunctionObserver(25, ResultStateHandler(6))
        )

        viewModel.favouritesResult2.observe(
            viewLifecycleOwner,
            FunctionObserver(25, ResultStateHandler(7))
        )

        // Without a connection no request is made; loading is switched off and the no-connection
        // error is shown instead.
        if (AppUtils.isNetworkAvailable(requireActivity())) {
            viewModel.fetchTransferConfig()
        } else {
            viewModel.setLoading(false)
            viewModel.showNoConnectionError()
        }

        // Runs after every observer is registered and the fetch has been started.
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Goes through viewModelLazy, so the first call creates the view model and later calls return
     * the same instance.
     */
    fun getTransferState(): SettingsViewModel = viewModelLazy.value
}
