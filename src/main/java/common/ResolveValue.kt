package common

import androidx.databinding.ObservableField
import app.resources4.HomeViewModel

/** The text this label holds: a String as it is, a string resource id resolved, else "". */
fun ObservableField<*>?.resolveValue(): String = HomeViewModel.resolveText(this)
