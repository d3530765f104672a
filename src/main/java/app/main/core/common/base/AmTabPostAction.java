package app.main.core.common.base;

import com.zalmevex.africa.selfcare.fragment.HomeFragment;

/**
 * Posted on the home pager to bring the wallet ("BankHomeFragment") page to the front once the
 * pager has finished its pending work.
 */
public class AmTabPostAction implements Runnable {
    public final HomeFragment fragment;

    public AmTabPostAction(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.pagerAdapter == null || fragment.viewPager == null) {
            return;
        }
        int pageId = fragment.pagerAdapter.getFragmentPosition("BankHomeFragment");
        if (pageId == -1) {
            return;
        }
        // Pager positions of a padded adapter are one past the page id.
        fragment.viewPager.setCurrentItem(fragment.pagerAdapter.isPadded() ? pageId + 1 : pageId);
    }
}
