/*
 * Passes the activity, drawer layout, toolbar and the two string resource ids for the open and
 * close accessibility descriptions straight to ActionBarDrawerToggle, adding no behaviour.
 */
package common.app.base.core.widget;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Drawer toggle of the app's toolbars.
 */
public class AppDrawerToggle extends ActionBarDrawerToggle {
    public AppDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDescription, int closeDescription) {
        super(activity, drawerLayout, toolbar, openDescription, closeDescription);
    }
}
