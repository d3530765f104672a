package app.util2

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.databinding.InverseBindingListener

/** Binding adapters for the text of TextViews and EditTexts. */
object TextBindingAdapters {

    /** Sets the text only when it differs, so the cursor of an EditText being typed in stays. */
    @JvmStatic
    fun setText(view: TextView?, text: Any?) {
        if (view == null) return
        val newText: CharSequence = when (text) {
            null -> ""
            is CharSequence -> text
            else -> text.toString()
        }
        if (newText.toString() != view.text?.toString()) {
            view.text = newText
        }
    }

    @JvmStatic
    fun setTextOrGone(view: TextView?, text: CharSequence?) {
        if (view == null) return
        setText(view, text)
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    @JvmStatic
    fun getText(view: TextView?): String = view?.text?.toString() ?: ""

    @JvmStatic
    fun getTextString(view: TextView?): String = getText(view)

    @JvmStatic
    fun setMaxLength(view: TextView?, maxLength: Int) {
        if (view == null) return
        val others = view.filters.filter { it !is InputFilter.LengthFilter }
        view.filters = if (maxLength > 0) {
            (others + InputFilter.LengthFilter(maxLength)).toTypedArray()
        } else {
            others.toTypedArray()
        }
    }

    /**
     * Replaces the watcher this adapter put on view. before and on get the calls of the same
     * name; after is told of each change: a TextWatcher gets afterTextChanged, an
     * InverseBindingListener onChange, a function the new text.
     */
    @JvmStatic
    fun setTextWatcher(view: TextView?, before: Any?, on: Any?, after: Any?) {
        if (view == null) return
        (view.getTag(TAG_WATCHER) as? TextWatcher)?.let { view.removeTextChangedListener(it) }
        if (before == null && on == null && after == null) {
            view.setTag(TAG_WATCHER, null)
            return
        }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, afterCount: Int) {
                (before as? TextWatcher)?.beforeTextChanged(s, start, count, afterCount)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, beforeCount: Int, count: Int) {
                (on as? TextWatcher)?.onTextChanged(s, start, beforeCount, count)
            }

            @Suppress("UNCHECKED_CAST")
            override fun afterTextChanged(s: Editable?) {
                // A binding's inverse listener may also be a TextWatcher; as the listener it is told of the change.
                when (after) {
                    is InverseBindingListener -> after.onChange()
                    is TextWatcher -> after.afterTextChanged(s)
                    is Function1<*, *> -> (after as Function1<Any?, Any?>).invoke(s)
                }
            }
        }
        view.addTextChangedListener(watcher)
        view.setTag(TAG_WATCHER, watcher)
    }

    /** The view tag key under which the watcher is kept (outside the app and framework id ranges). */
    private const val TAG_WATCHER = android.R.id.text1 + 0x7f000000
}
