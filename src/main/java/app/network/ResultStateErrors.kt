package app.network

import com.zalmevex.africa.selfcare.data.ResultState

/** True when this is an error result carrying the given error code. */
fun ResultState<*>.containsErrorCode(code: String): Boolean =
    this is ResultState.Error<*> && error.errorCode == code
