package app.wellanor.ui

import androidx.lifecycle.Observer

/**
 * Observer of a wallet screen's mapped master-data LiveData ([kind] names the list: 4 ID types,
 * 5 nature of business, 6 source of wealth). The mapping itself fills the options, so the
 * observer only keeps the LiveData active while the view lives.
 */
class DialogUtils(val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {}
}
