package dynamicview

import com.zalmevex.africa.selfcare.feature.dynamicview.model.DynamicConstants

/**
 * The kinds of DynamicView the form renders, each with the viewType string the server sends for
 * it. Any other viewType is a container whose child views are rendered in turn.
 */
enum class AppComponent(val viewtype: String) {
    INPUT(DynamicConstants.INPUT),
    DROPDOWNLIST(DynamicConstants.DROPDOWNLIST),
    DATETIME(DynamicConstants.DATE_TIME),
    SWITCH(DynamicConstants.SWITCH),
    CTA("cta")
}
