/*
 * Builds the home screen's tabbed pager: the stored app config and country decide which tab
 * fragments and titles the pager shows, and tab selections are passed on to the hosting
 * HomeActivity. onViewCreated parses the config, sets country, fills the adapter from
 * buildTabFragmentNames and wires up the tab layout. onResume then registers this fragment as the
 * tab listener and picks a starting tab from the launch intent or SessionState. Tab positions
 * above zero map to country tab ids, which are keys into the config's tab info, so selectTab and
 * onTabSelected both depend on appConfig having been loaded. onBackPressed hands back presses to
 * the presenter of a home page.
 */
package com.zalmevex.africa.selfcare.fragment;

import com.zalmevex.africa.selfcare.utils.AirtelProduct;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import app.shared.core.base.adapter.CustomFragmentStatePagerAdapter;
import app.main.core.common.adapter.ViewPagerTabListener;
import app.main.core.common.base.AmTabPostAction;
import com.zalmevex.africa.selfcare.base.BaseFragment;
import app.main.core.common.feature.apps.home.AppsFragment;
import app.core.shared.common.presenter.HomePresenter;
import com.zalmevex.africa.selfcare.session.SessionState;
import com.zalmevex.africa.selfcare.utils.AccountUtils;
import com.zalmevex.africa.selfcare.utils.IsoCountryUtils;
import com.zalmevex.africa.selfcare.utils.PreferenceUtils;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;

import butterknife.BindView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.App;
import com.zalmevex.africa.selfcare.activity.HomeActivity;
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.AppConfigResponse;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.Country;
import com.zalmevex.africa.selfcare.views.HomeScreenTabLayout;
import com.zalmevex.africa.selfcare.views.pager.CustomFragmentViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Objects;

public class HomeFragment extends BaseFragment implements  TabLayout.OnTabSelectedListener {
    @BindView(R.id.tablayout)
    public HomeScreenTabLayout mTabLayout;

    @BindView(R.id.pager)
    public CustomFragmentViewPager viewPager;

    @BindView(R.id.collapsing_app_bar_layout)
    public AppBarLayout mCollapsingAppBar;
    /**
     * Built in onViewCreated and read by onBackPressed, so it is null until the view has been
     * created.
     */
    public CustomFragmentStatePagerAdapter pagerAdapter;

