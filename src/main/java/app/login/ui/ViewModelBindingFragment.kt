package app.login.ui

import androidx.databinding.ViewDataBinding
import app.resources4.BaseBindingFragment
import app.resources4.HomeViewModel

/**
 * A binding fragment whose only view setup is handing its view model to the binding:
 * bindViewModel runs right after the layout is inflated.
 */
abstract class ViewModelBindingFragment<VM : HomeViewModel, VB : ViewDataBinding> : BaseBindingFragment<VM, VB>() {

    abstract fun bindViewModel()

    override fun setupViews() {
        bindViewModel()
    }
}
