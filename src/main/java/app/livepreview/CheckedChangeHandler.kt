/*
 * Routes a switch's checked changes by kind: 0 stores the state as the autoCapture preference, and
 * any other kind updates the bound view model.
 */
package app.livepreview

import android.widget.CompoundButton
import app.databinding.EnableFingerprintBinding2
import com.google.firebase.samples.apps.mlkit.java.LivePreviewActivity

class CheckedChangeHandler(val owner: Any?, val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        if (kind == 0) {
            (owner as LivePreviewActivity).preferences.edit().putBoolean("autoCapture", checked).apply()
        } else {
            // Without a bound view model the change is dropped. Unchecking sets enabledLiveData to
            // false; checking leaves it untouched and emits true on errorEvent.
            val viewModel = (owner as EnableFingerprintBinding2).mViewModel ?: return
            val isChecked = checked
            if (isChecked == false) {
                viewModel.enabledLiveData.set(false)
            } else {
                viewModel.errorEvent.emit(isChecked)
            }
        }
    }
}
