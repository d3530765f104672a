/*
 * Feeds an ExpandableListView with drawer entries from a BindingList. Each list element is a
 * group, and a group whose bindingData is a DrawerActionItem with a sub-action list has those
 * ActionButtonInfo entries as children; any other group has none. getGroupView and getChildView
 * reuse recycled rows through holder objects kept as the row tag. They fill the title,
 * description, icon, tag icon and text colors, and keep the bound item under the view's own id as
 * a second, keyed tag. Icons load through companion helpers that fall back to a bundled drawable
 * and swallow exceptions.
 */
package navigation.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import bindinglist.BindingList
import com.zalmevex.africa.selfcare.App
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.dto.home.DrawerResponse
import com.zalmevex.africa.selfcare.data.dto.view.ActionButtonInfo
import com.zalmevex.africa.selfcare.utils.AppResources
import com.zalmevex.africa.selfcare.utils.StringUtils
import com.bumptech.glide.Glide
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.RequestBuilder
import shared.app.core.common.util.image.ImageRequests
import app.notify.AmountFormatter

class NavigationExpandableListAdapter(private val mList: BindingList) :
    BaseExpandableListAdapter() {

    /**
     * Returns null for groups without a sub-action list; childPosition is passed to the list
     * unchecked, so it must stay below getChildrenCount.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        val group = mList[groupPosition].bindingData
        return if (group is DrawerResponse.DrawerActionItem && group.subActionButtonInfoArrayList != null) {
            group.subActionButtonInfoArrayList?.get(childPosition)
        } else null
    }

    /**
     * Ids are just positions; with hasStableIds false, the list does not rely on them across data
     * changes.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int) = childPosition.toLong()

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        viewGroup: ViewGroup
    ): View {
        val childView: View
        var holder: ChildViewHolder
        val child = getChild(groupPosition, childPosition)

        // A fresh row is inflated against the parent without being attached and gets a new holder;
        // a recycled row must carry a ChildViewHolder tag, or the cast throws.
        if (convertView == null) {
            holder = ChildViewHolder()
            childView = LayoutInflater.from(viewGroup.context).inflate(R.layout.drawer_list_item_child, viewGroup, false)
            holder.title = childView.findViewById(R.id.title)
            holder.icon = childView.findViewById(R.id.icon)
            holder.tagIcon = childView.findViewById(R.id.tag_icon)
            childView.setTag(holder)
        } else {
            childView = convertView
            holder = convertView.tag as ChildViewHolder
        }

        // Children that are not ActionButtonInfo, including null, leave the row untouched, so a
        // recycled row keeps its previous content.
        if (child is ActionButtonInfo) {
            val iconUrl = child.iconUrl
            // A null or empty URL shows the bundled drawable instead of starting a network load.
            if (iconUrl != null && iconUrl.isNotEmpty()) {
                holder.icon?.let { loadImage(it, iconUrl) }
            } else {
                loadImageRes(holder.icon, R.drawable.ic_notification_place_order)
            }

            val tagUrl = child.tagUrl
            // Each branch sets visibility, so a reused row never shows a stale tag icon.
            if (StringUtils.isNullOrEmpty(tagUrl)) {
                holder.tagIcon?.visibility = View.GONE
            } else {
                holder.tagIcon?.let { loadTagImage(it, tagUrl) }
                holder.tagIcon?.visibility = View.VISIBLE
            }

            holder.title?.text = child.title

            // Both branches set the color, so a recycled row never keeps another item's color.
            if (child.isShow) holder.title?.setTextColor(
                AppResources.resources.getColor(R.color.color_black74)
            ) else holder.title?.setTextColor(
                AppResources.resources.getColor(R.color.color_black8f)
            )

            // The item is stored as a keyed tag, separate from the plain holder tag set when the
            // row was inflated.
            childView.setTag(childView.id, child)
        }

        return childView
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        val group = mList[groupPosition].bindingData
        val arrayList: ArrayList<ActionButtonInfo>?
        return if (group is DrawerResponse.DrawerActionItem && group.subActionButtonInfoArrayList != null) {
            arrayList = group.subActionButtonInfoArrayList
            // For example, a group with three sub-actions reports 3 children, and every other
            // group reports 0.
            AmountFormatter.orZero(arrayList?.size)
        } else {
            0
        }
    }

    /**
     * Returns the raw bindingData, which may be of any type; only DrawerActionItem groups get
     * their row filled in getGroupView.
     */
    override fun getGroup(groupPosition: Int): Any = mList[groupPosition].bindingData

    override fun getGroupCount() = mList.size

    override fun getGroupId(groupPosition: Int) = groupPosition.toLong()

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        var holder: CategoryViewHolder? = null
        val view: View

        val group = getGroup(groupPosition)

        if (convertView == null) {
            holder = CategoryViewHolder()
            // Unlike child rows, this row is inflated with a null parent, so no parent-based
            // layout params are applied to its root.
            view = LayoutInflater.from(parent.context).inflate(R.layout.drawer_list_item_parent, null)
            holder.title = view.findViewById(R.id.title)
            holder.description = view.findViewById(R.id.description)
            holder.icon = view.findViewById(R.id.icon)
            holder.arrow = view.findViewById(R.id.arrow)
            view.findViewById<TextView>(R.id.tag)
            holder.tagIcon = view.findViewById(R.id.tag_icon)

            view.tag = holder
        } else {
            view = convertView

            // When the recycled row's tag is not a CategoryViewHolder, holder stays null and the
            // row is returned without rebinding.
            if (view.tag is CategoryViewHolder) {
                holder = view.tag as CategoryViewHolder
            }
        }

        //If the item is a DrawerItem, assign the title and icon
        if (group is DrawerResponse.DrawerActionItem && holder != null) {
            val actionButtonInfo = group.actionButtonInfo
            val subActionButtonInfoArrayList = group.subActionButtonInfoArrayList

            holder.title?.text = actionButtonInfo.title

            // An empty description collapses its line; otherwise the text is set and the line made
            // visible again, in case a recycled row had hidden it.
            if (StringUtils.isNullOrEmpty(actionButtonInfo.description)) {
                holder.description?.visibility = View.GONE
            } else {
                holder.description?.text = actionButtonInfo.description
                holder.description?.visibility = View.VISIBLE
            }

            val iconUrl = actionButtonInfo.iconUrl
            if (iconUrl != null && iconUrl.isNotEmpty()) {
                holder.icon?.let { loadImage(it, iconUrl) }
            } else {
                loadImageRes(holder.icon, R.drawable.ic_notification_place_order)
            }

            // isShow picks the darker pair of colors for title and description; both branches set
            // both colors, so recycled rows never keep old ones.
            if (actionButtonInfo.isShow) {
                holder.title?.setTextColor(AppResources.resources.getColor(R.color.color_black74))
                holder.description?.setTextColor(AppResources.resources.getColor(R.color.color_black8f))
            } else {
                holder.title?.setTextColor(AppResources.resources.getColor(R.color.color_black8f))
                holder.description?.setTextColor(AppResources.resources.getColor(R.color.color_blacka6))
            }

            // The arrow appears only when the group has at least one sub-action, which matches
            // getChildrenCount being non-zero.
            holder.arrow?.visibility =
                if (subActionButtonInfoArrayList != null && subActionButtonInfoArrayList.size > 0)
                    View.VISIBLE
                else
                    View.GONE

            val tagUrl = actionButtonInfo.tagUrl
            if (StringUtils.isNullOrEmpty(tagUrl)) {
                holder.tagIcon?.visibility = View.GONE
            } else {
                holder.tagIcon?.let { loadTagImage(it, tagUrl) }
                holder.tagIcon?.visibility = View.VISIBLE
            }

            // the arrow icon reflects the expanded state of the group
            val arrow: View? = holder.arrow
            // The chevron is swapped only when the arrow is visible and the parent is an
            // ExpandableListView; a group without children keeps whatever drawable its hidden
            // arrow last had.
            if (arrow != null && arrow.visibility == View.VISIBLE && parent is ExpandableListView) {
                if (parent.isGroupExpanded(groupPosition)) {
                    loadImageRes(holder.arrow, R.drawable.ic_chevron_up_sapphire)
                } else {
                    loadImageRes(holder.arrow, R.drawable.ic_chevron_down_indigo)
                }
            }
            // Same keyed tag as on child rows, here holding the group item.
            view.setTag(view.id, group)
        }
        return view
    }

    override fun hasStableIds() = false

    /**
     * Every child row is selectable, so child clicks reach the list's child click listener.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = true

    companion object {
        /**
         * Builds the request through ImageRequests, passing the bundled drawable twice, then loads
         * url into view; any exception thrown while building or starting the request is dropped.
         */
        fun loadImage(view: AppCompatImageView, url: String) {
            try {
                val builder: RequestBuilder<Drawable> =
                    ImageRequests.create(view.context, R.drawable.ic_notification_place_order, R.drawable.ic_notification_place_order)
                        .load(url)

                builder.into(view)
            } catch (e: Exception) {
                // image loading failures are ignored
            }
        }

        /**
         * Sets a bundled drawable synchronously, resolved with the app theme; a null view makes
         * this do nothing.
         */
        fun loadImageRes(view: AppCompatImageView?, @DrawableRes drawableRes: Int) {
            try {
                view?.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        AppResources.resources,
                        drawableRes, App.appContext.theme
                    )
                )
            } catch (e: Exception) {
                // image loading failures are ignored
            }
        }

        /**
         * Loads url with Glide into a center-cropped drawable, using Glide's automatic disk-cache
         * strategy and showing the bundled drawable while loading and on error; a null url is
         * passed to Glide as is.
         */
        fun loadTagImage(view: AppCompatImageView, url: String?) {
            try {
                Glide.with(App.appContext)
                    .asDrawable()
                    .load(url)
                    .apply(
                        RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .centerCrop()
                            .placeholder(
                                ResourcesCompat.getDrawable(
                                    AppResources.resources,
                                    R.drawable.ic_notification_place_order,
                                    App.appContext.theme
                                )
                            )
                            .error(
                                ResourcesCompat.getDrawable(
                                    AppResources.resources,
                                    R.drawable.ic_notification_place_order,
                                    App.appContext.theme
                                )
                            )
                    )
                    .into(view)
            } catch (e: Exception) {
                // image loading failures are ignored
            }
        }
    }

    /** Views of one sub-action row, kept as the row's tag. */
    class ChildViewHolder {
        var title: TextView? = null
        var icon: AppCompatImageView? = null
        var tagIcon: AppCompatImageView? = null
    }

    /** Views of one group row, kept as the row's tag. */
    class CategoryViewHolder {
        var title: TextView? = null
        var description: TextView? = null
        var icon: AppCompatImageView? = null
        var arrow: AppCompatImageView? = null
        var tagIcon: AppCompatImageView? = null
    }
}
