/*
 * Shows a message either as a long Material snackbar or as a short toast, after turning a loose
 * value into display text. All three functions resolve the text the same way. Null, and any type
 * other than String or Int, yields a fixed fallback string resource. A String is shown as given.
 * An Int is read as a string resource id, with the same fallback when that id does not resolve.
 * Text comes from the app-wide AppResources, so the lookup needs no View or Context.
 */
package app.binding

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import app.host.ActivityHost
import com.zalmevex.africa.selfcare.utils.AppResources
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar
import java.io.Serializable

object SnackbarUtils {

    fun showSnackbar(view: View, v: Any?): Snackbar {
        val defaultValue = AppResources.resources.getString(2132019229)
        val text = when (v) {
            null -> defaultValue
            is String -> v
            is Int -> try {
                // An Int that is not a valid string id throws NotFoundException, which is caught
                // below so the fallback is shown instead of a crash.
                AppResources.resources.getString(v)
            } catch (e: Resources.NotFoundException) {
                defaultValue
            }
            else -> AppResources.resources.getString(2132019229)
        }
        // The snackbar is shown and then returned, so callers can still dismiss it or add an
        // action.
        return Snackbar.make(
            view, text,
            Snackbar.LENGTH_LONG
        ).apply { show() }
    }

    @SuppressLint("RestrictedApi")
    fun showSnackbarWithIcon(
        value: Any?,
        view: View,
        @DrawableRes icon: Int? = null
    ) {
        val defaultValue = AppResources.resources.getString(2132019229)
        val text = when (value) {
            null -> defaultValue
            is String -> value
            is Int -> try {
                AppResources.resources.getString(value)
            } catch (e: Resources.NotFoundException) {
                defaultValue
            }
            else -> AppResources.resources.getString(2132019229)
        }
        Snackbar.make(
            view,
            text,
            Snackbar.LENGTH_LONG
        ).apply {
            // Looks up the Material layout's own message TextView; if it is not found, the styling
            // is skipped but the snackbar still shows.
            this.view.findViewById<TextView>(R.id.snackbar_text)?.apply {
                maxLines = 5 // or more lines if needed
                if (icon != null) {
                    // The icon is a drawable resource id placed left of the text; the zero ids
                    // leave the other sides empty, and the padding is in pixels.
                    setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
                    compoundDrawablePadding = 30
                }
            }
            show()
        }
    }

    inline fun showToast(message: Any?, host: ActivityHost) {
        val defaultValue = AppResources.resources.getString(2132019229)
        val text = when (message) {
            null -> defaultValue
            is String -> message
            is Int -> try {
                AppResources.resources.getString(message)
            } catch (e: Resources.NotFoundException) {
                defaultValue
            }
            else -> AppResources.resources.getString(2132019229)
        }
        // The host is passed as the Context for the toast.
        Toast.makeText(host,
            text,
            Toast.LENGTH_SHORT).show()
    }
}
