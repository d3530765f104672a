/*
 * Binds the ten view fields of a NavigationDrawerHeader to children of a given root view and
 * clears them on unbind. The constructor fills every field in one pass; unbind nulls the same
 * fields, drops the target and may run only once.
 */
package com.zalmevex.africa.selfcare.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.fentedex.smartcash.R;

import butterknife.internal.Utils;

public class NavigationDrawerHeader_ViewBinding implements Unbinder {
    public NavigationDrawerHeader target;

    /**
     * view is the root searched for the ids. NavigationDrawerHeader passes the layout it has just
     * inflated into itself, through ButterKnife.bind.
     */
    public NavigationDrawerHeader_ViewBinding(NavigationDrawerHeader navigationDrawerHeader, View view) {
        this.target = navigationDrawerHeader;
        // Each lookup throws if the id is absent from view, and castView throws if the view is not
        // the expected type. The quoted field name goes into the error message, so a layout change
        // that drops or retypes one of these ids fails at construction.
        navigationDrawerHeader.mNameLabel = Utils.castView(Utils.findRequiredView(view, R.id.tv_name, "field 'mNameLabel'"), R.id.tv_name, "field 'mNameLabel'", TypefacedTextView.class);
        navigationDrawerHeader.mNumberLabel = Utils.castView(Utils.findRequiredView(view, R.id.tv_number, "field 'mNumberLabel'"), R.id.tv_number, "field 'mNumberLabel'", TypefacedTextView.class);
        navigationDrawerHeader.mLobLabel = Utils.castView(Utils.findRequiredView(view, R.id.tv_lob, "field 'mLobLabel'"), R.id.tv_lob, "field 'mLobLabel'", TypefacedTextView.class);
        navigationDrawerHeader.mVersionLabel = Utils.castView(Utils.findRequiredView(view, R.id.tv_version, "field 'mVersionLabel'"), R.id.tv_version, "field 'mVersionLabel'", TypefacedTextView.class);
        navigationDrawerHeader.profileSection = Utils.castView(Utils.findRequiredView(view, R.id.rl_profile, "field 'profileSection'"), R.id.rl_profile, "field 'profileSection'", RelativeLayout.class);
        // mBtnAdd is declared as a plain View, so it is assigned without a cast and any view type
        // with that id is accepted.
        navigationDrawerHeader.mBtnAdd = Utils.findRequiredView(view, R.id.vs_drawer_wallet_section, "field 'mBtnAdd'");
        navigationDrawerHeader.mAddMoneyLabel = Utils.castView(Utils.findRequiredView(view, R.id.header_add_money_label, "field 'mAddMoneyLabel'"), R.id.header_add_money_label, "field 'mAddMoneyLabel'", TypefacedTextView.class);
        navigationDrawerHeader.mPlus = Utils.castView(Utils.findRequiredView(view, R.id.iv_plus, "field 'mPlus'"), R.id.iv_plus, "field 'mPlus'", ImageView.class);
        navigationDrawerHeader.mDivider = Utils.castView(Utils.findRequiredView(view, R.id.divider, "field 'mDivider'"), R.id.divider, "field 'mDivider'", ImageView.class);
        navigationDrawerHeader.mRootView = Utils.castView(Utils.findRequiredView(view, R.id.root_view, "field 'mRootView'"), R.id.root_view, "field 'mRootView'", FrameLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        NavigationDrawerHeader navigationDrawerHeader = this.target;
        // The target is cleared before the fields, so a second unbind sees null and reaches the
        // exception below.
        if (navigationDrawerHeader != null) {
            this.target = null;
            navigationDrawerHeader.mNameLabel = null;
            navigationDrawerHeader.mNumberLabel = null;
            navigationDrawerHeader.mLobLabel = null;
            navigationDrawerHeader.mVersionLabel = null;
            navigationDrawerHeader.profileSection = null;
            navigationDrawerHeader.mBtnAdd = null;
            navigationDrawerHeader.mAddMoneyLabel = null;
            navigationDrawerHeader.mPlus = null;
            navigationDrawerHeader.mDivider = null;
            navigationDrawerHeader.mRootView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
