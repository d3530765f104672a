package app.callbacks

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.google.android.material.textfield.c_2
import com.google.android.material.textfield.i_2

class FocusChangeListener(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val view = v
        val binding = this.target
        when (this.kind) {
            0 -> {
                val b = binding as TransactionHistoryFragment
                // With an empty query, focus is mirrored into searchFocused and the full list is
                // restored. With a non-empty query it is cleared without submitting, but only once
                // searchFocused is false.
                if (b.getBinding().searchView.query.length == 0) {
                    b.getUserViewModel().searchFocused.update(hasFocus)
                    val historyViewModel = b.getHistoryViewModel()
                    val list = historyViewModel.items
                    list.clear()
                    val transactionDateElements = historyViewModel.allItems()
                    list.addAll(transactionDateElements)
                } else if (!b.getUserViewModel().searchFocused.value) {
                    b.getBinding().searchView.setQuery("", false)
                }
            }
            1 -> {
                // Keep the keyboard open while any of the fields still has focus
                for (focus in binding as Array<EditText>) {
                    if (focus.hasFocus()) return
                }
                // Reached only when none of the fields has focus.
                androidx.core.content.ContextCompat.getSystemService(view.context, InputMethodManager::class.java)
                    ?.hideSoftInputFromWindow(view.windowToken, 0)
            }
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
}
