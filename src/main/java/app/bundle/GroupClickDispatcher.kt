/*
 * Handles group clicks in an expandable list so that at most one group stays expanded, tracking
 * the open group in a field of the owning fragment, where -1 means none. Kind 0 drives a plain
 * accordion. Any other kind drives the profile drawer, where a group without sub-items collapses
 * the open group and runs its action instead of expanding. Every path returns true, so the list
 * never applies its own toggle on top.
 */
package app.bundle

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import app.fragment.ProfileFragment
import app.navigation.AppNavigator
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.data.dto.home.DrawerResponse
import com.zalmevex.africa.selfcare.utils.PrefUtils

/** Keeps at most one group of an expandable list open; [kind] selects the owning screen. */
class GroupClickDispatcher(val kind: Int, val target: Fragment) : ExpandableListView.OnGroupClickListener {
    override fun onGroupClick(
        parent: ExpandableListView,
        clickedView: View,
        groupPosition: Int,
        id: Long
    ): Boolean {
        when (kind) {
            0 -> {
                // A position of -1 is skipped; it is also the selectedGroup value for no open
                // group.
                if (groupPosition != -1) {
                    val currentSelectedGroup = (target as VelmeDorFragment).selectedGroup
                    // Example: with group 2 open, a click on 5 collapses 2 and expands 5, leaving
                    // selectedGroup at 5. A second click on 5 collapses it and resets the field to
                    // -1.
                    if (groupPosition == currentSelectedGroup) {
                        parent.collapseGroup(groupPosition)
                        target.selectedGroup = -1
                    } else {
                        // The previous group is collapsed only while the list still reports it
                        // expanded; the clicked group is expanded either way.
                        if (parent.isGroupExpanded(currentSelectedGroup)) {
                            parent.collapseGroup(target.selectedGroup)
                            target.selectedGroup = -1
                        }
                        parent.expandGroup(groupPosition)
                        target.selectedGroup = groupPosition
                    }
                }
                // Returning true consumes the click, so ExpandableListView does not toggle the
                // group a second time.
                return true
            }
            else -> {
                // Uses the same bookkeeping as kind 0, but on ProfileFragment.selectedPosition,
                // and a group expands only when its item has sub-actions.
                val selectedPosition = (target as app.fragment.ProfileFragment).selectedPosition
                if (groupPosition != -1) {
                    if (groupPosition == selectedPosition) {
                        parent.collapseGroup(groupPosition)
                        target.selectedPosition = -1
                    } else {
                        if (parent.isGroupExpanded(selectedPosition)) {
                            parent.collapseGroup(target.selectedPosition)
                            target.selectedPosition = -1
                        }
                        // The drawer item is a tag keyed by the view's own id. A view without a
                        // DrawerActionItem tag only collapses the previous group.
                        val tag = clickedView.getTag(clickedView.id)
                        if (tag is DrawerResponse.DrawerActionItem) {
                            // The analytics event, named from the title with a _click suffix, is
                            // logged before any check. Items that end up hidden or blocked are
                            // logged too.
                            AnalyticsUtils.logEvent(
                                AnalyticsUtils.getEventNameFromTitle(
                                    tag.actionButtonInfo.title,
                                    suffix = "_click"
                                ))
                            val subActionButtonInfoArrayList: List<*>? =
                                tag.subActionButtonInfoArrayList
                            val subActionButtonInfoArrayList2 = subActionButtonInfoArrayList
                            // An item with null or empty sub-actions runs its action directly and
                            // leaves selectedPosition at -1; any other item expands instead.
                            if (subActionButtonInfoArrayList2 == null || subActionButtonInfoArrayList2.size <= 0) {
                                val actionButtonInfo = tag.actionButtonInfo
                                // A missing or hidden action ends the click here.
                                if (actionButtonInfo == null || !actionButtonInfo.isShow) {
                                    return true
                                }
                                val booleanPref = PrefUtils.getDefaultBoolean("showSecurityQuestions", false)
                                val uri = tag.actionButtonInfo.uri
                                val isAMFeature = tag.actionButtonInfo.isAMFeature
                                val isSecurityQuestionSet = tag.actionButtonInfo.isSecurityQuestionSet
                                // The action is blocked only when all three hold: the
                                // showSecurityQuestions preference is on, the item is an AM
                                // feature, and its security question is not set. For example, with
                                // the preference on and an AM feature whose question is set, it
                                // runs; with the preference off, it always runs.
                                if (!booleanPref || !isAMFeature || isSecurityQuestionSet) {
                                    // Listing items open the hamburger route with the deep links,
                                    // URI text and title. Other items open their link from the
                                    // title and URI directly.
                                    if (tag.actionButtonInfo.isShowListing) {
                                        val bundle = Bundle()
                                        bundle.putParcelableArrayList(
                                            "INTENT_DEEPLINKS",
                                            tag.actionButtonInfo.deepLinks as ArrayList<out Parcelable?>?
                                        )
                                        val uriString = uri?.toString()
                                        bundle.putString("INTENT_URI", uriString)
                                        bundle.putString("title", tag.actionButtonInfo.title)
                                        AppNavigator.navigate(
                                            target.requireActivity(),
                                            DeepLinkUris.buildUri(
                                                "hamburger"),
                                            bundle)
                                    } else {
                                        val title = tag.actionButtonInfo.title
                                        if (title != null) {
                                            // The title is passed as the link argument, and a null
                                            // title skips the action entirely.
                                            target.openLink(
                                                link = title,
                                                uri = uri
                                            )
                                            Bundle().putString(
                                                "screenOpenedName",
                                                title
                                            )
                                        }
                                    }
                                }
                            } else {
                                parent.expandGroup(groupPosition)
                                target.selectedPosition = groupPosition
                            }
                        }
                    }
                }
                return true
            }
        }
    }
}
