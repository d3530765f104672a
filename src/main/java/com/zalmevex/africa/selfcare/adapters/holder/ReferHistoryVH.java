/*
 * Fills one row of a referral history timeline from a TransactionItemDto. bind sets the connecting
 * lines, an optional date header, an HTML-formatted description and an optional contact icon. The
 * views come from ReferHistoryVH_ViewBinding, and each visibility is set both ways because the
 * holder is reused for other rows.
 */
package com.zalmevex.africa.selfcare.adapters.holder;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.shared.common.cards.CardViewHolder;

import butterknife.BindView;

import com.zalmevex.africa.selfcare.money.dto.TransactionItemDto;

/**
 * ViewHolder for Refer History feed item
 */

public class ReferHistoryVH extends CardViewHolder {
    @BindView(com.fentedex.smartcash.R.id.tv_transaction_date)
    public TextView tvTransactionDate; // Transfer Date
    @BindView(com.fentedex.smartcash.R.id.tv_tapnpay_caption)
    public TextView tvCaption; // Transfer details
    @BindView(com.fentedex.smartcash.R.id.image_transaction_icon)
    public ImageView imgTransactionIcon; // Transfer icon
    @BindView(com.fentedex.smartcash.R.id.ll_transaction_date)
    public LinearLayout llTransactionDate;
    @BindView(com.fentedex.smartcash.R.id.line_top)
    public View viewTopLine; // Top line
    @BindView(com.fentedex.smartcash.R.id.line_transaction_bottom)
    public View viewLineBottom;
    @BindView(com.fentedex.smartcash.R.id.tv_transaction_invoice)
    public TextView tvInvoice;

    public ReferHistoryVH(View v) {
        super(v);
    }

    /**
     * binds the transaction.
     */
    @Override
    public void bind(Object item) {
        TransactionItemDto transactionItem = (TransactionItemDto) item;

        if (transactionItem.isShowBottomLine()) {
            viewLineBottom.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the line's space, so rows stay aligned whether or
            // not they draw the bottom line.
            viewLineBottom.setVisibility(View.INVISIBLE);
        }

        String paymentDate = transactionItem.date;

        // The first row always shows its date header and hides the top line, so the timeline
        // starts at that row. Later rows show the header only when the item asks for one.
        if (getPosition() == 0) {
            llTransactionDate.setVisibility(View.VISIBLE);
            viewTopLine.setVisibility(View.INVISIBLE);
        } else {
            llTransactionDate.setVisibility(transactionItem.isShowDateHeader() ? View.VISIBLE : View.GONE);
            viewTopLine.setVisibility(View.VISIBLE);
        }

        tvTransactionDate.setText(paymentDate);

        // Html.fromHtml turns markup in the description into styled text, so tags such as <b>
        // appear as formatting rather than as literal characters.
        tvCaption.setText(Html.fromHtml(transactionItem.getDescription()));

        // The icon is only shown when a contact is attached
        if (transactionItem.getContactDto() == null) {
            imgTransactionIcon.setVisibility(View.GONE);
        } else {
            imgTransactionIcon.setVisibility(View.VISIBLE);
            imgTransactionIcon.setImageDrawable(transactionItem.getContactDto().getDrawable());
        }
    }

}
