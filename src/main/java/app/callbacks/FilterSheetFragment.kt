/*
 * Shows a bottom sheet of payment options whose layout is data-bound to the activity-scoped
 * TransactionDaysViewModel, so choices made in the sheet reach the same instance the host activity
 * uses. onCreate sets the style before the dialog is built, then onCreateView inflates and binds
 * the layout.
 */
package app.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.PaymentOptionsBinding
import app.resources4.BaseBottomSheetDialogFragment
import app.transactionhistory2.TransactionDaysViewModel
import com.zalmevex.africa.selfcare.R

class FilterSheetFragment : BaseBottomSheetDialogFragment() {

    val viewModel: TransactionDaysViewModel by activityViewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.ThemeOverlay_App_BottomSheetDialog
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: PaymentOptionsBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.payment_options, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Starts the group with no option checked each time the view is created.
        binding.optionsGroup.clearCheck()
        return binding.root
    }
}
