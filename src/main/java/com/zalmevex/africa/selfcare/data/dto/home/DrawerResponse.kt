/*
 * Parses a drawer JSON object into list, where each object under navigationItemsList becomes a
 * DrawerListItem that wraps a DrawerActionItem. Each DrawerActionItem in turn reads its own
 * childItemsList into sub-buttons. Parsing runs once, from init, and never sets headerItem.
 */
package com.zalmevex.africa.selfcare.data.dto.home

import drawer.DrawerListItem

import android.net.Uri

import com.zalmevex.africa.selfcare.data.dto.view.ActionButtonInfo

import org.json.JSONObject

class DrawerResponse(data: JSONObject?) {
    var headerItem: DrawerHeaderItem? = null

    /**
     * Created on first access, and stays empty when data is null or has no navigation array.
     */
    val list: MutableList<DrawerListItem> by lazy { ArrayList<DrawerListItem>() }
    private val showLogDumpOption: Boolean

    init {
        parse(data)
        showLogDumpOption = "prod".equals("dev", true)
                || "prod".equals("sit", true)
                || "prod".equals("prodTest", true)
    }

    private fun parse(data: JSONObject?) {
        if (data == null || data.isNull(Key.navigationItemsList))
            return

        val array = data.optJSONArray(Key.navigationItemsList)
        if (array != null) {
            list.clear()
            for (i in 0 until array.length()) {
                // Elements that are not objects are skipped, so list can be shorter than the
                // array.
                val jsonObject = array.optJSONObject(i) ?: continue
                val listItem = DrawerListItem(DrawerActionItem(jsonObject))
                list.add(listItem)
            }
        }

        if (showLogDumpOption) {
            val listItem = DrawerListItem(DrawerActionItem(showLogDumpOption))
            list.add(listItem)
        }
    }

    /**
     * Declared as an inner class, so each item holds a reference to its DrawerResponse.
     */
    inner class DrawerActionItem {
        val actionButtonInfo: ActionButtonInfo
        var subActionButtonInfoArrayList: ArrayList<ActionButtonInfo>? = null
        var isShowLogDumpOption: Boolean = false
            private set

        /**
         * With true, fills in a fixed action that toggles file logging; with false, the action
         * keeps the ActionButtonInfo defaults.
         */
        constructor(showLogDumpOption: Boolean) {
            actionButtonInfo = ActionButtonInfo()
            isShowLogDumpOption = showLogDumpOption
            if (isShowLogDumpOption) {
                actionButtonInfo.title = "Toggle file logging"
                actionButtonInfo.description = "Tap to enable/disable"
                actionButtonInfo.isShow = true
                actionButtonInfo.uri = Uri.parse("myapp://toggle_file_logging")
                actionButtonInfo.iconName = "vector_graphic_unavailable"
            }
        }

        constructor(data: JSONObject?) {
            actionButtonInfo = ActionButtonInfo(data)
            populateList(data)
        }

        /**
         * Leaves the sub list null when childItemsList is absent, but creates an empty list for an
         * empty array. Each element is passed on as it is, so entries that are not objects arrive
         * as null and the list size matches the array length.
         */
        private fun populateList(data: JSONObject?) {
            if (data == null) return

            val array = data.optJSONArray(Key.childItemsList) ?: return
            subActionButtonInfoArrayList = ArrayList(array.length())
            for (i in 0 until array.length()) {
                subActionButtonInfoArrayList?.add(ActionButtonInfo(array.optJSONObject(i)))
            }
        }
    }

    /**
     * JSON key names used at both the top level and the child level of parsing.
     */
    interface Key {
        companion object {
            const val navigationItemsList = "navigationItemsList"
            const val childItemsList = "childItemsList"
        }
    }
}
