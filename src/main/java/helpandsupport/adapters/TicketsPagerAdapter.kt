package helpandsupport.adapters

import android.os.Bundle
import androidx.fragment.app.A_2
import androidx.fragment.app.X_2
import androidx.fragment.app.e0_2
import com.zalmevex.africa.selfcare.data.provider.FragmentProvider
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.TicketsTabList

class TicketsPagerAdapter(fm: X_2, private val tabList: ArrayList<TicketsTabList>):
    e0_2(fm, 1) {
    /**
     * Keyed by position; every call to m replaces that position's entry.
     */
    val fragmentCache = HashMap<Int,A_2>()
    override fun c(): Int {
        return tabList.size
    }

    override fun e(position: Int): CharSequence? {
        return tabList[position].tabTitle
    }

    override fun m(position: Int): A_2 {
        val fragment = FragmentProvider.getFragment(tabList[position].tabUri)
        // Sub-tabs and the ticket list go into the bundle only when non-null; the tab id always
        // does.
        val bundle=Bundle()
        tabList[position].subTabs?.let { subTabs -> bundle.putParcelableArrayList("INTENT_SUB_TABS", subTabs) }
        bundle.putString("INTENT_TAB_ID",tabList[position].tabID)
        tabList[position].ticketList?.let { ticketTabList -> bundle.putParcelableArrayList("INTENT_TAB_LIST", ticketTabList) }
        fragment?.h0( bundle)
        fragmentCache.put(position, fragment ?: A_2())
        return fragment ?: A_2()
    }


}
