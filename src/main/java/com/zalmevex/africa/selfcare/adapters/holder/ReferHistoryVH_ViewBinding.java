/*
 * Attaches ReferHistoryVH to its row layout. The constructor looks up seven views by id in the
 * source view and assigns them to the holder's public fields, and unbind clears them again. The
 * holder's bind relies on these fields being set, so the binding must be built before bind runs.
 */
package com.zalmevex.africa.selfcare.adapters.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedex.smartcash.R;

public class ReferHistoryVH_ViewBinding implements Unbinder {
    public ReferHistoryVH target;

    public ReferHistoryVH_ViewBinding(ReferHistoryVH target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing from the layout, and castView
        // also checks the view's class. A wrong layout therefore fails when the row is created.
        target.tvTransactionDate = Utils.castView(Utils.findRequiredView(source, R.id.tv_transaction_date, "field 'tvTransactionDate'")
                , R.id.tv_transaction_date, "field 'tvTransactionDate'", TextView.class);
        target.tvCaption = Utils.castView(Utils.findRequiredView(source, R.id.tv_tapnpay_caption, "field 'tvCaption'"), R.id.tv_tapnpay_caption
                , "field 'tvCaption'", TextView.class);
        target.imgTransactionIcon = Utils.castView(Utils.findRequiredView(source, R.id.image_transaction_icon, "field 'imgTransactionIcon'")
                , R.id.image_transaction_icon, "field 'imgTransactionIcon'", ImageView.class);
        target.llTransactionDate = Utils.castView(Utils.findRequiredView(source, R.id.ll_transaction_date, "field 'llTransactionDate'")
                , R.id.ll_transaction_date, "field 'llTransactionDate'", LinearLayout.class);
        // The two line views are declared as plain View, so they are stored directly from
        // findRequiredView with no castView type check.
        target.viewTopLine = Utils.findRequiredView(source, R.id.line_top, "field 'viewTopLine'");
        target.viewLineBottom = Utils.findRequiredView(source, R.id.line_transaction_bottom, "field 'viewLineBottom'");
        target.tvInvoice = Utils.castView(Utils.findRequiredView(source, R.id.tv_transaction_invoice, "field 'tvInvoice'")
                , R.id.tv_transaction_invoice, "field 'tvInvoice'", TextView.class);
    }


    @Override
    public void unbind() {
        ReferHistoryVH target = this.target;
        // Nulling target first makes a repeated unbind throw. Afterwards the holder's views are
        // all null, and the holder must not be bound again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTransactionDate = null;
        target.tvCaption = null;
        target.imgTransactionIcon = null;
        target.llTransactionDate = null;
        target.viewTopLine = null;
        target.viewLineBottom = null;
        target.tvInvoice = null;
    }


}
