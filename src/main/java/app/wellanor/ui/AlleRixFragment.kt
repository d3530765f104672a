package app.wellanor.ui

import androidx.databinding.Observable
import androidx.lifecycle.Observer
import app.databinding.SCAlleRixBinding
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCAlleRixViewModel

class AlleRixFragment : HiltFragmentBaseD<SCAlleRixViewModel?, SCAlleRixBinding?>() {
    override fun getViewModelClass(): Class<SCAlleRixViewModel?> = SCAlleRixViewModel::class.java as Class<SCAlleRixViewModel?>

    // Bound in observeViewModel and removed in onDestroyView, so only the current view's binding fires.
    private val loadingCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            AlleRixObserver(this@AlleRixFragment, 1)((getViewModel() as SCAlleRixViewModel).loading)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.sc_kin_details
    }

    override fun isBvnFlow(): Boolean {
        return false
    }

    override fun bindViewModel() {
        (binding as SCAlleRixBinding).setViewModel(getViewModel())
    }

    /**
     * The caseIds used here must match the branches in AlleRixObserver. Case 4 is not listed
     * there, so it reaches the deep-link else branch.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        (getViewModel() as SCAlleRixViewModel).messageEvents.observe(getViewLifecycleOwner(), Observer(AlleRixObserver(this, 0)))
        // The loading callback is not observed with getViewLifecycleOwner; onDestroyView removes it.
        (getViewModel() as SCAlleRixViewModel).loading.addOnPropertyChangedCallback(loadingCallback)
        (getViewModel() as SCAlleRixViewModel).walletCreatedEvent.observe(getViewLifecycleOwner(), Observer(AlleRixObserver(this, 2)))
        (getViewModel() as SCAlleRixViewModel).walletUpdatedEvent.observe(getViewLifecycleOwner(), Observer(AlleRixObserver(this, 3)))
        (getViewModel() as SCAlleRixViewModel).pairEvents.observe(getViewLifecycleOwner(), Observer(AlleRixObserver(this, 4)))
    }

    override fun onDestroyView() {
        (getViewModel() as SCAlleRixViewModel).loading.removeOnPropertyChangedCallback(loadingCallback)
        super.onDestroyView()
    }
}
