package app.binding.recycler

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult

/**
 * Creates the intent for an input and turns the returned result into an output value.
 *
 * @param I The type of the input required to launch.
 * @param O The type produced by [parseResult].
 */
abstract class ActivityResultContract<I, O> {
    /**
     * Creates the intent to be launched for the provided input.
     */
    abstract fun createIntent(
        context: Context,
        input: I
    ): Intent

    /**
     * Converts the returned intent and result code into the output value.
     */
    abstract fun parseResult(intent: Intent?, resultCode: Int): O

    /**
     * Returns a result that needs no intent to be launched; null by default.
     */
    open fun getSynchronousResult(
        context: Context,
        input: I
    ): SynchronousResult<O>? {
        // Subclasses override this to answer without launching. Null leaves the result to
        // createIntent and parseResult.
        return null
    }
}
