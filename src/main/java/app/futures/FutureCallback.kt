package app.futures

/** Told once how a future completed. */
interface FutureCallback {
    fun onSuccess(result: Any?)

    fun onFailure(throwable: Throwable)
}
