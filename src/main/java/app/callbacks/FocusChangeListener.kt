package app.callbacks

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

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
                if (b.binding.searchView.query.length == 0) {
                    b.userViewModel.searchFocused.set(hasFocus)
                    val historyViewModel = b.historyViewModel
                    val list = historyViewModel.displayedItems
                    list.clear()
                    val transactionDateElements = historyViewModel.allItems
                    list.addAll(transactionDateElements)
                } else if (!b.userViewModel.searchFocused.get()) {
                    b.binding.searchView.setQuery("", false)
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
        }
    }
}
