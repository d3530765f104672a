package app.resources4

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import android.app.Activity
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.utils.DialogUtils

abstract class BaseBindingFragment<VM : HomeViewModel, VB : ViewDataBinding> : Fragment() {

    lateinit var viewModel: VM
    lateinit var viewBinding: VB

    /** The same binding under the name most screens use. */
    val binding: VB
        get() = viewBinding

    abstract fun getLayoutId(): Int
    abstract fun getViewModelClass(): Class<VM>
    abstract fun setupViews()

    open fun shouldInterceptBack(): Boolean = false

    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so it is not shared with sibling fragments.
        viewModel =
            ViewModelProvider(this
            )[getViewModelClass().kotlin]
    }

    
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false; the fragment manager adds the root to container.
        viewBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        viewBinding.lifecycleOwner = this
        // Runs after inflation and lifecycleOwner, so views can already read viewBinding.
        setupViews()
        return viewBinding.root
    }

    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.initialiseStaticDataListener()
        viewBinding.executePendingBindings()

        // Every refresh event hides the keyboard; bound to the view lifecycle so destroyed views
        // stop observing.
        viewModel.refreshEvents.observe(viewLifecycleOwner) { event ->
            hideKeyboard()
        }

    }

    /**
     * Shows [message] in a dialog with one button, [buttonText], over this activity. The dialog
     * cannot be cancelled; [onOk] runs when the button is pressed.
     */
    fun Activity.alert(message: String, buttonText: String, onOk: () -> Unit) {
        DialogUtils.showSingleButtonDialog(this, false, "", message, buttonText) { _, _ -> onOk() }
    }

    /** Shows this text in a dialog with an OK button over the screen's activity; see [alert]. */
    fun String.alert(onOk: () -> Unit) {
        requireActivity().alert(this, getString(R.string.ok), onOk)
    }

    fun hideKeyboard() {
        val view = requireActivity().currentFocus
        if (view != null) {
            val imm = requireActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
