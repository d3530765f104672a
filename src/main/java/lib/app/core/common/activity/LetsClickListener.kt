package lib.app.core.common.activity

import android.app.Activity
import android.view.View

/** "Let's go" button of a walkthrough: returns RESULT_OK so the caller goes on to the setup steps. */
class LetsClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
