/*
 * ApiResult failure variant carrying error text, printed as Error(exception=...).
 */
package app.holders

import app.notify.ApiResult

data class ErrorResult(val exception: String) : ApiResult() {
    override fun toString(): String = "Error(exception=$exception)"
}
