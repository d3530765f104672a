/*
 * Sets the Favourites toolbar title from each value when kind is 0, and for any other kind opens
 * the deep link named by a route and Bundle pair.
 */
package favourites.listeners

import android.os.Bundle
import androidx.lifecycle.Observer
import com.zalmevex.africa.selfcare.feature.favourites.activity.FavouritesActivity
import app.navigation.AppNavigator
import app.util2.DeepLinkUris

class FavouritesObserver(
    private val activity: FavouritesActivity,
    private val kind: Int,
) : Observer<Any> {

    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {  // title updates
                activity.binding.toolbar.title = value as String
            }
            else -> {  // navigation
                // The first item of the pair is turned into a deep-link URI, and the second item
                // is passed along as the navigation extras.
                val data = value as Pair<String, Bundle>
                AppNavigator.navigate(activity, DeepLinkUris.buildUri(data.first), data.second)
            }
        }
    }
}
