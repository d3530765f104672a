/*
 * Card holder showing a recharge action and a browse-plans link; the whole card and both text
 * views send clicks to this holder, which passes them to CardViewHolder's click handling.
 */
package com.zalmevex.africa.selfcare.utilities.holder;

import android.view.View;

import app.shared.common.core.cards.CardViewHolder;
import app.shared.common.core.cards.callbacks.HomeCardCallbacks;
import com.zalmevex.africa.selfcare.utils.PreferenceUtils;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;

import butterknife.BindView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.dto.myAccounts.PrepaidDto;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public class BrowseRechargeVH extends CardViewHolder implements HomeCardCallbacks {

    @BindView(R.id.recharge_now)
    public TypefacedTextView mButtonRecharge;

    @BindView(R.id.browse_plan)
    public TypefacedTextView linkBrowserPlan;

    /**
     * The bound fields are used right after super returns, so they must already be assigned by
     * then. A stored CountryCodeIso of "MW" in any letter case swaps the link text for the
     * browse_bundles string; an unset code defaults to "" and keeps the layout's text.
     */
    public BrowseRechargeVH(View itemView){
        super(itemView);
        itemView.setOnClickListener(this);
        mButtonRecharge.setOnClickListener(this);
        linkBrowserPlan.setOnClickListener(this);
        if(PreferenceUtils.getString("CountryCodeIso","").equalsIgnoreCase("MW")){
            linkBrowserPlan.setText(ResourceUtils.getString(R.string.browse_bundles));
        }
    }

    @Override
    public void onItemClick(CardViewHolder viewHolder, View view) {
        super.onClick(view);
    }

    @Override
    public void bind(Object data) {
        PrepaidDto preObj = (PrepaidDto) data;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