    /**
     * GSMHomeFragment unless the IsGSMEnabled preference is false; the choice is copied into the
     * adapter.
     */
    public String defaultTab;
    public AppConfigResponse appConfig;
    /**
     * Set only when the config's country code matches the stored CountryCode preference; otherwise
     * it stays null, and buildTabFragmentNames then falls back to a single tab.
     */
    public Country country;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.one_fragment_home, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so tab changes are not handled while the
        // fragment is paused.
        mTabLayout.removeOnTabSelectedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // addOnTabSelectedListener adds the listener only when it is not already registered
        mTabLayout.addOnTabSelectedListener(this);
        // The cast assumes the host is HomeActivity; the guard below returns unless that
        // activity's homeFragment is both added and resumed.
        final HomeActivity homeActivity = (HomeActivity) getActivity();
        if (homeActivity.homeFragment == null ||
                !homeActivity.homeFragment.isAdded() || !homeActivity.homeFragment.isResumed()) {
            return;
        }
        // Order of precedence: an open_am_tab extra wins (the string true, in any case, opens the
        // AirtelProduct bank constant, and any other value restores the SessionState tab), then a
        // tab extra naming the same product, then the SessionState tab.
        if (homeActivity.getIntent().getExtras() != null &&
                homeActivity.getIntent().getExtras().containsKey("open_am_tab")) {
            if (homeActivity.getIntent().getExtras().getString("open_am_tab").equalsIgnoreCase("true")) {
                homeActivity.homeFragment.selectHomeTab(AirtelProduct.AIRTEL_BANK);
            } else {
                homeActivity.homeFragment.selectHomeTab(SessionState.getInstance().getSelectedTab());
            }
        } else if (homeActivity.getIntent() != null &&
                homeActivity.getIntent().hasExtra("tab") &&
                homeActivity.getIntent().getStringExtra("tab").equalsIgnoreCase("airtel_bank")) {
            homeActivity.homeFragment.selectHomeTab(AirtelProduct.AIRTEL_BANK);
        } else {
            homeActivity.homeFragment.selectHomeTab(SessionState.getInstance().getSelectedTab());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // AppConfigData holds the config as JSON; if it deserializes to null, appConfig stays null
        // and country is never set.
        String SharedPreferences = PreferenceUtils.getString("AppConfigData", "");
        Gson gson = new Gson();
        appConfig = gson.fromJson(SharedPreferences, AppConfigResponse.class);
        if (appConfig!=null) {
            String countryCode = PreferenceUtils.getString("CountryCode","");
            String CountryCode = appConfig.getCountry().getCode();
            // The comparison ignores case, so a stored code ng matches a config code NG and
            // assigns country.
            if (CountryCode.equalsIgnoreCase(countryCode)) {
                country = appConfig.getCountry();
            }
        }

        // Set the adapter
        pagerAdapter = new CustomFragmentStatePagerAdapter(getChildFragmentManager(),
                buildTabFragmentNames(),
                App.tvEnabled ? ResourceUtils.getStringArray(R.array.home_tab_titles_with_tv)
                        : ResourceUtils.getStringArray(R.array.home_tab_titles));
        // Java evaluates arguments left to right, so buildTabFragmentNames has already set
        // App.tvEnabled when the title array is chosen above.
        // A missing IsGSMEnabled preference counts as enabled, so "GSMHomeFragment" is the
        // default.
        if (!PreferenceUtils.getBoolean("IsGSMEnabled", true)) {
            defaultTab = "BankHomeFragment";
        } else {
            defaultTab = "GSMHomeFragment";
        }
        pagerAdapter.defaultTab = defaultTab;

        viewPager.setAdapter(pagerAdapter);
        // Up to five pages on each side of the current one stay alive, so switching tabs does not
        // rebuild their fragments.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setPagingEnabled(true);
        // set tab layout
        int tabCount = buildTabFragmentNames().size();
        boolean isCGtvEnabled = false;
        boolean isNGEnabled = false;
        // These flags only configure the tab layout. CG is true when the registered number type
        // equals Postpaid in any case; the other two are true when the stored ISO country matches
        // COG or NGA.
        boolean isCGEnabled = PreferenceUtils.readString("airtelappregisterednumbertypekey", "").equalsIgnoreCase("Postpaid");
        if (IsoCountryUtils.getISOCode((String) PreferenceUtils.getString("IsoCountryCode", "")).getISOCode2().toString()
                .equals(IsoCountryUtils.COG.getISOCode2().toString())) {
            isCGtvEnabled = true;
        }
        if (IsoCountryUtils.getISOCode((String) PreferenceUtils.getString("IsoCountryCode", "")).getISOCode2().toString()
                .equals(IsoCountryUtils.NGA.getISOCode2().toString())) {
            isNGEnabled = true;
        }

        mTabLayout.pageCount = tabCount;
        mTabLayout.cgEnabled = isCGEnabled;
        mTabLayout.cgTvEnabled = isCGtvEnabled;
        mTabLayout.ngEnabled = isNGEnabled;
        mTabLayout.setupWithViewPager(viewPager);
        // A zero height hides the selection indicator; setTypefaces marks the current tab instead.
        mTabLayout.setSelectedTabIndicatorHeight(0);
        mTabLayout.setTypefaces(viewPager.getCurrentItem());
        ViewPagerTabListener mCustomViewPagerListener = new ViewPagerTabListener(viewPager);
        viewPager.addOnPageChangeListener(mCustomViewPagerListener);

        viewPager.setPagingEnabled(true);
        // Restores the session tab only when the pager already sits past its first page.
        if (viewPager.getCurrentItem() > 0) {
            selectHomeTab(SessionState.getInstance().getSelectedTab());

        }
    }

