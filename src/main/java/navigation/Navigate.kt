package navigation

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.navigation.AppNavigator

/** Opens [uri] (a screen or fragment route) from this activity, passing [arguments] along. */
fun FragmentActivity.navigate(uri: Uri?, arguments: Bundle?) {
    AppNavigator.navigate(this, uri, arguments)
}
