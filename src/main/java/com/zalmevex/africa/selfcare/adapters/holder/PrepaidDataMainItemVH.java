/*
 * Shows a prepaid dedicated-account balance row: title, subtitle and a formatted total. The
 * balance text comes from ValidationUtils.formatBalance, which is given a Bundle that selects the
 * script and unit styles and the unit string.
 */
package com.zalmevex.africa.selfcare.adapters.holder;

import android.os.Bundle;
import android.view.View;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import app.core.shared.common.cards.CardViewHolder;
import com.zalmevex.africa.selfcare.utils.ScriptType;
import com.zalmevex.africa.selfcare.utils.UnitType;

import butterknife.BindView;
import com.fentedex.smartcash.R;

import com.zalmevex.africa.selfcare.data.dto.myAccounts.objects.AccountDABalance;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

@SuppressWarnings("PMD.LongVariable")
public class PrepaidDataMainItemVH extends CardViewHolder {

    @BindView(R.id.tv_label)
    public TypefacedTextView mLabel;

    @BindView(R.id.tv_subTitle)
    public TypefacedTextView mSubTitle;

    @BindView(R.id.tv_balance_value)
    public TypefacedTextView mBalance;

    public PrepaidDataMainItemVH(View v) {
        super(v);
        // clickableView is inherited from CardViewHolder; the listener is set once in the
        // constructor, since it does not depend on the bound item.
        clickableView.setOnClickListener(this);
    }

    @Override
    public void bind(Object item) {
        // The item must be a non-null AccountDABalance, since its getters are called without a
        // null check.
        AccountDABalance balance = (AccountDABalance) item;

        mLabel.setText(balance.getTitle());
        mSubTitle.setText(balance.getSubTitle());

        // A new Bundle is built on every bind; its keys scriptType, unitType and unit are the
        // options passed to formatBalance.
        Bundle bundle = new Bundle();
        bundle.putInt("scriptType", ScriptType.SUB.getId());
        bundle.putInt("unitType", UnitType.SUFFIX.getId());
        bundle.putString("unit", balance.getAccountUnit());

        // The total and the unit from the bundle are combined inside formatBalance, and the text
        // it returns replaces any earlier balance.
        mBalance.setText(ValidationUtils.formatBalance(balance.getAccountDATotal(), bundle));
    }
}
