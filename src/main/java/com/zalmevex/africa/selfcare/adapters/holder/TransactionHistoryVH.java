/*
 * Fills one row of a transaction history timeline from a TransactionItemDto, using views looked up
 * by TransactionHistoryVH_ViewBinding. bind resets the icons and sets the timeline lines and date
 * header. It builds a caption whose leading part is shrunk and greyed, then shows the subheadings,
 * type, status and result labels, and offers a repeat action for some prepaid items. onClick
 * supports that action by attaching the bound item as a tag to the clicked view. Visibilities are
 * set in both directions because the holder is reused for other rows.
 */
package com.zalmevex.africa.selfcare.adapters.holder;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import app.core.shared.common.cards.CardViewHolder;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;

import butterknife.BindView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.money.dto.TransactionHistoryDto;
import com.zalmevex.africa.selfcare.money.dto.TransactionItemDto;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

/**
 * ViewHolder for Transaction History feed item
 */

public class TransactionHistoryVH extends CardViewHolder {

    @BindView(R.id.tv_transaction_date)
    public TextView tvTransactionDate; // Transfer Date

    @BindView(R.id.tv_tapnpay_caption)
    public TextView tvCaption; // Transfer details

    @BindView(R.id.tv_tapnpay_short_detail)
    public TextView tvShortDetail; //Transfer Short Details

    @BindView(R.id.tv_transaction_id)
    public TextView tvTransactionId; //Transaction Id

    @BindView(R.id.image_transaction_icon)
    public ImageView imgTransactionIcon; // Transfer icon

    @BindView(R.id.ll_transaction_date)
    public LinearLayout llTransactionDate; // LL layout

    @BindView(R.id.line_top)
    public View viewTopLine; // Top line

    @BindView(R.id.line_transaction_bottom)
    public View viewLineBottom; //Bottom line

    @BindView(R.id.tv_transaction_invoice)
    public TypefacedTextView tvInvoice; //Transaction invoice

    @BindView(R.id.tv_transaction_repeat)
    public TextView tvRepeat; //Transaction repeat

    @BindView(R.id.horizontal_seperator)
    public View vSeparator;  //Separator shown with the repeat action

    @BindView(R.id.tv_transaction_status)
    public TypefacedTextView tvStatus;

    @BindView(R.id.circle_image)
    public ImageView circle; // circle image

    @BindView(R.id.tv_transaction_type)
    public TypefacedTextView tvType;

    @BindView(R.id.tv_success)
    public TypefacedTextView tvSuccess;

    public TransactionHistoryVH(View v) {
        super(v);
    }

