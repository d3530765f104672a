/*
 * Shows the next-of-kin form bound to NextOfKinViewModel and wires five event streams to
 * AlleRixCallback branches: two from that view model and three from the activity-scoped
 * TransferViewModel. Once the observers are registered, it opens a PIN sheet in fetch mode when a
 * network is available, or reports a connection error instead.
 */
package allerix

import app.ui.flow.BaseViewModelFragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.databinding.ActionCardBinding
import app.kin.NextOfKinViewModel
import app.payment.deeplink.TransferViewModel
import app.payment.ui.VerifyPinBottomSheet
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.transfermoney.enums.VerifyPinFlowType
import com.zalmevex.africa.selfcare.utils.AppUtils

class AlleRixFragment : BaseViewModelFragment<NextOfKinViewModel, ActionCardBinding>() {

    override fun getLayoutId() = R.layout.layout_next_of_kin

    override fun getViewModelClass() = NextOfKinViewModel::class.java

    /**
     * activityViewModels returns the instance held by the host activity, so it outlives this
     * fragment's view and is shared with the activity's other fragments.
     */
    val transferViewModel: TransferViewModel by activityViewModels()

    override fun setupViews() {
        // Hands the view model to the binding so that layout expressions can read it.
        binding.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observe events
        viewModel.bundleOptions.observe(viewLifecycleOwner, AlleRixCallback(this, 0))

        // Ids 0 to 4 pick the matching branch in AlleRixCallback; observing with
        // viewLifecycleOwner stops the callbacks once the view is destroyed.
        viewModel.amountOptions.observe(viewLifecycleOwner, AlleRixCallback(this, 1))

        // Id 2 expects FetchAlleRixResponse events and id 3 expects UpdateAlleRixResponse events;
        // the other ids expect Unit.
        transferViewModel.balanceEvent.observe(viewLifecycleOwner, AlleRixCallback(this, 2))

        transferViewModel.historyEvent.observe(viewLifecycleOwner, AlleRixCallback(this, 3))

        // Id 4 has no branch of its own and falls to the else case, which finishes the activity.
        transferViewModel.dismissEvent.observe(viewLifecycleOwner, AlleRixCallback(this, 4))


        // Checked on every view creation, so recreating the view, as after rotation, opens the
        // fetch sheet again.
        val isInternetAvailable = AppUtils.isNetworkAvailable(requireActivity())
        if (isInternetAvailable) {
            // Shown on the activity's fragment manager rather than this fragment's child manager,
            // so the sheet is not tied to this fragment's lifecycle.
            val bottomSheet = VerifyPinBottomSheet()
            val bottomSheetBundle = Bundle().apply {
                putInt("INTENT_VERIFY_PIN_FLOW_TYPE", VerifyPinFlowType.FETCH_KIN_DETAILS.id)
            }
            bottomSheet.arguments = bottomSheetBundle
            bottomSheet.show(requireActivity().supportFragmentManager, bottomSheet.tag)
        } else {
            viewModel.showNoConnectionError()
        }
    }
}
