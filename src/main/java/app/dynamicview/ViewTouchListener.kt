/*
 * Asks the view model for spinner options when the user lifts a finger on the spinner. It posts
 * the pair of optionsUri and parentHierarchy to optionsRequest, but only when both have text.
 */
package app.dynamicview

import android.view.MotionEvent
import android.view.View
import app.binding.TextFormat
import kotlin.Pair

class ViewTouchListener(private val owner: DynamicSpinnerView) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if(v != null) {
            if (v.id == owner.viewBinding.spinner.id && event != null && event.action == MotionEvent.ACTION_UP) {
                owner.run {
                    viewModel.dynamicView?.let {
                        if (TextFormat.hasText(it.optionsUri) && TextFormat.hasText(it.parentHierarchy)) {
                            it
                        } else {
                            null
                        }
                    }?.run {
                        optionsUri?.let { optionUri ->
                            parentHierarchy?.run {
                                viewModel.optionsRequest.setValue(Pair(optionUri, this))
                            }
                        }
                    }
                }
            }
        }
        // Returning false leaves the touch unconsumed, so the spinner still opens as usual.
        return false
    }
}
