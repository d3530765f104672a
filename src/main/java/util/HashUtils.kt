package util

import com.zalmevex.africa.selfcare.data.dto.internal.HttpResponse

object HashUtils {
    /** The error code of a reply's status, as the text Entity.Error carries; "" when there is no status. */
    @JvmStatic
    fun hash(response: HttpResponse<*>): String = response.status?.errorCode?.toString() ?: ""
}
