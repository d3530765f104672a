package app.ui.flow

import androidx.databinding.ViewDataBinding
import app.resources4.HomeViewModel

/**
 * Base of the data-binding screens with one fragment-scoped view model: the layout comes from
 * getLayoutId(), the view model class from getViewModelClass(), and [bindViewModel] hands the view
 * model to the binding once the layout is inflated (screens may override setupViews() instead).
 */
abstract class BaseViewModelFragment<VM : HomeViewModel, B : ViewDataBinding> : HiltBaseFragment<VM, B>() {

    open fun bindViewModel() {}

    override fun setupViews() {
        bindViewModel()
    }

    @JvmName("requireViewModel")
    fun getViewModel(): VM = viewModel

    @JvmName("requireBinding")
    fun getBinding(): B = binding
}
