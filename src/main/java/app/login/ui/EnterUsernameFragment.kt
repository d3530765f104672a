/*
 * Screen in an OTP-based login flow where the user enters a username. It binds its own view model
 * to the layout and forwards that view model's progress events into a shared signup view model. It
 * also moves to the next screen based on the OTP send result held in another shared view model.
 * Both shared view models come from activityViewModels, so sibling fragments of the same activity
 * see the same instances. Main-bus registration starts in onViewCreated and ends in onDestroyView,
 * matching the view's lifetime.
 */
package app.login.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.auth.flow.EmailOrPhoneOtpViewModel
import app.auth.flow.SignupFormViewModel
import app.databinding.EnterUsernameBinding
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.Entity
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.process
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.EnterUsernameViewModel
import com.zalmevex.africa.selfcare.utils.BusProvider

/**
 * Fragment for entering the username.
 */
class EnterUsernameFragment : 
    ViewModelBindingFragment<EnterUsernameViewModel, EnterUsernameBinding>() {

    // ==================== PROPERTIES ====================
    
    val parentViewModel: EmailOrPhoneOtpViewModel by activityViewModels()

    /**
     * Activity-scoped, so values pushed here on progress events stay readable by the other
     * fragments of the flow after this screen is gone.
     */
    private val forgotPasswordViewModel: SignupFormViewModel by activityViewModels()

    // ==================== LIFECYCLE METHODS ====================
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BusProvider.mainBus.register(this)
        viewModel.toastEvent.observe(viewLifecycleOwner, Observer { toast -> activity?.toast(toast) })
        // The progress value itself is ignored: on every event the current username length (as a
        // string, or null if unset) and the password input are copied into the shared view model.
        viewModel.progressEvent.observe(viewLifecycleOwner, Observer { progress ->
            forgotPasswordViewModel.updateFromSibling(viewModel.usernameLength.get()?.toString(), viewModel.passwordInput.get())
        })
        // The result is handed to process with three handlers; the first does nothing, and the
        // last receives an Entity.Error.
        parentViewModel.sendOtpState.observe(viewLifecycleOwner, Observer { result ->
            result.process(
                { },
                { response ->
                    val parentState = parentViewModel.sendOtpState.value
                    // Checks the state currently stored in the shared view model, so navigation to
                    // OTP verification happens only while that state is a Success.
                    if (parentState is ResultState.Success) {
                        findNavController().navigate(R.id.action_enterUsernameFragment_to_verifyOtpFragment)
                    }
                },
                { error ->
                    if (!isOtpVerificationExceeded(error)) {
                        // Any error except the limit case leads to the password screen; with
                        // errorCode "429" the user stays on this screen.
                        findNavController().navigate(R.id.action_enterUsernameFragment_to_enterPasswordFragment)
                    }
                }
            )
        })
    }

    /**
     * Unregisters before calling super, so the bus stops delivering to this fragment as soon as
     * its view is torn down.
     */
    override fun onDestroyView() {
        BusProvider.mainBus.unregister(this)
        super.onDestroyView()
    }

    // ==================== ABSTRACT METHOD IMPLEMENTATIONS ====================
    
    override fun getLayoutId(): Int {
        return R.layout.enter_username
    }

    override fun getViewModelClass(): Class<EnterUsernameViewModel> {
        return EnterUsernameViewModel::class.java
    }

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    /** True when the error says the OTP limit was reached ("429", too many requests). */
    private fun isOtpVerificationExceeded(error: Entity.Error): Boolean = error.errorCode == "429"

}
