/*
 * Attaches TransactionHistoryVH to its row layout. The constructor finds fifteen views by id in
 * the source view and stores each in the holder's public field of the same name, and unbind sets
 * all fifteen back to null. The holder's bind and setTextOrHide use these fields directly, so the
 * binding must exist before any row is bound, and after unbind the holder must not be bound again.
 */
package com.zalmevex.africa.selfcare.adapters.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public class TransactionHistoryVH_ViewBinding implements Unbinder {
    public TransactionHistoryVH target;

    public TransactionHistoryVH_ViewBinding(TransactionHistoryVH target, View source) {
        this.target = target;

        // findRequiredView throws with a message naming the field if the id is not in the layout,
        // and castView checks the found view against the field's class. A mismatched layout
        // therefore fails when the row is created instead of during bind.
        target.tvTransactionDate = Utils.castView(Utils.findRequiredView(source,
                R.id.tv_transaction_date, "field 'tvTransactionDate'"), R.id.tv_transaction_date
                , "field 'tvTransactionDate'", TextView.class);
        target.tvCaption = Utils.castView(Utils.findRequiredView(source,
                R.id.tv_tapnpay_caption, "field 'tvCaption'"), R.id.tv_tapnpay_caption, "field 'tvCaption'"
                , TextView.class);
        target.tvShortDetail = Utils.castView(Utils.findRequiredView(source,
                R.id.tv_tapnpay_short_detail, "field 'tvShortDetail'"), R.id.tv_tapnpay_short_detail
                , "field 'tvShortDetail'", TextView.class);
        target.tvTransactionId = Utils.castView(Utils.findRequiredView(source,
                R.id.tv_transaction_id, "field 'tvTransactionId'"), R.id.tv_transaction_id, "field 'tvTransactionId'"
                , TextView.class);
        target.imgTransactionIcon = Utils.castView(Utils.findRequiredView(source,
                R.id.image_transaction_icon, "field 'imgTransactionIcon'"), R.id.image_transaction_icon
                , "field 'imgTransactionIcon'", ImageView.class);
        target.llTransactionDate = Utils.castView(Utils.findRequiredView(source,
                R.id.ll_transaction_date, "field 'llTransactionDate'"), R.id.ll_transaction_date
                , "field 'llTransactionDate'", LinearLayout.class);
        // Fields declared as plain View take the result of findRequiredView directly, with nothing
        // to cast.
        target.viewTopLine = Utils.findRequiredView(source, R.id.line_top, "field 'viewTopLine'");
        target.viewLineBottom = Utils.findRequiredView(source, R.id.line_transaction_bottom, "field 'viewLineBottom'");
        // tvInvoice, tvStatus, tvSuccess and tvType are cast to TypefacedTextView to match their
        // declared types. The other text fields only need TextView.
        target.tvInvoice = Utils.castView(Utils.findRequiredView(source, R.id.tv_transaction_invoice, "field 'tvInvoice'")
                , R.id.tv_transaction_invoice, "field 'tvInvoice'", TypefacedTextView.class);
        target.tvRepeat = Utils.castView(Utils.findRequiredView(source, R.id.tv_transaction_repeat, "field 'tvRepeat'")
                , R.id.tv_transaction_repeat, "field 'tvRepeat'", TextView.class);
        target.vSeparator = Utils.findRequiredView(source, R.id.horizontal_seperator, "field 'vSeparator'");
        target.circle = Utils.castView(Utils.findRequiredView(source, R.id.circle_image, "field 'circle'"), R.id.circle_image, "field 'circle'"
                , ImageView.class);
        target.tvStatus = Utils.castView(Utils.findRequiredView(source, R.id.tv_transaction_status, "field 'tvStatus'")
                , R.id.tv_transaction_status, "field 'tvStatus'", TypefacedTextView.class);
        target.tvSuccess = Utils.castView(Utils.findRequiredView(source, R.id.tv_success, "field 'tvSuccess'"), R.id.tv_success, "field 'tvSuccess'"
                , TypefacedTextView.class);
        target.tvType = Utils.castView(Utils.findRequiredView(source, R.id.tv_transaction_type, "field 'tvType'"),
                R.id.tv_transaction_type, "field 'tvType'", TypefacedTextView.class);
    }

    @Override
    public void unbind() {
        TransactionHistoryVH target = this.target;
        // target is cleared before the fields, so a second unbind finds null and throws rather
        // than repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTransactionDate = null;
        target.tvCaption = null;
        target.tvShortDetail = null;
        target.tvTransactionId = null;
        target.imgTransactionIcon = null;
        target.llTransactionDate = null;
        target.viewTopLine = null;
        target.viewLineBottom = null;
        target.tvInvoice = null;
        target.tvRepeat = null;
        target.vSeparator = null;
        target.circle = null;
        target.tvStatus = null;
        target.tvSuccess = null;
        target.tvType = null;
    }



}
