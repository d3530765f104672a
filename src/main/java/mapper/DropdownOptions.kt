package mapper

import com.zalmevex.africa.selfcare.feature.dynamicview.model.DynamicView

/**
 * Options loaded for a dynamic dropdown. type names the dropdown (it occurs in the dropdown's
 * key), status tells whether loading succeeded, and views are the options to show.
 */
data class DropdownOptions(
    val type: String? = null,
    val status: Boolean? = null,
    val views: List<DynamicView> = emptyList()
)
