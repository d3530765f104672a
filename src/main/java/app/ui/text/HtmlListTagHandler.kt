/*
 * Lets Html render ul_a, ol_a and li_a tags as lists. Opening a list tag pushes a formatter onto a
 * stack and closing pops it, so the top is the innermost list. An opening li_a asks that formatter
 * for its prefix; a closing li_a ends the item with a newline and lays the formatter's spans over
 * the item text. Other tags are only logged.
 */
package app.ui.text

import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.BulletSpan
import android.util.Log
import org.xml.sax.XMLReader
import java.util.Stack

// HtmlListTagHandler — HTML 标签处理器
// 支持 <ol_a>、<ul_a>、<li_a> 等自定义 HTML 标签的解析
class HtmlListTagHandler : Html.TagHandler {

    // openLists — 嵌套列表格式栈
    private val openLists = Stack<ListFormatter>()

    override fun handleTag(
        opening: Boolean,
        tag: String,
        output: Editable,
        xmlReader: XMLReader
    ) {
        if (tag.equals("ul_a", ignoreCase = true)) {
            if (opening) {
                openLists.push(UnorderedListHandler())
            } else {
                openLists.pop()
            }
        } else if (tag.equals("ol_a", ignoreCase = true)) {
            if (opening) {
                // 有序列表从 1 开始编号
                openLists.push(OrderedListHandler().apply { nextIndex = 1 })
            } else {
                openLists.pop()
            }
        } else if (tag.equals("li_a", ignoreCase = true)) {
            if (opening) {
                // An li_a outside any list throws EmptyStackException from peek.
                openLists.peek().appendItemPrefix(output)
            } else {
                val listItemHandler = openLists.peek()
                // 列表项结束时确保以换行结尾
                if (output.length > 0 && output[output.length - 1] != '\n') {
                    output.append("\n")
                }
                // Nesting depth is the stack size, so a list inside a list gets level 2.
                val spans = listItemHandler.createSpans(openLists.size)
                val start = output.length
                val end = output.length
                // The last ListFormatter span in the text is taken as this item's start mark and
                // then removed, so a later item cannot match it.
                val effectiveSpans = output.getSpans(0, end, ListFormatter::class.java)
                val lastSpan = if (effectiveSpans.isNotEmpty()) {
                    effectiveSpans[effectiveSpans.size - 1]
                } else {
                    null
                }
                val spanStart = output.getSpanStart(lastSpan)
                output.removeSpan(lastSpan)
                // An item whose mark sits at the current end is empty and gets no spans.
                if (spanStart != start) {
                    for (span in spans) {
                        output.setSpan(span, spanStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        } else {
            Log.d("TagHandler", "Found an unsupported tag $tag")
        }
    }

    companion object {
        // bulletSpan — 项目符号 span（间距 20px）
        val bulletSpan = BulletSpan(20)
    }
}