    /**
     * Position 0 gets an empty title, so only its typeface is updated. Any other position p reads
     * country tab id p-1 and looks up its title in the config; for example, tabs [3,1] with
     * position 2 give id 1. Known titles trigger an activity callback or the TV event, and unknown
     * titles only restyle the tab. For p > 0 both appConfig and country must be non-null.
     */
    public void selectTab(int position) {
        String title = "";
        if (position != 0) {
            title = appConfig.getTabInfo().get(country.getTabs().get(position - 1)).getTitle();
        }
        switch (title) {
            case "airtelTV":
                if (getActivity() != null) {

                    SessionState.getInstance().selectedTabEvent.setValue(AirtelProduct.AIRTEL_TV);
                }
                break;
            case "myairtel":
                if (getActivity() != null) {
                    ((HomeActivity) requireActivity()).onGsmTabSelected();
                }
                break;
            case "wallet":
                if (getActivity() != null) {
                    ((HomeActivity) requireActivity()).onWalletTabSelected();
                }
                break;
            default:
                break;
        }
        mTabLayout.setTypefaces(position);


    }

    /**
     * Dispatches on the enum's ordinal, so reordering AirtelProduct changes the behavior. Ordinals
     * other than 0, 1, 2 and 4 do nothing, and nothing happens while the fragment has no activity.
     */
    public void selectHomeTab(AirtelProduct selectTab) {
        if (getActivity() != null) {
            // Tabs are matched by their position in the enum
            switch (selectTab.ordinal()) {
                case 4:
                    if (getActivity() != null) {
                        SessionState.getInstance().selectedTabEvent.setValue(AirtelProduct.AIRTEL_TV);
                    }

                    break;
                case 1:
                case 2:
                    AnalyticsUtils.logEvents("AM_Tab_Clicked","APPS_FLYER");
                    // Posting queues the action on the pager's UI thread instead of running it
                    // immediately.
                    viewPager.post(new AmTabPostAction(HomeFragment.this));
                    break;
                case 0:
                    if (viewPager != null) {
                        // Ordinal 0 moves to page 1, then tells the activity that the GSM tab is
                        // active and sets the screen name.
                        viewPager.setCurrentItem(1);
                    }
                    if (getActivity() != null) {
                        ((HomeActivity) requireActivity()).onGsmTabSelected();
                        ((HomeActivity) requireActivity()).setScreenName("HOME SCREEN");
                    }
                    break;
            }
        }

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Handles only positions from 1 up to the config country's tab count; position 0 and
        // anything beyond are ignored. It reads appConfig.getCountry() directly rather than the
        // country field, so it needs appConfig to be non-null.
        if(tab!=null) {
            if(tab.getPosition()!=0 && tab.getPosition() <= appConfig.getCountry().getTabs().size()) {
                int selectedTab = appConfig.getCountry().getTabs().get(tab.getPosition() - 1);
                // The TV title takes over the screen: the tab bar is hidden, swiping is turned
                // off, the action bar is hidden and the drawer is locked closed. Every other title
                // restores all four.
                if (appConfig.getTabInfo().get(selectedTab).getTitle().equals("airtelTV")) {
                    mTabLayout.setVisibility(View.GONE);
                    viewPager.setPagingEnabled(false);


                    if (getActivity() != null) {
                        ActionBar supportActionBar = ((HomeActivity) requireActivity()).getSupportActionBar();
                        // Throws a NullPointerException at once if the activity has no support
                        // action bar.
                        Objects.requireNonNull(supportActionBar);
                        supportActionBar.hide();
                        ((HomeActivity) requireActivity()).mDrawerLayout.setDrawerLockMode(androidx.drawerlayout.widget.DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    }
                    AnalyticsUtils.logEvents("airtel_tv_tabbar_button_tapped","FIREBASE");
                } else {
                    mTabLayout.setVisibility(View.VISIBLE);
                    viewPager.setPagingEnabled(true);
                    if (getActivity() != null) {
                        ActionBar supportActionBar = ((HomeActivity) requireActivity()).getSupportActionBar();
                        Objects.requireNonNull(supportActionBar);
                        supportActionBar.show();
                        ((HomeActivity) requireActivity()).mDrawerLayout.setDrawerLockMode(androidx.drawerlayout.widget.DrawerLayout.LOCK_MODE_UNLOCKED);
                    }
                }
                // Position 2 goes to the activity's own handling when the stored has_am_response
                // flag is set and shouldHandleAmTab agrees; otherwise it passes through selectTab
                // like the other tabs.
                if (tab.getPosition() == 2) {
                    if (PreferenceUtils.readBoolean("has_am_response", false) && (((HomeActivity) requireActivity()).shouldHandleAmTab())) {
                        ((HomeActivity) requireActivity()).handleAmTab();
                    } else {
                        selectTab(tab.getPosition());
                    }
                } else {
                    selectTab(tab.getPosition());
                }
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Besides returning one fragment name per tab, this sets the tab bar's visibility and may set
     * App.tvEnabled. Titles that match no case add nothing, so the list can be shorter than the
     * country tabs.
     */
    public final ArrayList<String> buildTabFragmentNames() {
        ArrayList<String> fragments = new ArrayList<>();
        // Null or empty country tabs take the else branch: one GSMHomeFragment, with the tab bar
        // hidden.
        if (country != null && country.getTabs() != null && country.getTabs().size() > 0) {
            mTabLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < country.getTabs().size(); i++) {
                // A tab id is looked up only when it does not exceed the tab count; for example,
                // tabs [1,2,5] skip id 5 because 5 > 3.
                if (country.getTabs().size() >= country.getTabs().get(i)) {
                    // A single country tab always yields one fragment chosen by IsGSMEnabled and
                    // hides the tab bar, whatever its id or title.
                    if (country.getTabs().size() == 1) {
                        if (PreferenceUtils.getBoolean("IsGSMEnabled", true)) {
                            fragments.add("GSMHomeFragment");
                        } else {
                            fragments.add("BankHomeFragment");
                        }
                        mTabLayout.setVisibility(View.GONE);

                    } else {
                        if (appConfig.getTabInfo().get(country.getTabs().get(i)).getTitle()
                                .equalsIgnoreCase("myairtel")) {
                            fragments.add("GSMHomeFragment");
                        } else if (appConfig.getTabInfo().get(country.getTabs().get(i)).getTitle()
                                .equalsIgnoreCase("wallet")) {
                            SessionState state = SessionState.getInstance();
                            // The wallet tab is shown unless it is explicitly disabled
                            if (state.walletEnabled.getValue() == null || state.walletEnabled.getValue()) {
                                fragments.add("BankHomeFragment");
                            }
                        } else if (appConfig.getTabInfo().get(country.getTabs().get(i)).getTitle()
                                .equalsIgnoreCase("apps")) {
                            fragments.add("AirtelApps");
                        } else if (appConfig.getTabInfo().get(country.getTabs().get(i)).getTitle()
                                .equalsIgnoreCase("airtelTV")) {
                            // Nothing in this class sets App.tvEnabled back to false, so once a TV
                            // tab is seen the TV title array stays selected.
                            App.tvEnabled = true;
                            fragments.add("AirtelTvFragment");
                        }
                    }
                } else {
                    // An id out of range adds nothing unless it is the only tab.
                    if (country.getTabs().size() == 1) {
                        if (PreferenceUtils.getBoolean("IsGSMEnabled", true)) {
                            fragments.add("GSMHomeFragment");
                        } else {
                            fragments.add("BankHomeFragment");
                        }
                        mTabLayout.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            fragments.add("GSMHomeFragment");
            mTabLayout.setVisibility(View.GONE);
        }
        return fragments;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public boolean onBackPressed() {
        // With GSM enabled, the press is always consumed, and it is passed on only when the
        // current page is a MyAirtelHomeFragment. Otherwise only page 0 is checked, and the press
        // is consumed only for a BankHomeFragment or an AppsFragment; returning false leaves it to
        // the caller.
        if (PreferenceUtils.getBoolean("IsGSMEnabled", true)) {
            int currentPageId = pagerAdapter.getCurrentPageId();
            Fragment currentPage = pagerAdapter.getFragment(currentPageId);
            if (currentPage instanceof MyAirtelHomeFragment) {
                HomePresenter presenter = ((MyAirtelHomeFragment) currentPage).presenter;
                presenter.handleBackPress();
            }
            return Boolean.TRUE;

        } else {
            int currentPageId = pagerAdapter.getPageId(0);
            Fragment currentPage = pagerAdapter.getFragment(currentPageId);
            if (currentPage instanceof BankHomeFragment) {
                HomePresenter presenter = ((BankHomeFragment) currentPage).presenter;
                presenter.handleBackPress();
                return Boolean.TRUE;
            } else if (currentPage instanceof AppsFragment) {
                HomePresenter presenter = ((AppsFragment) currentPage).presenter;
                presenter.handleBackPress();
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }
}
