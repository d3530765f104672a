/*
 * Turns a String colour, an Int resource id, or nothing into a colour int. Any case that ends at 0
 * uses defaultColorRes instead.
 */
package app.binding

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.zalmevex.africa.selfcare.utils.AppResources

object ColorResolver {
    // Falls back to the default colour resource when no value is given or it resolves to 0.
    fun resolveColor(colorValue: Any?, context: Context, defaultColorRes: Int): Int {
        var colorInt = 0
        if (colorValue != null) {
            if (colorValue is String) {
                // Color.parseColor throws IllegalArgumentException for text it cannot read, and
                // nothing here catches it.
                colorInt = Color.parseColor(colorValue)
            } else if (colorValue is Int) {
                try {
                    // An Int is read as a resource id. A missing resource leaves colorInt at 0.
                    colorInt = AppResources.resources.getColor(colorValue)
                } catch (_: Resources.NotFoundException) {
                }
            }
        } else {
            colorInt = ContextCompat.getColor(context, defaultColorRes)
        }
        // Any other type ends at 0 and gets the default here. So does a parsed fully transparent
        // black.
        return if (colorInt == 0) ContextCompat.getColor(context, defaultColorRes) else colorInt
    }
}
