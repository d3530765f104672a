/*
 * Writes numbered prefixes such as "1. " after the base prefix and advances nextIndex each item.
 */
package app.ui.text

import android.text.Editable
import android.text.style.LeadingMarginSpan

// OrderedListHandler — 有序列表格式处理器
// 处理 <ol_a> 标签解析，自动递增序号编号；继承自 ListFormatter
class OrderedListHandler : ListFormatter() {

    var nextIndex: Int = 0

    override fun appendItemPrefix(text: Editable) {
        super.appendItemPrefix(text)
        text.append(Integer.toString(nextIndex++)).append(". ")
    }

    override fun createSpans(nestingLevel: Int): Array<Any> {
        // Level 1 gives indent 0 and every deeper level gives 40, e.g. level 3: 80 − 40.
        var indent = (nestingLevel - 1) * 40
        if (nestingLevel > 2) {
            indent -= (nestingLevel - 2) * 40
        }
        return arrayOf<Any>(LeadingMarginSpan.Standard(indent))
    }
}
