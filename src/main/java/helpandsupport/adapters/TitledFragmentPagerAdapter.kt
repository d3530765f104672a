/*
 * Serves a fixed list of pages given as title and fragment pairs. Page count, titles and fragments
 * all come straight from that list, by position.
 */
package helpandsupport.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TitledFragmentPagerAdapter(
    fm: FragmentManager,
    private val pageTitles: ArrayList<Pair<String, Fragment>>
) : FragmentPagerAdapter(fm, 1) {

    override fun getCount() = pageTitles.size

    override fun getPageTitle(position: Int) = pageTitles[position].first

    override fun getItem(position: Int) = pageTitles[position].second

}
