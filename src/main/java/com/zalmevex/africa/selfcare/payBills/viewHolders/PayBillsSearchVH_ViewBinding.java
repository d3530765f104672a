/*
 * Binds a search row's textView1 to the view with id text1 and clears it in unbind. The lookup is
 * required and typed, so a layout without text1, or with something other than a TextView there,
 * fails at bind time. A second unbind throws IllegalStateException.
 */
package com.zalmevex.africa.selfcare.payBills.viewHolders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedex.smartcash.R;

public class PayBillsSearchVH_ViewBinding implements Unbinder {
    public PayBillsSearchVH target;

    public PayBillsSearchVH_ViewBinding(PayBillsSearchVH payBillsSearchVH, View view) {
        this.target = payBillsSearchVH;
        payBillsSearchVH.textView1 = Utils.castView(Utils.findRequiredView(view, R.id.text1, "field 'textView1'"), R.id.text1, "field 'textView1'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        PayBillsSearchVH payBillsSearchVH = this.target;
        if (payBillsSearchVH != null) {
            this.target = null;
            payBillsSearchVH.textView1 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
