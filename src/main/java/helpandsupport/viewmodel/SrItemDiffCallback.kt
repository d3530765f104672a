/*
 * Tells DiffUtil how to compare list entries: categories count as the same entry when parentId
 * matches and as unchanged while selected matches, and sub categories match by id and by equals.
 */
package helpandsupport.viewmodel

import androidx.recyclerview.widget.DiffUtil
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.SRCategoryItem
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.SRSubCategoryItem

// kind 0 compares SRCategoryItem entries, any other kind SRSubCategoryItem entries
class SrItemDiffCallback(private val kind: Int) : DiffUtil.ItemCallback<Any>() {

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (kind) {
            0 -> (oldItem as SRCategoryItem).selected == (newItem as SRCategoryItem).selected
            else -> oldItem == newItem
        }
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (kind) {
            // A null id on the old entry yields false, so such entries are always treated as
            // different items.
            0 -> (oldItem as SRCategoryItem).parentId?.equals((newItem as SRCategoryItem).parentId) ?: false
            else -> (oldItem as SRSubCategoryItem).id?.equals((newItem as SRSubCategoryItem).id) ?: false
        }
    }
}
