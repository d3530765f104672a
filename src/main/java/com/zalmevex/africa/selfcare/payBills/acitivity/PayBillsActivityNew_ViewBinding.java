/*
 * Binds four views into fields of PayBillsActivityNew, the rvNoInternet layout, the tv_no_internet
 * text, the btnretry button and the top toolbar, and clears them again. The constructor stores the
 * activity and fills every field; unbind nulls them and the back reference, so a second unbind
 * throws.
 */
package com.zalmevex.africa.selfcare.payBills.acitivity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.views.TypefacedButton;

import n.b.c;

public class PayBillsActivityNew_ViewBinding implements Unbinder {
    public PayBillsActivityNew activity;

    public PayBillsActivityNew_ViewBinding(PayBillsActivityNew payBillsActivityNew, View view) {
        this.activity = payBillsActivityNew;
        // Each field gets what the c helpers return for the root view, the view id, a field label
        // and the target view class; the id and label go to both calls.
        payBillsActivityNew.rvNoInternet = c.b(c.c(view, R.id.rvNoInternet, "field 'rvNoInternet'"), R.id.rvNoInternet, "field 'rvNoInternet'", RelativeLayout.class);
        payBillsActivityNew.tv_no_internet = c.b(c.c(view, R.id.tv_no_internet, "field 'tv_no_internet'"), R.id.tv_no_internet, "field 'tv_no_internet'", TextView.class);
        payBillsActivityNew.btnretry = c.b(c.c(view, R.id.btnretry, "field 'btnretry'"), R.id.btnretry, "field 'btnretry'", TypefacedButton.class);
        payBillsActivityNew.mToolbar = c.b(c.c(view, R.id.top_toolbar, "field 'mToolbar'"), R.id.top_toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        PayBillsActivityNew payBillsActivityNew = this.activity;
        if (payBillsActivityNew != null) {
            // Clearing the back reference first is what makes a later unbind take the throwing
            // branch; nulling the fields stops the activity from holding these views.
            this.activity = null;
            payBillsActivityNew.rvNoInternet = null;
            payBillsActivityNew.tv_no_internet = null;
            payBillsActivityNew.btnretry = null;
            payBillsActivityNew.mToolbar = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
