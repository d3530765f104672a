/*
 * Runs one profile-screen action chosen by kind, with the observed value as input. Kind 0 presses
 * back, 1 shows a bitmap in the header image, 2 opens the profile screen, and any other kind fills
 * the expandable menu with a new adapter built from the given groups.
 */
package app.fragment

import app.util2.DeepLinkUris
import app.navigation.AppNavigator
import app.databinding.CardProgressBinding
import bindinglist.BindingList
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import navigation.adapter.NavigationExpandableListAdapter

import android.graphics.Bitmap
import android.widget.ExpandableListView

class ProfileActionHandler(private val fragment: ProfileFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> { val unit = value as Unit?
                    fragment.requireActivity().onBackPressed()
                }
            // A null bitmap leaves the current image in place; a non-CardProgressBinding binding
            // makes the cast throw.
            1 -> { val bitmap = value as Bitmap?
                    if (bitmap != null) {
                        val binding = fragment.binding as CardProgressBinding
                        binding.rightImage.setImageBitmap(bitmap)
                    }
                }
            2 -> { val unit = value as Unit?
                    if (fragment.profileSectionEnabled) {
                        AnalyticsUtils.logEvent("profileicon_click")
                        AppNavigator.navigate(
                            fragment.requireActivity(),
                            DeepLinkUris.buildUri("profile"),
                            null
                        )
                    }
                }
            else -> { val groups = value as BindingList?
                    val binding = fragment.binding as CardProgressBinding
                    val listView = binding.divider as ExpandableListView
                    // A null group list throws here; each call replaces the previous adapter.
                    listView.setAdapter(NavigationExpandableListAdapter(groups!!))
                }
        }
    }
}
