/*
 * One focus listener whose behaviour depends on kind. Kind 0 treats target as a
 * TransactionHistoryFragment and keeps its search state in step with focus. Kind 1 treats target
 * as an array of EditText fields and hides the soft keyboard once none of them holds focus.
 */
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
        val target = this.target
        when (this.kind) {
            0 -> {
                val fragment = target as TransactionHistoryFragment
                // With an empty query, the focus flag is saved and the shown list is refilled from
                // allItems, which undoes any filtering. With a non-empty query, the flag is left
                // as it was, and the query is cleared without submitting only if that flag is
                // already false.
                if (fragment.binding.searchView.query.length == 0) {
                    fragment.userViewModel.searchFocused.set(hasFocus)
                    val historyViewModel = fragment.historyViewModel
                    val list = historyViewModel.displayedItems
                    list.clear()
                    val transactionDateElements = historyViewModel.allItems
                    list.addAll(transactionDateElements)
                } else if (!fragment.userViewModel.searchFocused.get()) {
                    fragment.binding.searchView.setQuery("", false)
                }
            }
            1 -> {
                // Keep the keyboard open while any of the fields still has focus
                for (field in target as Array<EditText>) {
                    if (field.hasFocus()) return
                }
                // This is reached only when the loop finds no focused field. A null
                // InputMethodManager skips the call.
                androidx.core.content.ContextCompat.getSystemService(view.context, InputMethodManager::class.java)
                    ?.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }
}
