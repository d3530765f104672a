package app.main.core.common.adapter;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Keeps a padded home pager looping: once a swipe settles on the padding page before the first
 * page it jumps to the last real page, and on the padding page after the last one to the first.
 */
public class ViewPagerTabListener implements ViewPager.OnPageChangeListener {
    public final ViewPager viewPager;

    public ViewPagerTabListener(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state != ViewPager.SCROLL_STATE_IDLE) {
            return;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        // Only padded pagers (real pages plus one hidden page at each end) loop.
        if (adapter == null || adapter.getCount() < 4) {
            return;
        }
        int count = adapter.getCount();
        int current = viewPager.getCurrentItem();
        if (current == 0) {
            viewPager.setCurrentItem(count - 2, false);
        } else if (current == count - 1) {
            viewPager.setCurrentItem(1, false);
        }
    }
}
