/*
 * Hosts a support-request form built from dynamic views, which are added into viewContainer. Its
 * view model comes from two lazy initializers. onCreateView binds the layout and sets the
 * container. onViewCreated then reads the category ids from the arguments, creates the progress
 * dialog, attaches a HelpObserver to each stream with the kind that handles it, and loads tickets.
 * viewContainer is lateinit, so any dynamic view added before onCreateView throws.
 */
package app.helpsupport.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.databinding.AddMoneyAskFriendBaseBinding
import app.notify.StringResolver
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.utils.DialogUtils
import dynamicview.DynamicViewFragment
import dynamicview.ViewStateObserver
import helpandsupport.viewmodel.SupportRequestViewModel
import views.MvvmLinearLayout

class SupportFragment : DynamicViewFragment() {

    val viewModelFactory = lazy(ViewModelInitializer2(this, 0))

    /**
     * The view model initializer reads the factory holder, so the first view model access also
     * builds the factory.
     */
    val viewModelHolder = lazy(ViewModelInitializer2(this, 1))

    /**
     * The lazy holder caches the instance; only the cast runs again on each access.
     */
    val viewModel: SupportRequestViewModel
        get() = viewModelHolder.value as SupportRequestViewModel

    /**
     * Stays null until onViewCreated. The observers use ?. on it, so events that arrive earlier
     * skip the dialog.
     */
    var progressDialog: Dialog? = null

    lateinit var viewBinding: AddMoneyAskFriendBaseBinding

    lateinit var viewContainer: LinearLayout

    override fun addDynamicView(view: MvvmLinearLayout) {

        viewContainer.addView(view)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        viewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.add_money_ask_friend_base,
            container,
            false
        )
        // This is the first view model access, so the lazy initializers run here. The factory
        // needs requireContext, which works only while the fragment is attached.
        viewBinding.viewModel = viewModel
        viewBinding.lifecycleOwner = this

        viewContainer = viewBinding.layout
        // The fragment itself is the click listener for the button.
        viewBinding.button.setOnClickListener(this)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = arguments
        if (args != null) {
            // Missing keys fall back to empty strings.
            viewModel.categoryId = args.getString("INTENT_PARENT_ID", "")
            viewModel.subCategoryId = args.getString("INTENT_COMMENT", "")
        }
        progressDialog = DialogUtils.createProgressDialog(
            requireActivity(),
            StringResolver.getString(this, viewModel.messageLoading.get())
        )
        with(viewModel) {
            tickets.observe(viewLifecycleOwner, ViewStateObserver(10))
            srSubmitResult.observe(viewLifecycleOwner, ViewStateObserver(10))
            // Each kind number picks the matching branch of HelpObserver. The successEvents stream
            // (kind 6) uses the default branch, which validates the form and prepares the request.
            errorEvents.observe(viewLifecycleOwner, HelpObserver(this@SupportFragment, 0))
            navigationEvents.observe(
                viewLifecycleOwner,
                HelpObserver(this@SupportFragment, 1)
            )
            // Observed with viewLifecycleOwner, so this stream follows the view's lifecycle.
            pairEvents.observe(
                viewLifecycleOwner,
                HelpObserver(
                    this@SupportFragment,
                    2
                )
            )
            loadingEvents.observe(
                viewLifecycleOwner,
                HelpObserver(this@SupportFragment, 3)
            )
            toastEvents.observe(
                viewLifecycleOwner,
                HelpObserver(this@SupportFragment, 4)
            )
            categories.observe(
                viewLifecycleOwner,
                HelpObserver(this@SupportFragment, 5)
            )
            successEvents.observe(
                viewLifecycleOwner,
                HelpObserver(this@SupportFragment, 6)
            )
            description = StringResolver.getString(
                this@SupportFragment,
                this@SupportFragment.viewModel.descriptionLabel.get()
            )
            // Called after every observer is attached, so whatever the load posts reaches the
            // handlers above.
            loadTickets()
        }
    }

}
