/*
 * Turns raw strings into display text for both Compose and Android views. Compose text is built
 * with AnnotatedString.Builder extensions that push a SpanStyle, append text and pop the style, so
 * each run carries its own color, size and weight. The naira formatter and the HTML converter both
 * build on this. Plain String helpers format amounts, mask values, tidy names and resolve a value
 * or string resource id against a View's resources.
 */
package app.binding

import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import app.graphics.ArcDefaults
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.AnnotatedString.Builder
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import java.text.NumberFormat
import java.util.Locale

object TextFormat {

    inline fun Builder.appendStyledText(
        text: String,
        color: Color,
        fontWeight: FontWeight,
        fontSize: TextUnit
    ) {
        // pushStyle returns the style's index; popping that index in finally keeps the style from
        // leaking onto later appends, even if append throws.
        val index = pushStyle(
            SpanStyle(color = color, fontSize = fontSize, fontWeight = fontWeight)
        )
        try {
            append(text)
        } finally {
            pop(index)
        }
    }

    /**
     * Size is fixed at 14.sp and weight at normal, so only the text and color vary.
     */
    inline fun Builder.appendDefaultText(
        text: String,
        color: Color
    ) = appendStyledText(
        text = text, color = color,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal
    )

    /**
     * For setting naira and Unlimited values in inline
     * text
     */
    fun formatNairaAmount(v: String?): AnnotatedString {
        val builder = Builder()
        if (v != null) {
            // "Unlimited" is shown as a single highlighted run with no currency sign; null gives
            // an empty AnnotatedString.
            when (v) {
                "Unlimited" -> builder.appendStyledText(
                    color = ArcDefaults.highlight,
                    text = v,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )

                else -> {
                    builder.appendStyledText(
                        color = ArcDefaults.highlight,
                        text = "\u20a6 ",
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    // The amount is parsed as a Double and grouped with the en-NG locale, so
                    // "1500.5" gives "₦ 1,500.5"; text that does not parse shows as "0".
                    builder.appendStyledText(
                        color = ArcDefaults.body,
                        text = Locale("en", "NG").let {
                            NumberFormat.getNumberInstance(it)
                                .format(v.toDoubleOrNull() ?: 0.0)
                        },
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
        }
        return builder.toAnnotatedString()
    }

    /**
     * Uses US grouping with at least two fraction digits and the default maximum of three. For
     * example, "1234.5" becomes "1,234.50" and "1234.5678" becomes "1,234.568"; null or
     * unparseable input gives "0.00".
     */
    fun formatAmountWithDecimals(v: String?): String = NumberFormat
        .getNumberInstance(Locale.US)
        .apply { minimumFractionDigits = 2 }
        .format(v?.toDoubleOrNull() ?: 0.0)

    /** An amount as shown in balances and totals: same as [formatAmountWithDecimals]. */
    fun formatAmount(v: String?): String = formatAmountWithDecimals(v)

    /**
     * Every character except the last two becomes X, so "123456" becomes "XXXX56"; strings of two
     * characters or fewer are unchanged, and null gives "".
     */
    fun maskAllButLast(value: String?) = buildString {
        value?.forEachIndexed { i, c ->
            if (i >= value.length - 2) append(c)
            else append("X")
        }
    }

    /**
     * A name as shown on the profile: each word with a capital first letter and the rest lower
     * case, e.g. "jOHN paul" -> "John Paul"; null gives "".
     */
    fun formatName(value: String?): String =
        value?.trim()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() }
            ?.joinToString(" ") { word -> word.lowercase().replaceFirstChar { it.uppercaseChar() } }
            ?: ""

    /**
     * Resolves values the same way as the snackbar helpers, but through the given view's resources
     * rather than the app-wide ones.
     */
    fun forString(view: View, v: Any?): String {
        // Fallback text for missing or unresolvable values
        val defaultValue = view.resources.getString(2132019229)
        return when (v) {
            null -> defaultValue
            is String -> v
            is Int -> try {
                view.resources.getString(v)
            } catch (e: Resources.NotFoundException) {
                defaultValue
            }
            else -> view.resources.getString(2132019229)
        }
    }

    /**
     * False for both null and "", and true for any other string, including one of only whitespace.
     */
    fun hasText(value: String?): Boolean = !value.isNullOrEmpty()

    /** Same check as [hasText], under the names other callers use. */
    fun isNotEmpty(value: String?): Boolean = hasText(value)

    fun isNotNullOrEmpty(value: String?): Boolean = hasText(value)

    /**
     * Converts HTML into styled text, keeping bold, italic, underline,
     * strikethrough and foreground color spans. Falls back to the raw
     * text if the spans cannot be applied.
     */
    fun String.htmlToAnnotatedText(): AnnotatedString {
        val spanned: Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
        return try {
            val builder = Builder()
            // Span positions are measured against spanned.toString(), so appending that exact text
            // keeps every span's start and end valid in the builder.
            val plainText = spanned.toString()
            builder.append(plainText)
            val spans = spanned.getSpans(0, plainText.length, Any::class.java)
            for (span in spans) {
                val start = spanned.getSpanStart(span)
                val end = spanned.getSpanEnd(span)
                // Span types not listed here are dropped without styling, as are StyleSpans other
                // than plain bold or plain italic, such as bold-italic.
                when (span) {
                    is StyleSpan -> when (span.style) {
                        Typeface.BOLD -> builder.addStyle(
                            SpanStyle(fontWeight = FontWeight.Bold), start, end
                        )
                        Typeface.ITALIC -> builder.addStyle(
                            SpanStyle(fontStyle = FontStyle(1)), start, end
                        )
                    }
                    is UnderlineSpan -> builder.addStyle(
                        SpanStyle(textDecoration = TextDecoration.Underline), start, end
                    )
                    is ForegroundColorSpan -> builder.addStyle(
                        SpanStyle(color = Color(span.foregroundColor)), start, end
                    )
                    is StrikethroughSpan -> builder.addStyle(
                        SpanStyle(textDecoration = TextDecoration.LineThrough), start, end
                    )
                }
            }
            builder.toAnnotatedString()
        } catch (e: Exception) {
            // On any failure, the original HTML source is returned unstyled, tags included.
            val builder = Builder()
            builder.append(this)
            builder.toAnnotatedString()
        }
    }
}
