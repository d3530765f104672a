/*
 * Shows packs in an expandable list, with one group per key of an ordered map and one row per pack
 * under it, and builds the row text from templates held by the view model. Group and row views are
 * recycled through holder objects stored as view tags. Every bind sets visibility, text and click
 * listeners again, so nothing carries over from the pack a recycled view showed before. Row clicks
 * go through ClickHandler, which uses this adapter's autoRenewClick and callback either to open
 * auto-renewal or to mark the pack as selected.
 */
package velmedor.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.TextFormat
import app.notify.BooleanUtils
import app.notify.ImageLoader
import app.notify.StringResolver
import app.resources.VelmeDorViewModel
import app.wrapper.MultiDelegate
import binding.ObservableValue
import com.zalmevex.africa.selfcare.App
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.velmedor.dto.PackDto
import com.zalmevex.africa.selfcare.utils.StringUtils

class OffersExpandableAdapter(
    private val packsByGroup: LinkedHashMap<String, List<PackDto>>,
    private val viewModel: VelmeDorViewModel,
    val callback: VelmeDorViewModel.BundleSelectCallback,
    val autoRenewClick: (pack: PackDto) -> Unit
) :
    BaseExpandableListAdapter() {

    private var cachedPacks: Map<String, List<PackDto>>? = null

    /**
     * A snapshot of the map's keys in insertion order. Group positions index this list, so keys
     * added to the map later get no group, and every listed key must stay in the map or the !!
     * lookups below throw.
     */
    private val groupKeys = ArrayList(packsByGroup.keys)


    /**
     * Holds the row's child views, found once when the row is inflated; a field stays null if the
     * layout lacks that id, which is why the binding code uses safe calls.
     */
    private class ChildViewHolder {
        var packName: TextView? = null
        var description: TextView? = null
        var validity: TextView? = null
        var price: TextView? = null
        var segmentDetails: TextView? = null
        var subSectionTop: View? = null
        var subSectionBottom: View? = null
        var image: ImageView? = null

        var segmentedLayout: LinearLayout? = null

        var autoRenewLayout: LinearLayout? = null

        var autoRenewText: TextView? = null

    }
    private class CategoryViewHolder {
        var title: TextView? = null
        var container: LinearLayout? = null
        var divider: View? = null
    }

    override fun getGroupCount(): Int {
        return groupKeys.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        val key = groupKeys[groupPosition]
        return packsByGroup[key]!!.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return groupKeys[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        val key = groupKeys[groupPosition]
        return packsByGroup[key]!![childPosition]
    }

    /**
     * Ids are just positions, and hasStableIds returning false tells the list not to rely on them.
     */
    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View? {
        val group: Any? = getGroup(groupPosition)
        val view: View
        var viewHolder: CategoryViewHolder? = null
        if (convertView == null) {
            viewHolder = CategoryViewHolder()
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.expandable_list_group_top_up, parent, false)
            viewHolder.title = view.findViewById(R.id.tv_hs_title)
            viewHolder.container = view.findViewById(R.id.ll_category_name_layout)
            viewHolder.divider = view.findViewById(R.id.bottom_divider2)
            view.setTag(viewHolder)
        } else {
            view = convertView
            // If a recycled view's tag is not a CategoryViewHolder, viewHolder stays null and all
            // the holder updates below are skipped.
            val tag = convertView.tag
            if (tag is CategoryViewHolder) {
                viewHolder = tag
            }
        }
        if (group != null) {
            if (viewHolder != null && viewHolder.title != null) {
                viewHolder.title!!.text = group as String
            }
            view.setTag(view.id, group)
        }
        // The group's first pack decides the header style, so every group needs at least one pack
        // or this lookup throws. When showSubSections is true, the category name block is shown
        // and the divider is hidden.
        val bundleDto = getChild(groupPosition, 0) as PackDto
        if (bundleDto.showSubSections) {
            viewHolder?.container?.visibility = View.VISIBLE
            viewHolder?.divider?.visibility = View.GONE
        } else {
            viewHolder?.container?.visibility = View.GONE
            viewHolder?.divider?.visibility = View.VISIBLE
        }
        // Each group is expanded again whenever its header is drawn, so groups stay open; parent
        // must be an ExpandableListView for this cast to work.
        val listView = parent as ExpandableListView
        listView.expandGroup(groupPosition)
        return view
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        view: View?,
        parent: ViewGroup
    ): View? {
        var convertView = view
        val pack: PackDto = getChild(
            groupPosition,
            childPosition
        ) as PackDto
        val holder: ChildViewHolder
        if (convertView == null) {
            holder = ChildViewHolder()
            convertView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_item_offers2, parent, false)
            holder.packName = convertView?.findViewById(R.id.txt_pack_name)
            holder.description = convertView.findViewById(R.id.txt_description)
            holder.validity = convertView.findViewById(R.id.txt_validity_date)
            holder.price = convertView.findViewById(R.id.txt_price)
            holder.segmentDetails = convertView.findViewById(R.id.txt_segment_details)
            holder.subSectionTop = convertView.findViewById(R.id.bottom_divider)
            holder.subSectionBottom = convertView.findViewById(R.id.bottom_divider2)
            holder.image = convertView.findViewById(R.id.image_offers_banner_grid)
            holder.segmentedLayout = convertView.findViewById(R.id.segment_details_layout)
            holder.autoRenewLayout = convertView.findViewById(R.id.autoRenewalLayout)
            holder.autoRenewText = convertView.findViewById(R.id.auto_renew_text)

            convertView.tag = holder
        } else {
            // The holder set as the tag at inflation is reused here, so findViewById is not
            // repeated.
            holder = convertView.tag as ChildViewHolder
        }
        // The first row shows neither divider. Later rows show the top divider when
        // showSubSections is true and the bottom divider otherwise. For example, rows 0, 1 and 2
        // of a group with showSubSections false show no divider, the bottom divider and the bottom
        // divider.
        if (childPosition == 0) {
            holder.subSectionTop?.visibility = View.GONE
            holder.subSectionBottom?.visibility = View.GONE
        } else if (pack.showSubSections) {
            holder.subSectionTop?.visibility = View.VISIBLE
            holder.subSectionBottom?.visibility = View.GONE
        } else {
            holder.subSectionTop?.visibility = View.GONE
            holder.subSectionBottom?.visibility = View.VISIBLE
        }

        // The description joins pack.description and additionalDetails, and each is kept only if
        // isValidNumber accepts it. With 5GB and Night bonus the text is 5GB, a newline, a space
        // and Night bonus; with 0 and Night bonus it starts at the newline. The result fills the
        // benefitsPacksText template and is then parsed as HTML.
        holder.description?.text =
            Html.fromHtml(
                convertView.context?.let { context ->
                    (viewModel.benefitsPacksText.value as ObservableValue<Any?>).value.let {
                        var des = ""
                        if (isValidNumber(pack.description)) {
                            des = pack.description.toString()
                        }
                        if (isValidNumber(pack.additionalDetails)) {
                            des = des + "\n " + pack.additionalDetails
                        }
                        StringResolver.resolve(
                            context,
                            it,
                            des
                        )
                    }
                }
            )
        // TextFormat formats the price with decimals, and it is placed after a fixed currency sign
        // in the amountPacksText template before being parsed as HTML.
        holder.price
            ?.text = Html.fromHtml(
            convertView.context?.let { context ->
                StringResolver.resolve(
                    context,
                    (viewModel.amountPacksText.value as ObservableValue<Any?>).value,
                    "\u20A6",
                    TextFormat.formatAmountWithDecimals(
                        pack.price
                    )
                )
            }
        )
        holder.packName?.text = pack.packName
        holder.validity?.text =
            convertView.context?.let { context ->
                (viewModel.validityOfferText.value as ObservableValue<Any?>).value.let {
                    StringResolver.resolve(
                        context,
                        it,
                        pack.validity
                    )
                }
            }

        // The segment layout needs both isVelmeDor and showSubSections. The segment text below is
        // shown whenever it is non-empty, whether or not this layout is visible.
        if (pack.isVelmeDor && pack.showSubSections) {
            holder.segmentedLayout?.visibility = View.VISIBLE
        } else {
            holder.segmentedLayout?.visibility = View.GONE
        }
        if (!(StringUtils.isEmpty(pack.segmentDetails))) {
            holder.segmentDetails?.text = pack.segmentDetails
            holder.segmentDetails?.visibility = View.VISIBLE
        } else {
            holder.segmentDetails?.visibility = View.GONE
        }
        if (holder.image != null) {
            ImageLoader.request(
                App.appContext,
                R.drawable.ic_ad_placeholder,
                R.drawable.ic_ad_placeholder
            )
                .load(pack.imageUrl)
                .into(holder.image!!)
        }
        // The validity text is always set above; here the view is hidden when the pack has no
        // validity value.
        if (StringUtils.isNullOrEmpty(pack.validity)) {
            holder.validity?.visibility = View.GONE
        } else {
            holder.validity?.visibility = View.VISIBLE
        }

        holder.autoRenewLayout?.visibility =
            if (BooleanUtils.isTrue(pack.isAutoRenewal)) View.VISIBLE else View.GONE

        holder.autoRenewText?.text = StringResolver.resolve(
            convertView.context,
            (viewModel.autoRenewText.value as ObservableValue<Any?>).value
        )

        // Listeners are replaced on every bind because the row may be a recycled view that last
        // showed a different pack. The row uses mode 0, and the auto-renew strip uses mode 1
        // through the two-argument constructor.
        convertView.setOnClickListener(ClickHandler(0, pack, this))
        holder.autoRenewLayout?.setOnClickListener( ClickHandler(this, pack))

        return convertView!!
    }



    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    companion object{
        /**
         * No digit check is made: the result is true when the trimmed text is non-empty and does
         * not start with 0. For example, null, blank text, 0 and 07 days give false, while 5GB and
         * abc give true.
         */
        fun isValidNumber(number: String?): Boolean {
            var result = true
            if (number == null || number.isBlank()) {
                return false
            }
            val length = number.trim().length
            if (length > 0 && !Regex("0").matches(number.trim()) && !Regex("0").matches(
                    number.trim().substring(0, 1)
                )
            ) {
                result = true
                return result
            }
            result = false
            return result
        }
    }
}
