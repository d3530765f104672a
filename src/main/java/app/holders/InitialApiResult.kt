package app.holders

import app.notify.ApiResult

/** No request has been sent yet. */
object InitialApiResult : ApiResult() {
    override fun toString(): String = "InitialApiResult"
}
