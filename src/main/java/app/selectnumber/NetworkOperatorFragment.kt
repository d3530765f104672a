package app.selectnumber

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.purchase.BuyBundleViewModel
import com.zalmevex.africa.selfcare.presentation.buybundle.viewmodel.SelectBundleFragmentViewModel

/**
 * Lets the user pick the network operator for a bundle purchase. On confirm (ViewActionCallback
 * case 11) the picked biller is copied into the shared purchase state and the fragment is popped.
 */
class NetworkOperatorFragment : Fragment() {

    // The purchase state shared by the bundle screens of the activity; callers read viewModel.value.
    val viewModel: Lazy<BuyBundleViewModel> = activityViewModels()

    // The bundle screen's model, which holds the biller picked here.
    @get:JvmName("buyBundleVmValue") private val buyBundleVm: SelectBundleFragmentViewModel by activityViewModels()

    fun getBuyBundleVm(): SelectBundleFragmentViewModel = buyBundleVm
}
