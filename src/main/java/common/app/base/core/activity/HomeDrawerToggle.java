/*
 * Extends the app's drawer toggle so that opening the drawer also refreshes the home activity's
 * drawer header. The base class keeps the usual toggle behaviour.
 */
package common.app.base.core.activity;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zalmevex.africa.selfcare.activity.HomeActivity;

import common.app.base.core.widget.AppDrawerToggle;

/**
 * Drawer toggle of the home screen: the drawer header is refreshed each time the drawer opens.
 */
public class HomeDrawerToggle extends AppDrawerToggle {
    public final HomeActivity homeActivity;

    public HomeDrawerToggle(Activity activity, HomeActivity homeActivity, DrawerLayout drawerLayout, Toolbar toolbar,
                            int openDescription, int closeDescription) {
        // The base toggle is built with the activity, the drawer, the toolbar and the two
        // accessibility description resources.
        super(activity, drawerLayout, toolbar, openDescription, closeDescription);
        this.homeActivity = homeActivity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // The base handling runs first, and the header is refreshed after it.
        super.onDrawerOpened(drawerView);
        // The header may not exist yet, so it is refreshed only when it is set.
        if (homeActivity.mDrawerHeader != null) {
            homeActivity.mDrawerHeader.refresh();
        }
    }
}
