/*
 * Fills one card row from a RegisterNPayBillDto: a title, an amount line, a secondary description
 * and the label of a pay button. The constructor makes the holder the pay label's click listener,
 * and onCardItemClick sends item clicks into the same onClick path, so both reach the handling
 * inherited from CardViewHolder. Whenever a non-null item is bound, the due-in label ends up
 * hidden.
 */
package com.zalmevex.africa.selfcare.utilities.holder;

import android.view.View;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import app.core.common.base.cards.CardViewHolder;
import app.core.common.base.cards.callbacks.HomeCardCallbacks;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;

import butterknife.BindView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.utilities.dto.RegisterNPayBillDto;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import java.util.Calendar;
import java.util.Date;

public class RegisteredPolicyVH extends CardViewHolder implements HomeCardCallbacks {
    @BindView(R.id.tv_field_1)
    public TypefacedTextView tvTitle;
    @BindView(R.id.tv_field_2)
    public TypefacedTextView tvAmount;
    @BindView(R.id.tv_field_3)
    public TypefacedTextView tvDesc;
    @BindView(R.id.tv_due_in)
    public TypefacedTextView tvDuein;
    @BindView(R.id.tv_pay)
    public TypefacedTextView tvPay;

    public RegisteredPolicyVH(View itemView) {
        super(itemView);
        // Only the pay label gets a listener here; taps elsewhere on the row are not wired by this
        // holder.
        tvPay.setOnClickListener(this);
    }

    @Override
    public void onCardItemClick(CardViewHolder holder, View view) {
        // Item clicks reported through HomeCardCallbacks reuse the inherited onClick, so they
        // behave like a tap on the pay label.
        onClick(view);
    }

    @Override
    public void bind(Object obj) {
        // Any other type throws ClassCastException. A null object passes the cast and returns
        // early, so a recycled row keeps the text of the item it showed before.
        RegisterNPayBillDto policyDto = (RegisterNPayBillDto) obj;
        if (policyDto == null) {
            return;
        }

        // The nickname is preferred, and the payee name is used when ValidationUtils.isEmpty
        // reports the nickname empty.
        tvTitle.setText(ValidationUtils.toDisplayText(ValidationUtils.isEmpty(policyDto.nickname) ? policyDto.payeeName : policyDto.nickname));
        // The branches are checked in order, so autoPay beats pending: an item with both flags set
        // shows the zero amount and the pay-now label. An autoPay item and an item with sortOrder
        // 0 produce the same text.
        if (policyDto.autoPay) {
            tvAmount.setText(ResourceUtils.getString(R.string.amount2)
                    + " " + ValidationUtils.getFormattedString(itemView.getContext(), R.string.amount_zero, null));
            tvPay.setText(tvPay.getContext().getString(R.string.pay_now));
        } else if (policyDto.pending) {
            tvAmount.setText(ResourceUtils.getString(R.string.amount2)
                    + ": " + tvAmount.getContext().getString(R.string.fetch_bill_to_pay));
            tvPay.setText(tvPay.getContext().getString(R.string.fetch_bill));
        } else if (policyDto.sortOrder == 0) {
            tvAmount.setText(ResourceUtils.getString(R.string.amount2)
                    + " " + ValidationUtils.getFormattedString(itemView.getContext(), R.string.amount_zero, null));
            tvPay.setText(tvPay.getContext().getString(R.string.pay_now));
        } else {
            // sortOrder is shown as the amount through String.valueOf, so a sortOrder of 1500
            // fills the amount1 format with "1500".
            tvAmount.setText(ValidationUtils.getFormattedString(itemView.getContext(), R.string.amount1, String.valueOf(policyDto.sortOrder)));
            tvPay.setText(tvPay.getContext().getString(R.string.pay_now));
        }

        // Set Secondary Description
        if (policyDto.secondaryTags != null && !policyDto.secondaryTags.isEmpty() &&
                policyDto.tags != null && !policyDto.tags.isEmpty()) {
            // Set only when both lists have a first element; otherwise tvDesc is cleared.
            tvDesc.setText(policyDto.secondaryTags.get(0) + " : " + policyDto.tags.get(0));
        } else {
            tvDesc.setText("");
        }

        // Set due
        Date toDate = Calendar.getInstance().getTime();
        Calendar fromDate = Calendar.getInstance();
        fromDate.setTimeInMillis(toDate.getTime() - 0);
        // Hidden on every bind that gets this far, so a recycled row never shows a stale due-in
        // value.
        tvDuein.setVisibility(View.GONE);
    }
}
