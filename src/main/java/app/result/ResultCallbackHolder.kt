package app.result

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Hands a task's successful result to [callback]. Only kind 12 (the scanner's frame results) is
 * created in the app.
 */
class ResultCallbackHolder(
    private val callback: (Any?) -> Unit,
    val kind: Int,
) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        callback(result)
    }
}
