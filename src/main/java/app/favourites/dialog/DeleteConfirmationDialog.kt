/*
 * Shows a delete confirmation dialog backed by an activity-scoped DeleteConfirmationViewModel.
 * onCreate fills the view model's label from the arguments, onCreateView inflates the layout and
 * attaches the view model, and onViewCreated observes its event stream for as long as the view
 * lives.
 */
package app.favourites.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.bundle.CaseConsumer
import app.databinding.DeleteConfirmationBinding
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.feature.favourites.viewmodel.DeleteConfirmationViewModel
import factory.ViewModelFactory
import ui.ResultFragment

class DeleteConfirmationDialog : ResultFragment() {

    private lateinit var binding: DeleteConfirmationBinding

    /**
     * This is built on first use, because requireContext fails before the fragment is attached.
     */
    private val repository: ViewModelFactory by lazy {
        val db = AppDatabase.getInstance(requireContext().applicationContext)
        ViewModelFactory(db)
    }

    private val viewModel: DeleteConfirmationViewModel by lazy {
        // Scoping to the activity means that fragments of the same activity that use this provider
        // share one instance.
        ViewModelProvider(requireActivity(), repository)[DeleteConfirmationViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments become empty strings. A name of "Home" and a number of "555" give
        // "Home (555)", and no arguments at all give " ()".
        val name = arguments?.getString("ARGUMENT_NAME").orEmpty()
        val number = arguments?.getString("ARGUMENT_PHONE_NUMBER").orEmpty()
        viewModel.selectedCount.set("$name ($number)")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            2131558540,
            null,
            false
        )
        binding.setViewModel(viewModel)
        dialog?.apply {
            window?.apply {
                // The transparent window background leaves only the layout's own shape visible.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.apply {
            // The window is set to full width with a height that fits the content, and this is
            // reapplied on every resume.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.event.observe(viewLifecycleOwner, CaseConsumer(this, 13))
    }
}
