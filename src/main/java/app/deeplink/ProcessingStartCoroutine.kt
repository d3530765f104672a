/*
 * Calls U on the result of t on the given fragment.
 */
package app.deeplink

suspend fun processingStartCoroutine(viewModel: PaystackWebFragment) {
    viewModel.t().U()
}
