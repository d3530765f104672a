/*
 * Account-screen variant of the combo plan card. It inflates its own layout, binds the offer
 * label, status, recharge button and item container through ButterKnife, and exposes the recharge
 * button's click. getDivider builds thin separator views sized for a LinearLayout parent.
 */
package com.zalmevex.africa.selfcare.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalmevex.africa.selfcare.utils.ResourceUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentedex.smartcash.R;

public class ComboPlanMyAccountView extends LinearLayout {
    @BindView(R.id.offer_label)
    public TypefacedTextView mOfferLabel;
    @BindView(R.id.offer_status)
    public TypefacedTextView mOfferStatus;
    @BindView(R.id.recharge_btn)
    public TypefacedTextView mRechargeNow;
    @BindView(R.id.items_container)
    public LinearLayout mItemsContainer;

    public ComboPlanMyAccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.card_comboplan_myaccount, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * The divider is inflated with no parent, so its params are set by hand: width from half_dp,
     * height matching the parent, and top and bottom margins from _13dp, giving a vertical line
     * inset from both edges.
     */
    private View getDivider() {
        View divider = LayoutInflater.from(getContext()).inflate(R.layout.one_item_divider, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) ResourceUtils.getDimension(R.dimen.half_dp), ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(0, (int) ResourceUtils.getDimension(R.dimen._13dp), 0, (int) ResourceUtils.getDimension(R.dimen._13dp));
        divider.setLayoutParams(params);
        return divider;
    }

    /**
     * The listener goes to the recharge button only, not to the whole card.
     */
    public void setRechargeNowListener(View.OnClickListener listener) {
        mRechargeNow.setOnClickListener(listener);
    }
}