    /**
     * Shows the text, or hides the view when the text is empty.
     */
    public final void setTextOrHide(TextView v, String text) {
        // TextUtils.isEmpty treats both null and "" as empty. A hidden view keeps its old text,
        // which is replaced the next time the view is shown.
        if (TextUtils.isEmpty(text)) {
            v.setVisibility(View.GONE);
        } else {
            v.setText(text);
            v.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tags the clicked view with this holder's item before handling the click.
     */
    @Override
    public void onClick(View view) {
        // The tag is keyed by R.id.repeat_history_feeditem, so whatever handles the click in
        // super.onClick can read the item back from the view.
        view.setTag(R.id.repeat_history_feeditem, item);
        super.onClick(view);
    }

    @Override
    public void bind(Object item) {
        TransactionItemDto transactionItem = (TransactionItemDto) item;

        // Both drawables are set on every bind, so a reused holder always starts with the same
        // invoice and timeline icons.
        tvInvoice.setCompoundDrawablesRelativeWithIntrinsicBounds(ResourceUtils
                .getDrawable(R.drawable.vector_invoice_blue), null, null, null);
        circle.setImageDrawable(ResourceUtils.getDrawable(R.drawable.vector_timeline_circle));

        if (transactionItem.isShowBottomLine()) {
            viewLineBottom.setVisibility(View.VISIBLE);
        } else {
            viewLineBottom.setVisibility(View.INVISIBLE);
            }
            // The repeat action appears only for PREPAID items flagged as repeatable, and only
            // then does the holder listen to tvRepeat. Every other case hides the action and its
            // separator.
            if(transactionItem.mAccountType==TransactionHistoryDto.AccountType.PREPAID){
            if(transactionItem.isRepeat()){
            tvRepeat.setVisibility(View.VISIBLE);
            vSeparator.setVisibility(View.VISIBLE);
            tvRepeat.setOnClickListener(this);
        }else{
            tvRepeat.setVisibility(View.GONE);
            vSeparator.setVisibility(View.GONE);
        }
    } else {
            tvRepeat.setVisibility(View.GONE);
            vSeparator.setVisibility(View.GONE);
    }
        String paymentDate = transactionItem.date;

        // Position 0 always shows its date header and hides the top line, so the timeline starts
        // at the first row. Other rows follow the item's header flag.
        if (getPosition() == 0) {
            llTransactionDate.setVisibility(View.VISIBLE);
            viewTopLine.setVisibility(View.INVISIBLE);
        } else {
            llTransactionDate.setVisibility(transactionItem.isShowDateHeader() ? View.VISIBLE : View.GONE);
            viewTopLine.setVisibility(View.VISIBLE);
        }

        tvTransactionDate.setText(paymentDate);

        transactionItem.getHeadingDummy();
        String headingDummy=transactionItem.getHeadingDummy();
        SpannableString spanString = new SpannableString(headingDummy);

        //For Airtel Money the user name is shrunk and greyed, otherwise the payment proposition
        if(transactionItem.mAccountType == TransactionHistoryDto.AccountType.AIRTELMONEY) {
            // The span covers the first N characters, where N is the length of the user name here,
            // or of the payment proposition below. For example, a name of "Ann" styles characters
            // 0 to 2. The heading must be at least N characters long.
            spanString.setSpan(new RelativeSizeSpan(0.9f), 0, transactionItem.getUserName().length(), 0);
            spanString.setSpan(new ForegroundColorSpan(Color.GRAY), 0, transactionItem.getUserName().length(), 0);
        }else{
            spanString.setSpan(new RelativeSizeSpan(0.9f), 0, transactionItem.getPaymentProposition().length(), 0);
            spanString.setSpan(new ForegroundColorSpan(Color.GRAY), 0, transactionItem.getPaymentProposition().length(), 0);
        }

        tvCaption.setText(spanString);

        String subHeading1 = transactionItem.getSubheading1();
        String subHeading2 = transactionItem.getSubheading2();

        // An empty subheading hides its view instead of leaving a blank line.
        setTextOrHide(tvShortDetail, subHeading2);
        setTextOrHide(tvTransactionId, subHeading1);

        if(transactionItem.isRollBack()){
            tvType.setVisibility(View.VISIBLE);
            // Even for a rollback, setTextOrHide hides the type label again when the payment
            // proposition is empty.
            setTextOrHide(tvType, transactionItem.getPaymentProposition());
        } else {
            tvType.setVisibility(View.GONE);
        }

        if(transactionItem.mAccountType == TransactionHistoryDto.AccountType.AIRTELMONEY) {
            // For this account type, "DR" gets the send-money icon and any other value gets the
            // add-money icon, so type must not be null. All other account types get the bill-pay
            // icon.
            if (transactionItem.type.equals("DR")) {
                imgTransactionIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.vector_transactions_send_money));
            } else {
                imgTransactionIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.vector_transactions_add_money));
            }
        }else{
            imgTransactionIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.vector_billpay_txnicon));
        }

        // Update transactions status like pending, processed
        if (!ValidationUtils.isBlank(transactionItem.getTransactionStatus())) {
            // ValidationUtils.isBlank decides whether a status is present, and the item supplies
            // the colour, so each status can carry its own colour.
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(transactionItem.getTransactionStatus());
            // Text color depending on status
            tvStatus.setTextColor(transactionItem.getTransactionStatusColor());
        } else {
            tvStatus.setVisibility(View.GONE);
        }

        // Code "0" is success in green, "1" failure in red, and "2" pending in yellow. Any other
        // code hides the label.
        tvSuccess.setVisibility(View.GONE);
        // The label is hidden just above, so an empty code or one not listed leaves it hidden,
        // even if this holder showed a label for an earlier item.
        if (!ValidationUtils.isEmpty(transactionItem.getPaymentSuccess())) {
            if (transactionItem.getPaymentSuccess().equals("0")){
                //success case
                tvSuccess.setVisibility(View.VISIBLE);
                tvSuccess.setTextColor(ResourceUtils.getColor(R.color.green));
                tvSuccess.setText(ResourceUtils.getString(R.string.success));
            } else if(transactionItem.getPaymentSuccess().equals("1")){
                //Failure case
                tvSuccess.setTextColor(ResourceUtils.getColor(R.color.Red));
                tvSuccess.setText(ResourceUtils.getString(R.string.failure));
                tvSuccess.setVisibility(View.VISIBLE);
            }else if(transactionItem.getPaymentSuccess().equals("2")){
                //Pending case
                tvSuccess.setTextColor(ResourceUtils.getColor(R.color.rate_star_yellow));
                tvSuccess.setText(ResourceUtils.getString(R.string.pending));
                tvSuccess.setVisibility(View.VISIBLE);
            }
        }
    }
}
