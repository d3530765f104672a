/*
 * Shows a nickname entry dialog backed by an activity-scoped NickNameViewModel. Once the view
 * exists, it seeds the view model from the arguments and observes three streams. A message event
 * dismisses the dialog. A non-null nickname result goes to FavouritesSharedViewModel's navigation
 * event before the dialog dismisses. Toast events are shown as toasts.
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
import app.binding.ViewUtils
import app.databinding.PinEntryBinding
import app.favourites.viewmodel.NickNameViewModel
import app.notify.BooleanUtils
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.feature.favourites.viewmodel.FavouritesSharedViewModel
import factory.ViewModelFactory
import ui.ResultFragment

class NickNameDialog : ResultFragment() {

    private lateinit var binding: PinEntryBinding

    private val repository: ViewModelFactory by lazy {
        val db = AppDatabase.getInstance(requireContext().applicationContext)
        ViewModelFactory(db)
    }

    /**
     * The JVM getter is renamed so that it does not clash with the explicit getViewModel() below.
     */
    @get:JvmName("viewModelValue") private val viewModel: NickNameViewModel by lazy {
        ViewModelProvider(requireActivity(), repository)[NickNameViewModel::class.java]
    }

    private val favouritesViewModel: FavouritesSharedViewModel by lazy {
        // This uses the default factory, unlike viewModel, and is shared with anything else in the
        // activity that asks for this class.
        ViewModelProvider(requireActivity())[FavouritesSharedViewModel::class.java]
    }

    fun getViewModel(): NickNameViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            2131558541,
            null,
            false
        )
        binding.setViewModel(getViewModel())
        dialog?.apply {
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing nickname argument seeds an empty string.
        viewModel.updateNickName(arguments?.getString("INTENT_NICK_NAME").orEmpty())
        // getBoolean runs only when arguments exist. Otherwise the value is null and goes through
        // BooleanUtils.orFalse.
        viewModel.isSubmitting =
            BooleanUtils.orFalse(arguments?.getBoolean("INTENT_SAME_NICK_NAME_ALLOWED"))
        getViewModel().messageEventsView.observe(viewLifecycleOwner) {
            dismiss()
        }
        getViewModel().nickNameResultView.observe(viewLifecycleOwner) {
            // A null result is ignored and the dialog stays open.
            it?.let {
                // The keyboard is hidden while the view still exists, before the result is
                // forwarded and the dialog closes.
                this.view?.let { root -> ViewUtils.hideKeyboard(root) }
                this.favouritesViewModel.navigationEvent.postValue(it)
                dismiss()
            }
        }
        getViewModel().toastEvents.observe(viewLifecycleOwner) {
            ViewUtils.showToast(it, requireContext(), 1)
        }
    }
}
