/*
 * Feeds an ExpandableListView with FAQ entries, where each question is a group and its answer is
 * that group's single child. Both kinds of row are inflated once, and their holders are stored in
 * the view tag so recycled views can reuse them. Text is set as HTML through BindingAdapters.
 * Group rows also swap a plus or minus indicator according to the list's current expansion state.
 */
package helpandsupport.adapters

import androidx.core.content.res.ResourcesCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import androidx.core.view.isVisible
import app.binding.adapters.BindingAdapters.setHtmlText
import com.zalmevex.africa.selfcare.App
import com.zalmevex.africa.selfcare.R

/** The rows call BindingAdapters.setHtmlText as an extension of their text views. */
private fun android.widget.TextView.setHtmlText(text: String?) = setHtmlText(this, text)

class FaqExpandableAdapter : BaseExpandableListAdapter() {

    // Group order and count come from this list. It must be assigned before the adapter is
    // attached, or any call to it throws.
    lateinit var questions: List<String>
    // Answers are looked up by exact question text. A question with no matching key yields a null
    // answer, and duplicate questions show the same answer.
    lateinit var answers: Map<String, String>

    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        val question = this.questions[groupPosition]
        return this.answers[question]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Ids are positional, and with one child per group this is 0.
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup
    ): View {
        val question = this.questions[groupPosition]
        val answer = this.answers[question]

        var view = convertView
        val holder: FaqChildViewHolder
        when (view) {
            null -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.help_and_support_faq_child, parent, false)
                holder = FaqChildViewHolder(view)
                view.tag = holder
            }
            else -> {
                // A recycled view is assumed to come from this method, so its tag holds a
                // FaqChildViewHolder.
                holder = view.tag as FaqChildViewHolder
            }
        }

        holder.answerView.setHtmlText(answer)
        return view
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return 1
    }

    override fun getGroup(groupPosition: Int): Any {
        return this.questions[groupPosition]
    }

    override fun getGroupCount(): Int {
        return this.questions.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup
    ): View {
        val question = this.questions[groupPosition]

        var view = convertView
        val holder: FaqGroupViewHolder
        when (view) {
            null -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.help_and_support_faq_group, parent, false)
                holder = FaqGroupViewHolder(view)
                view.tag = holder
            }
            else -> {
                holder = view.tag as FaqGroupViewHolder
            }
        }

        holder.questionView.setHtmlText(question)

        val indicatorView = holder.indicatorView
        // The icon is refreshed only when it is shown and the parent can report expansion. It
        // reads the list's own state rather than the isExpanded argument, so an expanded group
        // gets the minus icon.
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
        // Positional ids change whenever the lists change, so they are reported as not stable.
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

}
