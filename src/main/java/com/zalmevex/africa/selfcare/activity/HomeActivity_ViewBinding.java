/*
 * Binds six views of the home activity: the drawer, its list, its header, the toolbar and the
 * reveal view. The constructor looks each one up in source by id and assigns it, cast to the
 * field's type; unbind() clears them. Utils.findRequiredView throws when an id is not found under
 * source, and Utils.castView throws when the view is not the given class, with the description
 * string naming the field in the message.
 */
package com.zalmevex.africa.selfcare.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import com.fentedex.smartcash.R;
import androidx.appcompat.widget.Toolbar;
import com.zalmevex.africa.selfcare.views.NavigationDrawerHeader;
import com.zalmevex.africa.selfcare.views.WalletRevealView;

import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated call is caught.
   */
  public HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.mDrawerLayout = Utils.castView(Utils.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'"), R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mNavigationDrawer = Utils.castView(Utils.findRequiredView(source, R.id.navigation_drawer, "field 'mNavigationDrawer'"), R.id.navigation_drawer, "field 'mNavigationDrawer'", LinearLayout.class);
    target.mDrawerListView = Utils.castView(Utils.findRequiredView(source, R.id.navigation_list, "field 'mDrawerListView'"), R.id.navigation_list, "field 'mDrawerListView'", ExpandableListView.class);
    target.mDrawerHeader = Utils.castView(Utils.findRequiredView(source, R.id.drawer_header, "field 'mDrawerHeader'"), R.id.drawer_header, "field 'mDrawerHeader'", NavigationDrawerHeader.class);
    target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mWalletRevealView = Utils.castView(Utils.findRequiredView(source, R.id.custom_view_reveal, "field 'mWalletRevealView'"), R.id.custom_view_reveal, "field 'mWalletRevealView'", WalletRevealView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // Unbinding twice throws IllegalStateException; the target reference is cleared before its
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is reset here; a field added there must be cleared here
    // too.
    target.mDrawerLayout = null;
    target.mNavigationDrawer = null;
    target.mDrawerListView = null;
    target.mDrawerHeader = null;
    target.mToolbar = null;
    target.mWalletRevealView = null;
  }
}
