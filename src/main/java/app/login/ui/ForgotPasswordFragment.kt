/*
 * Forgot username or password screen. It pre-fills its own view model from the activity-scoped
 * signup view model and hands its message and progress events to NavigationListener, which chooses
 * where to go next. The action bar is hidden while the screen is resumed and shown again when it
 * stops. Main-bus registration spans onViewCreated to onDestroyView.
 */
package app.login.ui

import android.os.Bundle
import app.ui.flow.BaseViewModelFragment
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.auth.flow.SignupFormViewModel
import app.databinding.ForgetUsernameBindingImpl
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.ForgetUsernamePasswordViewModel
import com.zalmevex.africa.selfcare.utils.BusProvider

class ForgotPasswordFragment : BaseViewModelFragment<ForgetUsernamePasswordViewModel, ForgetUsernameBindingImpl>() {

    /**
     * Public because NavigationListener reads isForgotPassword from it through the fragment
     * reference.
     */
    val viewModelDelegate : SignupFormViewModel by activityViewModels()

    override fun getLayoutId(): Int {
        return R.layout.forget_username
    }

    override fun getViewModelClass(): Class<ForgetUsernamePasswordViewModel> {
        return ForgetUsernamePasswordViewModel::class.java
    }

    override fun bindViewModel() {
        binding.setViewModel(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BusProvider.mainBus.register(this)
        // Copied once at view creation; later changes in the shared view model do not reach these
        // inputs.
        viewModel.usernameInput.value = viewModelDelegate.phoneNumber.value
        viewModel.passwordInput.value = viewModelDelegate.password.value
        viewModel.resultLiveData.observe(viewLifecycleOwner) { }

        // Index 0 selects the message branch of NavigationListener and index 1 the progress
        // branch, so both observers share one listener class.
        viewModel.messageEvent.observe(viewLifecycleOwner, Observer<Any?>(NavigationListener(this, 0)))

        viewModel.progressEvent.observe(viewLifecycleOwner, Observer<Any?>(NavigationListener(this, 1)))
    }

    /**
     * The forced casts require the host to be an AppCompatActivity that has a support action bar;
     * otherwise they throw.
     */
    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity?)!!.supportActionBar!!.hide()
    }

    /**
     * Shows the bar again, undoing the hide from onResume.
     */
    override fun onStop() {
        super.onStop()
        (activity as AppCompatActivity?)!!.supportActionBar!!.show()
    }

    override fun onDestroyView() {
        BusProvider.mainBus.unregister(this)
        super.onDestroyView()
    }

}
