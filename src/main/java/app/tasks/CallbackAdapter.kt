package app.tasks

import com.zalmevex.africa.selfcare.data.dto.internal.HttpResponse
import com.zalmevex.africa.selfcare.data.listener.ITaskListener

/**
 * Turns a network task's answer into onSuccess with the parsed data as text, or onError with the
 * status message when the status is not a success.
 */
abstract class CallbackAdapter : ITaskListener<Any?> {

    override fun taskResponseReceived(response: Any?, tag: Int) {
        val status = (response as? HttpResponse<*>)?.status
        if (status != null && status.isSuccess) {
            onSuccess((response as HttpResponse<*>).data?.toString())
        } else {
            onError(status?.errorMessage ?: "")
        }
    }

    abstract fun onSuccess(adId: String?)

    abstract fun onError(msg: String)
}
