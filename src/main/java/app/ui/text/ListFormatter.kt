package app.ui.text

import android.text.Editable
import android.text.Spanned

/**
 * One open HTML list (<ul_a> or <ol_a>) for HtmlListTagHandler. An item start is marked by
 * attaching the formatter itself as a zero-length span; at the item's end the handler finds that
 * mark, removes it and puts [createSpans] over the item's text.
 */
abstract class ListFormatter {

    /** Starts an item on a new line and marks where it begins. */
    open fun appendItemPrefix(text: Editable) {
        if (text.isNotEmpty() && text[text.length - 1] != '\n') {
            text.append("\n")
        }
        val len = text.length
        text.setSpan(this, len, len, Spanned.SPAN_MARK_MARK)
    }

    /** The spans for one item at the given nesting level (1 for a top-level list). */
    abstract fun createSpans(nestingLevel: Int): Array<Any>
}
