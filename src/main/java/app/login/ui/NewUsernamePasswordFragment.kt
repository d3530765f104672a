/*
 * Runs the screen for choosing a username and password. It forwards each view-model event stream
 * to a FragmentObserverAction or StateObserverAction and seeds the view model from shared KYC
 * state. The KycViewModel is taken lazily from the host activity's store, so it holds values
 * written by earlier screens of the same activity. onViewCreated registers all observers first and
 * then copies those values across.
 */
package app.login.ui

import android.os.Bundle
import android.view.View
import app.auth.flow.KycViewModel
import app.binding.FunctionObserver
import app.databinding.NewUsernamePasswordFragmentBinding
import app.observers.StateObserverAction
import androidx.lifecycle.ViewModelLazy
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.NewUsernamePasswordFragmentViewModel

class NewUsernamePasswordFragment : BaseLoginFragment<NewUsernamePasswordFragmentViewModel, NewUsernamePasswordFragmentBinding>() {
    /**
     * Selectors 5, 7 and 6 give the activity's store, default factory and default creation extras.
     */
    val stateDelegate: ViewModelLazy<KycViewModel> = ViewModelLazy(KycViewModel::class, FragmentProviderFunction(5, this), FragmentProviderFunction(7, this), FragmentProviderFunction(6, this))
    /**
     * Specifies the layout ID for the fragment instance.
     */
    override val layoutId: Int get() = R.layout.`new_username_password_fragment`

    /**
     * Binds the view model variable in XML to the fragment.
     */
    override fun bindViewModel() {
        getViewBinding().`setViewModel`(getViewModel())
    }

    /**
     * Specifies the class of the view model.
     */
    override val viewModelClass: Class<NewUsernamePasswordFragmentViewModel> get() = NewUsernamePasswordFragmentViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, and each selector matches a branch of
        // FragmentObserverAction. For example, 4 presses back, and 7 schedules the translation
        // worker and then hands "home" to the view model.
        getViewModel().hideKeyboardEvent.observe(viewLifecycleOwner, FunctionObserver(12, FragmentObserverAction(this, 0)))
        getViewModel().snackbarEvent.observe(viewLifecycleOwner, FunctionObserver(12, FragmentObserverAction(this, 3)))
        getViewModel().backEvent.observe(viewLifecycleOwner, FunctionObserver(12, FragmentObserverAction(this, 4)))
        getViewModel().uiState.observe(viewLifecycleOwner, FunctionObserver(12, StateObserverAction(12)))
        getViewModel().finishEvent.observe(viewLifecycleOwner, FunctionObserver(12, FragmentObserverAction(this, 5)))
        getViewModel().dowJonesCtasEvent.observe(viewLifecycleOwner, FunctionObserver(12, FragmentObserverAction(this, 6)))
        getViewModel().formState.observe(viewLifecycleOwner, FunctionObserver(12, StateObserverAction(13)))
        getViewModel().inputState.observe(viewLifecycleOwner, FunctionObserver(12, StateObserverAction(14)))
        getViewModel().homeEvent.observe(viewLifecycleOwner, FunctionObserver(12, FragmentObserverAction(this, 7)))
        getViewModel().redirectEvent.observe(viewLifecycleOwner, FunctionObserver(12, FragmentObserverAction(this, 1)))
        getViewModel().deepLinkEvent.observe(viewLifecycleOwner, FunctionObserver(12, FragmentObserverAction(this, 2)))
        // The copy runs on every onViewCreated, so the shared values overwrite whatever these
        // fields held. Each field takes exactly the value assigned here; for example,
        // usernameValue takes pin.
        getViewModel().isUsernameValid = getState().isFirstLogin
        getViewModel().isPasswordValid = getState().isPinSet
        getViewModel().usernameValue = getState().pin
        getViewModel().passwordValue = getState().confirmPin
        getViewModel().confirmPasswordValue = getState().token
        getViewModel().kycData = getState().kycData
    }

    /**
     * The first call creates or fetches the activity-scoped KycViewModel; later calls return the
     * same instance.
     */
    fun getState(): KycViewModel {
        return stateDelegate.value as KycViewModel
    }
}
