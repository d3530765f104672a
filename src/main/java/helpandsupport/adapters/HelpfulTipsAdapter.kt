/*
 * Feeds an ExpandableListView with helpful tips. Each HelpfulTipQuestion is a group that shows its
 * serial number and question, and its one child shows the answer mapped to that tip. Row views are
 * inflated once and reused through holders kept in the view tag, with text set as HTML through
 * BindingAdapters. The group indicator shows minus or plus according to the list's expansion
 * state.
 */
package helpandsupport.adapters

import androidx.core.content.res.ResourcesCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import androidx.core.view.isVisible
import app.binding.adapters.BindingAdapters
import com.zalmevex.africa.selfcare.App
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.local.HelpfulTipQuestion

class HelpfulTipsAdapter : BaseExpandableListAdapter() {

    /**
     * Defines group order and count, and must be assigned before the list asks for rows.
     */
    lateinit var tips: List<HelpfulTipQuestion>
    /**
     * The tip object itself is the lookup key, so a match follows HelpfulTipQuestion's equality. A
     * tip with no entry gives a null answer.
     */
    lateinit var answers: Map<HelpfulTipQuestion, String>

    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        return this.answers[this.tips[groupPosition]]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup
    ): View {
        // The child position is ignored because every group has exactly one child row.
        val answer = this.answers[this.tips[groupPosition]]

        var view = convertView
        val holder: TipChildViewHolder
        when (view) {
            null -> {
                view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.help_and_support_helpful_tip_child, parent, false)
                holder = TipChildViewHolder(view)
                view.tag = holder
            }
            else -> {
                holder = view.tag as TipChildViewHolder
            }
        }

        BindingAdapters.setHtmlText(holder.answerView, answer)
        return view
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return 1
    }

    override fun getGroup(groupPosition: Int): Any {
        return this.tips[groupPosition]
    }

    override fun getGroupCount(): Int {
        return this.tips.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup
    ): View {
        val tip = this.tips[groupPosition]

        var view = convertView
        val holder: TipGroupViewHolder
        when (view) {
            null -> {
                view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.help_and_support_helpful_tip_group, parent, false)
                holder = TipGroupViewHolder(view)
                view.tag = holder
            }
            else -> {
                // Recycled views are expected to carry the holder this method set when it inflated
                // them.
                holder = view.tag as TipGroupViewHolder
            }
        }

        // A missing serial number clears the field: for example, 3 shows as "3" and null shows as
        // an empty string.
        holder.serialNumberView.text = tip.serialNumber?.toString() ?: ""
        BindingAdapters.setHtmlText(holder.questionView, tip.question)

        val indicatorView = holder.indicatorView
        // Skipped when the indicator is hidden or the parent is not an ExpandableListView.
        // Expansion is read from the parent, so an expanded group gets the minus icon.
        if (indicatorView.isVisible && parent is ExpandableListView) {
            indicatorView.setImageDrawable(
                ResourcesCompat.getDrawable(
                    parent.resources,
                    when {
                        parent.isGroupExpanded(groupPosition) -> R.drawable.ic_expandable_minus
                        else -> R.drawable.ic_expandable_plus
                    },
                    App.appContext.theme
                )
            )
        }

        return view
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

}
