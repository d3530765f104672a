/*
 * Binds root_view, the title TextView and the icon view of a category row by resource id, and
 * releases them in unbind. Every lookup is required, so a layout that lacks any of the three ids,
 * or has a view of the wrong type under one, fails when the binding is built. A second unbind
 * throws IllegalStateException.
 */
package com.zalmevex.africa.selfcare.payBills.viewHolders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.views.network_image.CustomImageView;

public class PayBillsCategoryVH_ViewBinding implements Unbinder {
    public PayBillsCategoryVH target;

    public PayBillsCategoryVH_ViewBinding(PayBillsCategoryVH payBillsCategoryVH, View view) {
        this.target = payBillsCategoryVH;
        payBillsCategoryVH.root_view = Utils.findRequiredView(view, R.id.root_view, "field 'root_view'");
        payBillsCategoryVH.categoryPayBillTitleTV = Utils.castView(Utils.findRequiredView(view, R.id.categoryPayBillTitleTV, "field 'categoryPayBillTitleTV'"), R.id.categoryPayBillTitleTV, "field 'categoryPayBillTitleTV'", TextView.class);
        payBillsCategoryVH.payBillCategoryIV = Utils.castView(Utils.findRequiredView(view, R.id.payBillCategoryIV, "field 'payBillCategoryIV'"), R.id.payBillCategoryIV, "field 'payBillCategoryIV'", CustomImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        PayBillsCategoryVH payBillsCategoryVH = this.target;
        if (payBillsCategoryVH != null) {
            // target is cleared first, so any later unbind sees null and throws.
            this.target = null;
            payBillsCategoryVH.root_view = null;
            payBillsCategoryVH.categoryPayBillTitleTV = null;
            payBillsCategoryVH.payBillCategoryIV = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
