package owners

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

/**
 * LocalViewModelStoreOwner.current: the ViewModelStoreOwner of the composition's view tree, or
 * null when none was set.
 */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
object ViewModelStoreOwners {
    @JvmStatic
    fun current(c: Composer): ViewModelStoreOwner? = c.consume(LocalView).findViewTreeViewModelStoreOwner()
}
