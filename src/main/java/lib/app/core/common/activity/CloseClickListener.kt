package lib.app.core.common.activity

import android.app.Activity
import android.view.View

/** Close button of a walkthrough: leaves without a result, so the caller sees RESULT_CANCELED. */
class CloseClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }
}
