/*
 * Base for the wallet flow's screens. On view creation it copies the activity-scoped shared state
 * into the screen's own view model and then registers observers. When the view is destroyed, it
 * removes the one binding made without a lifecycle owner. Subclasses use isBvnFlow to decide data
 * binding and back handling, and can extend observeViewModel and bindWalletState.
 * navigateToFragment swaps fragments in navigation_host through the hosting activity.
 */
package app.wellanor.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentTransaction
import androidx.core.os.bundleOf
import androidx.databinding.Observable
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.bundle.FunctionObserver
import app.ui.flow.BaseViewModelFragment
import app.wellanor.BaseWalletViewModel
import app.session2.BaseLogoutActivity
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.provider.FragmentProvider
import androidx.databinding.ViewDataBinding
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.BVNWalletFlowType
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.WellaNorType
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SharedWellaNorCreateVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class WellaNorBaseFragment<VM : BaseWalletViewModel, VB : ViewDataBinding> : BaseViewModelFragment<VM, VB>() {

    // Shared with the hosting activity across the wallet flow
    val sharedViewModel: SharedWellaNorCreateVM by activityViewModels()

    // Bound in observeViewModel and removed in onDestroyView, so only the current view's binding fires.
    private val bvnFlowTypeCallback = object : Observable.OnPropertyChangedCallback() {
        // Each change creates a new WalletObserverCallback with index 5 and passes it the
        // bvnFlowType observable itself, not its value.
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            WalletObserverCallback(this@WellaNorBaseFragment, 5)(viewModel.bvnFlowType)
        }
    }

    /**
     * Order matters: isDataBinding is set and the shared state is copied into the view model
     * before any observer is attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.isDataBinding.set(!isBvnFlow())
        bindWalletState()
        observeViewModel()

    }

    override fun onDestroyView() {
        // This undoes the addOnPropertyChangedCallback made in observeViewModel; without it, the
        // callback would keep firing after the view is gone.
        viewModel.bvnFlowType.removeOnPropertyChangedCallback(bvnFlowTypeCallback)
        super.onDestroyView()
    }

    abstract fun isBvnFlow(): Boolean

    /**
     * BVN screens report that they intercept back; all others report false.
     */
    override fun shouldInterceptBack(): Boolean = isBvnFlow()


    /**
     * Overrides must call super, as SCBvnValidationFragment does, or these observers and the
     * bvnFlowType binding are lost. Both the shared and the per-screen toast and finish events are
     * watched, with indices 1 to 4.
     */
    open fun observeViewModel() {
        viewModel.stateLiveDataView.observe(viewLifecycleOwner, FunctionObserver(12, WalletObserverCallback(this, 0)))
        sharedViewModel.toastEvents.observe(viewLifecycleOwner, FunctionObserver(12, WalletObserverCallback(this, 1)))
        viewModel.toastEvents.observe(viewLifecycleOwner, FunctionObserver(12, WalletObserverCallback(this, 2)))
        sharedViewModel.finishEvent.observe(viewLifecycleOwner, FunctionObserver(12, WalletObserverCallback(this, 3)))
        viewModel.finishEvent.observe(viewLifecycleOwner, FunctionObserver(12, WalletObserverCallback(this, 4)))

        // Unlike the LiveData observers around it, this binding takes no lifecycle owner;
        // onDestroyView removes it.
        viewModel.bvnFlowType.addOnPropertyChangedCallback(bvnFlowTypeCallback)

        viewModel.walletResponseMapped.observe(viewLifecycleOwner, FunctionObserver(12, WalletObserverCallback(this, 6)))

        viewModel.updateResponseMapped.observe(viewLifecycleOwner, FunctionObserver(12, WalletObserverCallback(this, 7)))

        viewModel.toastLiveData.observe(viewLifecycleOwner, FunctionObserver(12, WalletObserverCallback(this, 8)))

    }

    open fun bindWalletState() {
        // The create request gets the shared payload and create request. The update request always
        // starts at TIER1, whatever the shared state holds.
        viewModel.initWalletCreateRequest(
            sharedViewModel.requestPayload,
            sharedViewModel.createRequest ?: null
        )
        viewModel.initWalletUpdateRequest(
            WellaNorType.TIER1.value,
            sharedViewModel.updateRequest ?: null
        )
        // The cast is nullable, so a null shared value passes through, but a value of any other
        // type throws ClassCastException.
        viewModel.setBvnFlowType(sharedViewModel.bvnFlowType.value as BVNWalletFlowType?)
        viewModel.alleRixPresent = sharedViewModel.alleRixPresent
        viewModel.riskDetailsPresent = sharedViewModel.riskDetailsPresent
        viewModel.addressDetailsPresent = sharedViewModel.addressDetailsPresent
    }

    fun navigateToFragment(
        fragmentTag: String,
        autoRenewData: Bundle? = null,
        addToBackStack: Boolean = true,
        bundleArgs: Array<out Pair<String, Any?>> = emptyArray()
    ) {
        // This runs in lifecycleScope on the main dispatcher, so the transaction is never built if
        // the lifecycle ends before the coroutine starts.
        lifecycleScope.launch(Dispatchers.Main) {
            // The replace and back-stack steps are built as a lambda and handed to
            // BaseLogoutActivity.clearStack; if the host is not a BaseLogoutActivity, nothing
            // happens. The back-stack entry is named by the tag.
            val transaction = { transaction: FragmentTransaction ->
                transaction.replace(
                    R.id.navigation_host,
                    FragmentProvider.getFragment(fragmentTag).apply {
                        // autoRenewData replaces the arguments, and bundleArgs then override equal
                        // keys. For example, autoRenewData {a=1} with bundleArgs ("a" to 2, "b" to
                        // 3) gives a=2, b=3.
                        autoRenewData?.let { arguments = it }
                        // Extra arguments are added on top of those the fragment holds.
                        if (bundleArgs.isNotEmpty()) arguments = (arguments ?: Bundle()).apply { putAll(bundleOf(*bundleArgs)) }
                    }, fragmentTag
                )
                if (addToBackStack) transaction.addToBackStack(fragmentTag)
            }
            (requireActivity() as? BaseLogoutActivity)?.clearStack(transaction)
        }
    }

    companion object {
        /**
         * The static form of [navigateToFragment] used by the flow's callbacks; [defaultsMask] only
         * records which arguments were left at their defaults and changes nothing.
         */
        @JvmStatic
        fun navigateToFragment(
            fragment: WellaNorBaseFragment<*, *>,
            fragmentTag: String,
            autoRenewData: Bundle?,
            defaultsMask: Int
        ) = fragment.navigateToFragment(fragmentTag, autoRenewData)
    }

}
