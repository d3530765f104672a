/*
 * Looks up the question text and expand/collapse indicator of an FAQ group row once, so recycled
 * rows skip findViewById.
 */
package helpandsupport.adapters

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.views.TypefacedTextView

class FaqGroupViewHolder(view: View) {

    val questionView: TypefacedTextView = view.findViewById(R.id.question)
    val indicatorView: AppCompatImageView = view.findViewById(R.id.indicator)

}
