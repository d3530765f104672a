package app.notify

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.zalmevex.africa.selfcare.App
import java.util.IllegalFormatException

/**
 * Turns the text values that view models hold into display strings. A value is a string resource
 * id (Int), a CharSequence, or null (the empty string); anything else is shown through toString().
 * The owner only supplies the Context: a Context, a Fragment, a View, or anything else (the
 * application context is used then).
 */
object StringResolver {

    @JvmStatic
    fun contextOf(owner: Any?): Context = when (owner) {
        is Context -> owner
        is Fragment -> owner.context ?: App.appContext
        is View -> owner.context
        else -> App.appContext
    }

    /** Resolves [value] and, when [args] are given, fills them into it as format arguments. */
    @JvmStatic
    fun resolve(owner: Any?, value: Any?, vararg args: Any?): String {
        val text = when (value) {
            null -> return ""
            is LiveData<*> -> return resolve(owner, value.value, *args)
            is Int -> if (value == 0) return "" else contextOf(owner).getString(value)
            is CharSequence -> value.toString()
            else -> value.toString()
        }
        if (args.isEmpty()) return text
        // A text that does not take these arguments is shown unformatted.
        return try {
            String.format(text, *args)
        } catch (e: IllegalFormatException) {
            text
        }
    }

    @JvmStatic
    fun displayMessage(owner: Any?, value: Any?): String = resolve(owner, value)

    @JvmStatic
    fun format(owner: Any?, template: Any?, vararg args: Any?): String = resolve(owner, template, *args)

    /** Resolves the current value of [source] (a LiveData, or the value itself). */
    @JvmStatic
    fun observe(owner: Any?, source: Any?): String = resolve(owner, source)

    @JvmStatic
    @JvmOverloads
    fun getString(owner: Any?, value: Any?, args: Array<Any?>? = null): String =
        if (args == null) resolve(owner, value) else resolve(owner, value, *args)

    @JvmStatic
    fun getStringFromResId(owner: Any?, resId: Int?): String = resolve(owner, resId)

    @JvmStatic
    fun resolveString(owner: Any?, value: Any?): String = resolve(owner, value)

    @JvmStatic
    fun resolveText(owner: Any?, value: Any?): String = resolve(owner, value)

    @JvmStatic
    fun getLocalizedString(owner: Any?, value: Any?): String = resolve(owner, value)

    @JvmStatic
    fun getLocalizedText(owner: Any?, value: Any?): String = resolve(owner, value)

    @JvmStatic
    fun getDisplayText(owner: Any?, value: Any?): String = resolve(owner, value)

    @JvmStatic
    fun getDisplayTitle(owner: Any?, value: Any?): String = resolve(owner, value)

    @JvmStatic
    fun getTitleText(owner: Any?, value: Any?): String = resolve(owner, value)
}

/** Resolves [value] against the Context of [owner]; see [StringResolver.resolve]. */
fun resolve(owner: Any?, value: Any?): String = StringResolver.resolve(owner, value)

/** Resolves this text value against the Context of [owner]. */
@JvmName("resolveText")
fun Any?.resolve(owner: Any?): String = StringResolver.resolve(owner, this)

/** Fills [args] into the [template] text (a resource id or a string). */
fun getStringResolver(template: Any?, vararg args: Any?): String =
    StringResolver.resolve(App.appContext, template, *args)


/** This string resource id as display text, in the app's current language. */
fun Int.localisedValue(): String = StringResolver.resolve(null, this)
