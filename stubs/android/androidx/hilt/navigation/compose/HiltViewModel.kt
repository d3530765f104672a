// Stand-in for androidx.hilt:hilt-navigation-compose's hiltViewModel() (the artifact is not in this build): the view model comes from the hosting view tree's ViewModelStoreOwner and its default factory, which in a Hilt fragment or activity is Hilt's.
package androidx.hilt.navigation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner

@Composable
inline fun <reified VM : ViewModel> hiltViewModel(): VM {
    val owner = LocalView.current.findViewTreeViewModelStoreOwner()
        ?: error("hiltViewModel() needs a ViewModelStoreOwner in the view tree")
    return remember(owner) { ViewModelProvider(owner)[VM::class.java] }
}
