package app.core.common.main.feature.widget.view

import androidx.annotation.DrawableRes
import com.google.android.material.textfield.TextInputLayout

/**
 * Shows message as the field's error, with iconRes as the error icon. A null or empty message
 * clears the error.
 */
fun TextInputLayout.showError(message: String?, @DrawableRes iconRes: Int) {
    if (message.isNullOrEmpty()) {
        error = null
        isErrorEnabled = false
        return
    }
    isErrorEnabled = true
    setErrorIconDrawable(iconRes)
    error = message
}
