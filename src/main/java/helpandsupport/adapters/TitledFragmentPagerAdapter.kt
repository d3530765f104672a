package helpandsupport.adapters

import androidx.fragment.app.A_2
import androidx.fragment.app.X_2
import androidx.fragment.app.e0_2

/**
 * List order is page order; each pair gives a page's title, then its content.
 */
class TitledFragmentPagerAdapter(
    fm: X_2,
    private val pageTitles: ArrayList<Pair<String, A_2>>
) : e0_2(fm, 1) {

    override fun c() = pageTitles.size

    override fun e(position: Int) = pageTitles[position].first

    override fun m(position: Int) = pageTitles[position].second

}
