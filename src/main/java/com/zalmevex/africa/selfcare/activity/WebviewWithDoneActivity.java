/*
 * Extends the web view screen with a Done menu that appears only after a delay. onCreate schedules
 * a runnable that sets skip and rebuilds the menu, onCreateOptionsMenu then inflates the Done
 * menu, and choosing it finishes the activity. onDestroy removes the pending runnable.
 */
package com.zalmevex.africa.selfcare.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import app.shared.core.lib.task.DelayedTaskRunner;

import com.fentedex.smartcash.R;

public class WebviewWithDoneActivity extends WebviewActivity {
    /**
     * Stays false until the delayed runnable runs; it is never set back.
     */
    public boolean skip = false;
    public Runnable showDoneRunnable = new Runnable() {
        @Override // java.lang.Runnable
        public void run() {
            WebviewWithDoneActivity.this.skip = true;
            WebviewWithDoneActivity.this.invalidateOptionsMenu();
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle extras = getIntent().getExtras();
        // waiting_time arrives as a string, e.g. "5000" gives 5000. Missing extras or a missing
        // key fall back to 20000, and a non-numeric value throws NumberFormatException.
        int parseInt = extras != null ? Integer.parseInt(extras.getString("waiting_time", Integer.toString(20000))) : 20000;
        DelayedTaskRunner.postDelayed(this.showDoneRunnable, parseInt);
    }

    @Override
    public void onDestroy() {
        // Removing the runnable stops it from touching an activity that is already destroyed.
        DelayedTaskRunner.handler.removeCallbacks(this.showDoneRunnable);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_done) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override // android.app.Activity
    public boolean onCreateOptionsMenu(Menu menu) {
        // Before the delay has passed, the parent menu is used instead.
        if (this.skip) {
            getMenuInflater().inflate(R.menu.menu_webview_with_done, menu);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }
}
