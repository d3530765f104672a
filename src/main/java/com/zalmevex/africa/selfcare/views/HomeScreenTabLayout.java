/*
 * A tab bar for the home screen's view pager in which the first and last tabs are hidden. The
 * inner tabs get icons, titles and width weights out of 100. setupWithViewPager builds a custom
 * title view for each inner tab, hides the outer two and assigns the weights. setTypefaces later
 * bolds the title of the tab for a pager position. The resource arrays used depend on
 * App.tvEnabled and on the cgEnabled, cgTvEnabled and ngEnabled flags, which must be set before
 * setupWithViewPager.
 */
package com.zalmevex.africa.selfcare.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.africa.selfcare.utils.FontFamily;
import com.zalmevex.africa.selfcare.utils.FontManager;
import com.zalmevex.africa.selfcare.utils.FontStyle;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;
import base.app.core.common.widgets.BaseTabLayout;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.App;
import com.google.android.material.tabs.TabLayout;

public class HomeScreenTabLayout extends BaseTabLayout {
    public boolean cgEnabled;
    public boolean cgTvEnabled;
    public final Typeface boldTypeface = FontManager.getTypeface(FontFamily.ROBOTO, FontStyle.BOLD);
    public final Typeface regularTypeface = FontManager.getTypeface(FontFamily.ROBOTO, FontStyle.REGULAR);
    public boolean ngEnabled;
    /**
     * The item count of the pager's adapter, set in setupWithViewPager; setTypefaces uses it to
     * map pager positions to tabs.
     */
    public int pageCount;
    public TypedArray tabIcons;
    public float[] tabWeights;
    public float weightSum;

    public HomeScreenTabLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.weightSum = 100.0f;
        this.tabWeights = null;
        // The icon array is picked once, from App.tvEnabled as it is at construction.
        this.tabIcons = App.tvEnabled ? getResources().obtainTypedArray(R.array.home_tab_icons_with_tv) : getResources().obtainTypedArray(R.array.home_tab_icons);
    }

    /**
     * Maps a pager position to a tab index before bolding: 0 becomes pageCount - 1, pageCount + 1
     * becomes 0, and any other position drops by one. With pageCount 5, position 3 bolds tab 2 and
     * position 0 bolds tab 4.
     */
    @Override
    public void setTypefaces(int position) {
        Typeface typeface;
        ViewGroup viewGroup = (ViewGroup) getChildAt(0);
        if (viewGroup == null) {
            return;
        }
        if (position == 0) {
            position = this.pageCount - 1;
        } else if (position == this.pageCount + 1) {
            position = 0;
        } else {
            position--;
        }
        int tabCount = getTabCount();
        int index = 0;
        while (index < tabCount) {
            ViewGroup tabGroup = (ViewGroup) viewGroup.getChildAt(index);
            // Only tab views with at least three children are restyled, and child 2 is taken as
            // the title.
            if (tabGroup != null && tabGroup.getChildCount() > 2) {
                TextView textView = (AppCompatTextView) tabGroup.getChildAt(2);
                if (textView != null) {
                    if (index == position) {
                        typeface = this.boldTypeface;
                    } else {
                        typeface = this.regularTypeface;
                    }
                    textView.setTypeface(typeface);
                }
            }
            index++;
        }
    }

    /**
     * Requires the pager to have an adapter. tabWeights has five entries, so this expects at most
     * five tabs.
     */
    @Override
    public void setupWithViewPager(ViewPager viewPager) {
        super.setupWithViewPager(viewPager);
        int tabCount = getTabCount();
        LinearLayout linearLayout = (LinearLayout) getChildAt(0);
        // Both weight sets add up to 100, matching weightSum, so the inner tabs split the whole
        // width: 30/40/30 with TV, 32/46/22 without. The outer tabs get 0.
        linearLayout.setWeightSum(this.weightSum);
        this.pageCount = viewPager.getAdapter().getCount();
        if (App.tvEnabled) {
            this.tabWeights = new float[]{0.0f, 30.0f, 40.0f, 30.0f, 0.0f};
        } else {
            this.tabWeights = new float[]{0.0f, 32.0f, 46.0f, 22.0f, 0.0f};
        }
        for (int i = 0; i < tabCount; i++) {
            // A new custom_tab layout is inflated for each tab, but only its R.id.tab text view is
            // handed to the tab.
            RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.custom_tab, null);
            if (relativeLayout != null && relativeLayout.findViewById(R.id.tab) != null) {
                TextView textView = (TextView) relativeLayout.findViewById(R.id.tab);
                // Only inner tabs get an icon and a title. Icon and title arrays start at tab 1,
                // so tab i uses entry i - 1.
                if (i != 0 && i != tabCount - 1) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(this.tabIcons.getResourceId(i - 1, 0), 0, 0, 0);
                    // Title precedence is cg with TV first, then ng with TV, then TV alone, then
                    // the plain list.
                    String[] titles = (this.cgEnabled && this.cgTvEnabled && App.tvEnabled) ? ResourceUtils.getStringArray(R.array.home_tab_titles_with_tv_cg) : (this.ngEnabled && App.tvEnabled) ? ResourceUtils.getStringArray(R.array.home_tab_titles_with_tv_ng) : App.tvEnabled ? ResourceUtils.getStringArray(R.array.home_tab_titles_with_tv) : ResourceUtils.getStringArray(R.array.home_tab_titles);
                    textView.setText(titles[i - 1]);
                    TabLayout.Tab tab = getTabAt(i);
                    // setCustomView also refreshes the tab's view
                    tab.setCustomView(textView);
                } else {
                    ((ViewGroup) getChildAt(0)).getChildAt(i).setVisibility(View.GONE);
                }
                // Every tab, hidden or not, gets its weight on the strip child at the same index.
                View childAt = linearLayout.getChildAt(i);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childAt.getLayoutParams();
                layoutParams.weight = this.tabWeights[i];
                childAt.setLayoutParams(layoutParams);
                childAt.refreshDrawableState();
            }
        }
    }
}
