/*
 * Puts the pay-bills screen's toolbar, frame and swipe-refresh layout into the activity's fields
 * when it is built, and clears them again in unbind. Each field is looked up in the given root
 * view by resource id through two calls on c, which get that id, a field description and, for the
 * second call, the class to cast to.
 */
package com.zalmevex.africa.selfcare.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.fentedex.smartcash.R;

import n.b.c;

public class PayBillsActivity_ViewBinding implements Unbinder {
    public PayBillsActivity target;

    public PayBillsActivity_ViewBinding(PayBillsActivity payBillsActivity, View view) {
        this.target = payBillsActivity;
        payBillsActivity.mToolbar = c.b(c.c(view, R.id.top_toolbar, "field 'mToolbar'"), R.id.top_toolbar, "field 'mToolbar'", Toolbar.class);
        payBillsActivity.mFrame = c.b(c.c(view, R.id.frame, "field 'mFrame'"), R.id.frame, "field 'mFrame'", FrameLayout.class);
        payBillsActivity.mRefreshLayout = c.b(c.c(view, R.id.swipe_refresh_layout, "field 'mRefreshLayout'"), R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        PayBillsActivity payBillsActivity = this.target;
        // A null target means unbind already ran. A second call therefore throws instead of
        // silently doing nothing.
        if (payBillsActivity != null) {
            this.target = null;
            payBillsActivity.mToolbar = null;
            payBillsActivity.mFrame = null;
            payBillsActivity.mRefreshLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
