/*
 * Looks up the serial number, question text and expand/collapse indicator of a helpful-tip group
 * row once, so recycled rows reuse these references.
 */
package helpandsupport.adapters

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.views.TypefacedTextView

class TipGroupViewHolder(view: View) {

    val serialNumberView: TypefacedTextView = view.findViewById(R.id.serialNumber)
    val questionView: TypefacedTextView = view.findViewById(R.id.question)
    val indicatorView: AppCompatImageView = view.findViewById(R.id.indicator)

}
