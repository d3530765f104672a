/*
 * Shows a success message and leaves the PIN flow when the view model signals completion. The
 * toolbarMode read from arguments decides two things: whether the activity's action bar is hidden
 * while this screen is resumed, and where the exit event leads. For onboarding it opens the
 * pin_set deep link; otherwise it navigates up from the grandparent fragment and finishes the
 * activity.
 */
package app.pin.fragments

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.databinding.SuccessBinding
import app.navigation.AppNavigator
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.presentation.pin_management.viewmodel.SuccessFragmentViewModel

class SuccessFragment : HiltBaseListFragment<SuccessFragmentViewModel, SuccessBinding>() {
    /**
     * Set from the hideToolbar argument in onViewCreated, which runs before onResume, so the first
     * resume already sees it.
     */
    var toolbarMode = ""

    override fun getLayoutId(): Int = R.layout.success
    override fun getViewModelClass(): Class<SuccessFragmentViewModel> = SuccessFragmentViewModel::class.java

    override fun setupViews() {
        binding.viewModel = viewModel
    }

    override fun onResume() {
        super.onResume()
        // Hide here and show in onStop are paired, so the bar returns whenever the screen stops.
        // Both !! require an AppCompatActivity with a support action bar.
        if (toolbarMode == "MANAGE_ACCOUNT" || toolbarMode == "ONBOARDING") {
            val activity = (activity as AppCompatActivity?)!!
            val actionBar = activity.supportActionBar!!
            actionBar.hide()
        }
    }

    override fun onStop() {
        super.onStop()
        if (toolbarMode == "MANAGE_ACCOUNT" || toolbarMode == "ONBOARDING") {
            val activity = (activity as AppCompatActivity?)!!
            val actionBar = activity.supportActionBar!!
            actionBar.show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            toolbarMode = it.getString("hideToolbar", "")
            val successMsg: String = it.getString("successMsg", null)
            // set() notifies the bound title; assigning .value would write the field unnoticed.
            viewModel.successMessage.set(successMsg)
        }
        viewModel.successPinEventView.observe(viewLifecycleOwner, Observer {
            if (toolbarMode == "ONBOARDING") {
                AppNavigator.navigate(requireActivity(), DeepLinkUris.buildUriWithBundle("pin_set", Bundle()), null)

            } else {
                // Requires this fragment to be nested two levels deep; requireParentFragment
                // throws otherwise.
                requireParentFragment().requireParentFragment().findNavController()
                    .navigateUp()
                requireActivity().finish()
            }
        })
    }
}
