/*
 * Binds a sub-category row's textView1 to id text1, the same id the search row uses. The lookup is
 * required and typed. unbind nulls target and the field, and throws IllegalStateException if
 * called again.
 */
package com.zalmevex.africa.selfcare.payBills.viewHolders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedex.smartcash.R;

public class PayBillsSubCategoryVH_ViewBinding implements Unbinder {
    public PayBillsSubCategoryVH target;

    public PayBillsSubCategoryVH_ViewBinding(PayBillsSubCategoryVH payBillsSubCategoryVH, View view) {
        this.target = payBillsSubCategoryVH;
        payBillsSubCategoryVH.textView1 = Utils.castView(Utils.findRequiredView(view, R.id.text1, "field 'textView1'"), R.id.text1, "field 'textView1'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        PayBillsSubCategoryVH payBillsSubCategoryVH = this.target;
        if (payBillsSubCategoryVH != null) {
            this.target = null;
            payBillsSubCategoryVH.textView1 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
