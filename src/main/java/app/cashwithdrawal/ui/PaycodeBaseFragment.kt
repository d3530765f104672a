package app.cashwithdrawal.ui

import androidx.databinding.ViewDataBinding
import app.resources4.HomeViewModel
import app.ui.flow.BaseViewModelFragment

/** Base of the paycode withdrawal screen: [bindModel] hands the view model to the binding once the layout is inflated. */
abstract class PaycodeBaseFragment<VM : HomeViewModel, B : ViewDataBinding> : BaseViewModelFragment<VM, B>() {

    abstract fun bindModel()

    override fun bindViewModel() = bindModel()
}
