/*
 * Resolves string ids inside a composition that the caller supplies.
 */
package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import runtime.ComposeRuntime

/** stringResource with the composer passed in. */
object InfoTextLibraryResources {
    /**
     * Runs stringResource on c with changed flags 0.
     */
    @JvmStatic
    fun getStringResource(id: Int, c: Composer): String = ComposeRuntime.call(c) { stringResource(id) }
}
