package app.callbacks

// Library-internal branches moved unchanged out of FocusChangeListener.kt. R8 had merged the focus
// listeners of Material's TextInputLayout end-icon delegates (kind 2 and the else branch) into
// that class; only library code creates them.
// This file is kept out of the build (not listed in build/sources.txt).

import com.google.android.material.textfield.c_2
import com.google.android.material.textfield.i_2

private fun focusChangeListenerLibraryCases(kind: Int, binding: Any, hasFocus: Boolean) {
        when (kind) {
            2 -> {
                val b = binding as c_2
                b.t(b.u())
            }
            else -> {
                // Focus is stored before q() runs; losing focus also calls t(false) and then
                // clears m.
                val b = binding as i_2
                b.l = hasFocus
                b.q()
                if (!hasFocus) {
                    b.t(false)
                    b.m = false
                }
            }
        }
}
