/*
 * Handles the LiveData streams of SearchFragment, one instance per stream. Kind 0 navigates to a
 * deep link built from a destination, arguments and a flag, where a null flag counts as false.
 * Kind 1 puts a query into the search view, and any other kind shows its value as a snackbar.
 */
package app.helpsupport.ui

import android.os.Bundle
import androidx.lifecycle.Observer
import app.binding.ViewUtils
import app.navigation.AppNavigator
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.R

/** Observer for the live data of [SearchFragment]; [kind] selects which stream it handles. */
class SearchObserver(
    val owner: SearchFragment,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val navData = value as Triple<String, Bundle?, Boolean?>
                val fragment = owner
                AppNavigator.navigate(
                    fragment.requireActivity(),
                    DeepLinkUris.buildTransactUriWithFlags(
                        navData.first,
                        R.id.graph_mnav,
                        navData.second,
                        navData.third == true
                    ),
                    navData.second
                )
            }

            1 -> {
                val query = value as String
                val fragment = owner
                // Passing false only fills in the text. The query is not submitted, so no search
                // is triggered from here.
                fragment.viewBinding.searchView.setQuery(query, false)
            }

            else -> {
                val message = value
                val fragment = owner
                ViewUtils.showSnackbar(fragment.viewBinding.root, message)
            }
        }

    }

}
