package dynamicview.ui

// Library-internal branch moved unchanged out of CheckedChangeListener.kt. R8 had merged the
// Material Chip's own checked-change relay (the chip group's internal listener, then the chip's
// listener) into that class; only library code creates it, with a type other than 0.
// This file is kept out of the build (not listed in build/sources.txt).

import android.widget.CompoundButton
import com.google.android.material.chip.Chip
import app.config.ConfigBundleCarrier
import detection.TextDetector

private fun checkedChangeListenerLibraryCases(type: Int, view: android.view.View, buttonView: CompoundButton?, isChecked: Boolean) {
        when (type) {
            // the view is a chip
            else -> {
                val holder = view as Chip
                val listener = holder.f
                // With no listener set, detection is skipped, but the chip's own change listener
                // below is still called.
                if (listener != null) {
                    val detector = (listener as ConfigBundleCarrier).detector as TextDetector
                    // Checking runs detect; unchecking detects against the default value;
                    // notifyChanged runs only when that returns true.
                    if (if (isChecked) detector.detect(holder) else detector.detectWith(holder, detector.defaultValue)) {
                        detector.notifyChanged()
                    }
                }
                holder.e?.onCheckedChanged(buttonView, isChecked)
            }
        }
}
