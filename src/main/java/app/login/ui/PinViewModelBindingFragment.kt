package app.login.ui

import androidx.databinding.ViewDataBinding
import app.resources4.HomeViewModel

/** The binding fragment of the forgot-PIN screens; set up as ViewModelBindingFragment. */
abstract class PinViewModelBindingFragment<VM : HomeViewModel, VB : ViewDataBinding> : ViewModelBindingFragment<VM, VB>()
