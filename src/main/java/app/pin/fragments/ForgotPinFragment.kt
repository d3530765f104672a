/*
 * Bottom sheet where a user who forgot the PIN answers a security question to set a new one. It
 * wires each view model event to a handler: most go to a ForgotPinClickHandler action, and the
 * question and answer results go to ResultObserver. Then, if a network is available, it enables
 * the screen and starts loading all questions into questionTrigger; otherwise the view model shows
 * a no-connection error.
 */
package app.pin.fragments

import android.os.Bundle
import android.view.View
import app.databinding.ForgotPinFragmentBinding
import app.pay.merchant.FunctionObserver
import app.security.SecurityQuestionUtils
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.presentation.pin_management.viewmodel.ForgotPinFragmentViewModel
import com.zalmevex.africa.selfcare.utils.AppUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ForgotPinFragment : HiltBaseBottomSheet<ForgotPinFragmentViewModel, ForgotPinFragmentBinding>() {
    override fun getViewModelClass() = ForgotPinFragmentViewModel::class.java
    override fun getLayoutId() = R.layout.forgot_pin_fragment

    override fun setupViews() {
        binding.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The number given to each handler picks its branch in ForgotPinClickHandler: 0 back, 5
        // toast, 6 hide keyboard, 7 care dialog, 8 dial, 9 info dialog, 1 agent locator, 2 new
        // PIN, 3 fill spinner, 4 select question.
        viewModel.resetEventView
            .observe(viewLifecycleOwner, FunctionObserver(9, ForgotPinClickHandler(this, 0)))
        viewModel.messageEvents
            .observe(viewLifecycleOwner, FunctionObserver(9, ForgotPinClickHandler(this, 5)))
        viewModel.refreshEvents
            .observe(viewLifecycleOwner, FunctionObserver(9, ForgotPinClickHandler(this, 6)))
        viewModel.questionLiveData
            .observe(viewLifecycleOwner, FunctionObserver(9, ResultObserver(0)))
        viewModel.answerLiveData
            .observe(viewLifecycleOwner, FunctionObserver(9, ResultObserver(1)))
        viewModel.successEvent
            .observe(viewLifecycleOwner, FunctionObserver(9, ForgotPinClickHandler(this, 7)))
        viewModel.navigateEvent
            .observe(viewLifecycleOwner, FunctionObserver(9, ForgotPinClickHandler(this, 8)))
        viewModel.noQuestionsDialogEvent
            .observe(viewLifecycleOwner, FunctionObserver(9, ForgotPinClickHandler(this, 9)))
        viewModel.validationEvent
            .observe(viewLifecycleOwner, FunctionObserver(9, ForgotPinClickHandler(this, 1)))
        viewModel.submitEventView
            .observe(viewLifecycleOwner, FunctionObserver(9, ForgotPinClickHandler(this, 2)))
        // This second observer on questionLiveData rebuilds the spinner list each time the
        // questions change.
        viewModel.questionLiveData
            .observe(viewLifecycleOwner, FunctionObserver(9, ForgotPinClickHandler(this, 3)))
        viewModel.mismatchEvent
            .observe(viewLifecycleOwner, FunctionObserver(9, ForgotPinClickHandler(this, 4)))

        // This runs on every view creation, so questions reload each time the view is built;
        // enabledFlag is set only on the online path.
        requireActivity().let {
            if (AppUtils.isNetworkAvailable(it)) {
                viewModel.enabledFlag.set(true)
                SecurityQuestionUtils.loadAllSecurityQuestions(viewModel.questionTrigger, true)
            } else {
                viewModel.showNoConnectionError()
            }
        }
    }
}
