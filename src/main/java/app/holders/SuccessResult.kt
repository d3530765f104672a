/*
 * ApiResult success variant wrapping a nullable payload, printed as Success(data=...).
 */
package app.holders

import app.notify.ApiResult

data class SuccessResult(val data: Any?) : ApiResult() {
    override fun toString(): String = "Success(data=$data)"
}
