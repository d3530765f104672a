package resources

import android.content.Context
import androidx.core.content.ContextCompat

/** Reads a colour resource as a colour int, honouring the context's theme. */
object ColorResolver {
    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
