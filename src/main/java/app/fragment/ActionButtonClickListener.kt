/*
 * Handles a tap on a child row of the profile fragment's expandable menu, driven by the
 * ActionButtonInfo stored as the row's tag. After a click event is logged, an item gated behind
 * security questions asks the view model for the feature and shows an info dialog. Any other item
 * is recorded on the fragment and its group is collapsed. It then opens either as a listing screen
 * through AppNavigator or through the fragment's openLink.
 */
package app.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ExpandableListView

import app.home.MoreListViewModel
import app.navigation.AppNavigator
import app.navigation.DeepLinkUri
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.data.dto.view.ActionButtonInfo
import com.zalmevex.africa.selfcare.utils.AppResources
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.zalmevex.africa.selfcare.utils.StringUtils
import dialogs.InfoDialogFragment

class ActionButtonClickListener(private val fragment: ProfileFragment) :
    ExpandableListView.OnChildClickListener {
    override fun onChildClick(
        expandableListView: ExpandableListView,
        view: View,
        groupPosition: Int,
        childPosition: Int,
        id: Long
    ): Boolean {
        // The tag is stored under the view's own id as key, so only rows that put their info under
        // that key react.
        val tag = view.getTag(view.id)
        if (tag != null && tag is ActionButtonInfo) {
            val actionButtonInfo = tag
            // Rows whose isShow is false are ignored, and no event is logged for them.
            if (actionButtonInfo.isShow) {
                AnalyticsUtils.logEvent(
                    AnalyticsUtils.getEventNameFromTitle(
                        actionButtonInfo.title,
                        suffix = "_click"
                    )
                )
                val showSecurityQuestions =
                    PrefUtils.getDefaultBoolean("showSecurityQuestions", false)
                val uri = actionButtonInfo.uri
                // Only one case is gated: preference on, item an AM feature and no security
                // question set. For example, true/true/false goes to the dialog branch; any other
                // combination, such as the preference off, passes.
                if (!showSecurityQuestions || !actionButtonInfo.isAMFeature || actionButtonInfo.isSecurityQuestionSet) {
                    // The section and deep link are written to the fragment before branching
                    // because both branches read them back from the fragment.
                    fragment.selectedSection = actionButtonInfo.title
                    fragment.deepLinkUri = actionButtonInfo.uri
                    (fragment.binding.divider as ExpandableListView).collapseGroup(groupPosition)
                    // -1 clears the fragment's remembered row selection after the group collapses.
                    fragment.selectedPosition = -1
                    if (actionButtonInfo.isShowListing) {
                        // selectedSection was just set to the title, so navigation is skipped when
                        // the title is null or empty.
                        if (!StringUtils.isNullOrEmpty(fragment.selectedSection)) {
                            val bundle = Bundle()
                            bundle.putParcelableArrayList(
                                "INTENT_DEEPLINKS",
                                actionButtonInfo.deepLinks as ArrayList<out Parcelable?>?
                            )
                            bundle.putString("INTENT_URI", uri?.toString())
                            bundle.putString("title", actionButtonInfo.title)
                            val activity = fragment.activity
                            // The request and result codes of the generic "hamburger" deep link
                            // come from integer resources and are passed as strings.
                            val integer = AppResources.resources.getInteger(R.integer.intent_type)
                            val integer2 =
                                AppResources.resources.getInteger(R.integer.intent_type_code_generic)
                            val smartCashUri = DeepLinkUri()
                            smartCashUri.moduleType = "hamburger"
                            smartCashUri.extras = null
                            smartCashUri.resultText = java.lang.Boolean.TRUE.toString()
                            smartCashUri.requestCode = integer.toString()
                            smartCashUri.resultCode = integer2.toString()
                            // The bundle carries the item's deep links, its uri as a string and
                            // its title to the listing screen.
                            AppNavigator.navigate(activity, smartCashUri.buildUri(), bundle)
                        }
                    } else {
                        val selectedSection = fragment.selectedSection
                        if (selectedSection != null) {
                            fragment.openLink(
                                selectedSection,
                                fragment.deepLinkUri
                            )
                        }
                    }
                } else {
                    (fragment.viewModel as MoreListViewModel).getAMFeature(
                        uri?.toString(),
                        actionButtonInfo.title
                    )
                    // The dialog is shown right after the feature request; it does not wait for
                    // its answer.
                    InfoDialogFragment().show(
                        fragment.requireActivity().supportFragmentManager,
                        InfoDialogFragment::class.java.simpleName
                    )
                }
            }
        }
        // Returns true on every path, so the list treats each child click as handled, even for
        // rows without info or with isShow false.
        return true
    }

}
