package app.shared.core.base.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalmevex.africa.selfcare.fragment.BankHomeFragment;
import com.zalmevex.africa.selfcare.fragment.MyAirtelHomeFragment;

import app.main.core.common.feature.apps.home.AppsFragment;

import java.util.ArrayList;

/**
 * Pager adapter of the home tabs. pages holds one path per real page ("GSMHomeFragment",
 * "BankHomeFragment", "AirtelApps", ...). With more than one page a hidden padding page sits
 * before the first and after the last one, so getCount() is pages.size() + 2 and a page id
 * (index in pages) is its pager position minus one; position 0 shows the last page and
 * position pages.size() + 1 the first one.
 */
public class CustomFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    public final ArrayList<String> pages;
    public final String[] titles;
    /** Path of the page the home screen opens on. */
    public String defaultTab;
    /** Live fragments by pager position. */
    public final SparseArray<Fragment> fragments = new SparseArray<>();
    public int currentPosition = -1;

    public CustomFragmentStatePagerAdapter(FragmentManager fragmentManager, ArrayList<String> pages, String[] titles) {
        super(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.pages = pages;
        this.titles = titles;
    }

    public final boolean isPadded() {
        return pages.size() > 1;
    }

    @Override
    public int getCount() {
        return isPadded() ? pages.size() + 2 : pages.size();
    }

    /** Page id (index in pages) shown at a pager position. */
    public int getPageId(int position) {
        if (!isPadded()) {
            return position;
        }
        if (position == 0) {
            return pages.size() - 1;
        } else if (position == pages.size() + 1) {
            return 0;
        }
        return position - 1;
    }

    public int getCurrentPageId() {
        return getPageId(Math.max(currentPosition, 0));
    }

    /** The live fragment of a page id, or null when it is not created. */
    public Fragment getFragment(int pageId) {
        return fragments.get(isPadded() ? pageId + 1 : pageId);
    }

    public Fragment getFragment(String path) {
        int pageId = getFragmentPosition(path);
        return pageId == -1 ? null : getFragment(pageId);
    }

    /** Index of path in pages, or -1. */
    public int getFragmentPosition(String path) {
        return path == null ? -1 : pages.indexOf(path);
    }

    /** Path of the page shown at a pager position. */
    public String getPageName(int position) {
        return pages.isEmpty() ? null : pages.get(getPageId(position));
    }

    public String getActiveFragmentPath() {
        if (pages.isEmpty()) {
            return null;
        }
        return pages.get(getCurrentPageId());
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        String path = pages.get(getPageId(position));
        switch (path) {
            case "BankHomeFragment":
                return new BankHomeFragment();
            case "AirtelApps":
                return new AppsFragment();
            case "GSMHomeFragment":
            default:
                return new MyAirtelHomeFragment();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        int pageId = getPageId(position);
        return titles != null && pageId < titles.length ? titles[pageId] : null;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        currentPosition = position;
    }
}
