package app.databinding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import callback.LifecycleBinder
import callback.OnClickHandler

/**
 * Text-change callback of a binding, created with the binding as [target] and the id the binding
 * dispatches on. Each change is passed on once, with the new text: by onTextChanged, or by
 * afterTextChanged when onTextChanged was not called for it (the adapter only in the after slot);
 * beforeTextChanged passes nothing on, the text not being changed yet. A LifecycleBinder gets the
 * new text, an OnClickHandler gets [sourceId].
 */
open class TaggedAdapter(@JvmField var target: Any?, @JvmField val sourceId: Int) : TextWatcher {

    constructor(sourceId: Int) : this(null, sourceId)

    /** Whether onTextChanged has passed on the change under way, so afterTextChanged doesn't pass it on again. */
    private var passedOn = false

    private fun dispatch(text: CharSequence?, view: View?) {
        when (val t = target) {
            is LifecycleBinder -> t.onTextChanged(text ?: "")
            is OnClickHandler -> t.onClick(sourceId, view)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { passedOn = false }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = dispatch(s, null).also { passedOn = true }

    override fun afterTextChanged(s: Editable?) { if (!passedOn) dispatch(s, null) }
}
