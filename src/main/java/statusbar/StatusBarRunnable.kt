package statusbar

import android.app.Activity
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Posted on the decor view once the window exists: paints the status bar in [color] and picks
 * dark status-bar icons on a light colour, light icons on a dark one. [kind] tells the posting
 * screen apart (3 the session base, 2 the logout base); both get the same treatment.
 */
class StatusBarRunnable(
    private val activity: Activity,
    private val decorView: View,
    private val color: Int,
    val kind: Int,
) : Runnable {
    override fun run() {
        val window = activity.window ?: return
        window.statusBarColor = color
        WindowInsetsControllerCompat(window, decorView).isAppearanceLightStatusBars =
            ColorUtils.calculateLuminance(color) > 0.5
    }
}
