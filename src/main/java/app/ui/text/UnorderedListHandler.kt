package app.ui.text

import android.text.style.BulletSpan
import android.text.style.LeadingMarginSpan

/** Formats the items of a <ul_a> list: indented by nesting level, each with a bullet. */
class UnorderedListHandler : ListFormatter() {

    override fun createSpans(nestingLevel: Int): Array<Any> {
        // The bullet's gap shrinks for nested lists so the nested bullets line up under the text.
        var bulletMargin = 40
        if (nestingLevel > 1) {
            bulletMargin = 40 - HtmlListTagHandler.bulletSpan.getLeadingMargin(true)
            if (nestingLevel > 2) {
                bulletMargin -= (nestingLevel - 2) * 40
            }
        }
        return arrayOf(LeadingMarginSpan.Standard(40 * (nestingLevel - 1)), BulletSpan(bulletMargin))
    }
}
