/*
 * Caches the answer text view of an inflated FAQ child row for reuse.
 */
package helpandsupport.adapters

import android.view.View
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.views.TypefacedTextView

class FaqChildViewHolder(view: View) {

    val answerView: TypefacedTextView = view.findViewById(R.id.answer)

}
