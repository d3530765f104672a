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
        viewBinding.executePendingBindings()

        // Every refresh event hides the keyboard; bound to the view lifecycle so destroyed views
        // stop observing.
        viewModel.refreshEvents.observe(viewLifecycleOwner) { event ->
            hideKeyboard()
        }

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
