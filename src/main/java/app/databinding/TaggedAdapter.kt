package app.databinding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import callback.LifecycleBinder
import callback.OnClickHandler

/**
 * Text-change callback of a binding, created with the binding as [target] and the id the binding
 * dispatches on. Whichever watcher slot it is put in (before, on or after), each change is passed
 * on: a LifecycleBinder gets the new text, an OnClickHandler gets [sourceId].
 */
open class TaggedAdapter(@JvmField var target: Any?, @JvmField val sourceId: Int) : TextWatcher {

    constructor(sourceId: Int) : this(null, sourceId)

    private fun dispatch(text: CharSequence?, view: View?) {
        when (val t = target) {
            is LifecycleBinder -> t.onTextChanged(text ?: "")
            is OnClickHandler -> t.onClick(sourceId, view)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = dispatch(s, null)

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = dispatch(s, null)

    override fun afterTextChanged(s: Editable?) = dispatch(s, null)
}
