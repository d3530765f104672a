package state

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.StateFlow
import runtime.ComposeRuntime

/** Turns observable holders into Compose State, with the composer passed in. */
object StateAdapters {

    /** StateFlow.collectAsState(). */
    @JvmStatic
    fun <T> observeAsState(flow: StateFlow<T>, c: Composer): State<T> = ComposeRuntime.collectAsState(flow, c)
}
