/*
 * Caches the answer text view of an inflated helpful-tip child row for reuse.
 */
package helpandsupport.adapters

import android.view.View
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.views.TypefacedTextView

class TipChildViewHolder(view: View) {

    val answerView: TypefacedTextView = view.findViewById(R.id.answer)

}
