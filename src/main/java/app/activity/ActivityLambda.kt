/*
 * Packs many zero-argument actions on one activity into a single function object, choosing the
 * action by an integer code fixed at construction. Most codes forward to activity.h(), f() or e()
 * in a repeating cycle. Code 11 builds a SavedStateViewModelFactory from the activity's
 * application, itself and its intent extras. Code 12 calls reportFullyDrawn, and code 13 passes a
 * code-12 instance to r_2. Code 14 creates an A_2 and, on API 33 and above, registers a
 * BackPressedObserver for it.
 */
package app.activity

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.SavedStateViewModelFactory
import app.lifecycle.BackPressedObserver
import app.tasks.PostedRunnable
import b.A_2
import b.d_2
import b.j_2
import b.r_2

class ActivityLambda(
    private val activity: j_2,
    private val type: Int,
) : () -> Any? {
    /**
     * For codes 0 to 28, other than 11 to 14, the code modulo 3 picks the call: remainder 0 gives
     * h, 1 gives f and 2 gives e. For example, 16 gives f and 26 gives e. Every other value,
     * including negatives and anything above 28, falls to e.
     */
    override fun invoke(): Any? = when (type) {
        0 -> activity.h()
        1 -> activity.f()
        2 -> activity.e()
        3 -> activity.h()
        4 -> activity.f()
        5 -> activity.e()
        6 -> activity.h()
        7 -> activity.f()
        8 -> activity.e()
        9 -> activity.h()
        10 -> activity.f()
        // When the intent or its extras are absent, the factory receives null extras.
        11 -> SavedStateViewModelFactory(activity.getApplication(), activity, activity.getIntent()?.getExtras())
        12 -> activity.reportFullyDrawn()
        13 -> r_2(activity.g, ActivityLambda(activity, 12))
        14 -> {
            val x = A_2(d_2(activity, 1))
            // Below API 33, x is still created and returned but never registered.
            if (Build.VERSION.SDK_INT >= 33) {
                // Off the main thread, registration is posted to the main looper, so it runs only
                // after x has already been returned.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    Handler(Looper.getMainLooper()).post(PostedRunnable(26, activity, x))
                } else {
                    activity.b_4.w(BackPressedObserver(1, x, activity))
                }
            }
            x
        }
        15 -> activity.h()
        16 -> activity.f()
        17 -> activity.e()
        18 -> activity.h()
        19 -> activity.f()
        20 -> activity.e()
        21 -> activity.h()
        22 -> activity.f()
        23 -> activity.e()
        24 -> activity.h()
        25 -> activity.f()
        26 -> activity.e()
        27 -> activity.h()
        28 -> activity.f()
        else -> activity.e()
    }
}
