/*
 * Builds one tab page per TicketsTabList entry, using the entry's title and creating the page
 * fragment from its URI. Each page receives its tab id as an argument, plus its sub-tabs and
 * ticket list when they are present.
 */
package helpandsupport.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zalmevex.africa.selfcare.data.provider.FragmentProvider
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.TicketsTabList

class TicketsPagerAdapter(fm: FragmentManager, private val tabList: ArrayList<TicketsTabList>):
    FragmentPagerAdapter(fm, 1) {
    /**
     * Keyed by position; every call to getItem replaces that position's entry.
     */
    val fragmentCache = HashMap<Int,Fragment>()
    override fun getCount(): Int {
        return tabList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabList[position].tabTitle
    }

    override fun getItem(position: Int): Fragment {
        // A null fragment from the provider gets no arguments, and a plain empty Fragment is
        // cached and returned in its place.
        val fragment = FragmentProvider.getFragment(tabList[position].tabUri)
        val bundle=Bundle()
        // Null sub-tab and ticket lists are left out of the bundle, so receivers must treat those
        // keys as optional.
        tabList[position].subTabs?.let { subTabs -> bundle.putParcelableArrayList("INTENT_SUB_TABS", subTabs) }
        bundle.putString("INTENT_TAB_ID",tabList[position].tabID)
        tabList[position].ticketList?.let { ticketTabList -> bundle.putParcelableArrayList("INTENT_TAB_LIST", ticketTabList) }
        fragment?.arguments = bundle
        fragmentCache.put(position, fragment ?: Fragment())
        return fragment ?: Fragment()
    }


}
