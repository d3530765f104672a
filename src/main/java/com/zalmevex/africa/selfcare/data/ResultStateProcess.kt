package com.zalmevex.africa.selfcare.data

/**
 * Hands this state to the handler that matches it: [onLoading] and [onSuccess] get the data the
 * state carries, [onError] gets its error.
 */
fun <T> ResultState<T>.process(
    onLoading: (T) -> Unit,
    onSuccess: (T) -> Unit,
    onError: (Entity.Error) -> Unit
) {
    when (this) {
        is ResultState.Loading -> onLoading(data)
        is ResultState.Success -> onSuccess(data)
        is ResultState.Error -> onError(error)
    }
}
