/*
 * Connects a ComboPlanMyAccountView's four bound fields to views found by id in the given source
 * view, and clears them again on unbind. Each lookup throws if the id is missing or the view has
 * another class, so the card's layout must contain all four ids with matching types. unbind may
 * run once: it clears target first, so a second call throws.
 */
package com.zalmevex.africa.selfcare.views;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedex.smartcash.R;

public class ComboPlanMyAccountView_ViewBinding implements Unbinder {
    public ComboPlanMyAccountView target;

    public ComboPlanMyAccountView_ViewBinding(ComboPlanMyAccountView target, View source) {
        this.target = target;
        target.mOfferLabel = Utils.castView(Utils.findRequiredView(source, R.id.offer_label, "field 'mOfferLabel'"), R.id.offer_label, "field 'mOfferLabel'", TypefacedTextView.class);
        target.mOfferStatus = Utils.castView(Utils.findRequiredView(source, R.id.offer_status, "field 'mOfferStatus'"), R.id.offer_status, "field 'mOfferStatus'", TypefacedTextView.class);
        target.mItemsContainer = Utils.castView(Utils.findRequiredView(source, R.id.items_container, "field 'mItemsContainer'"), R.id.items_container, "field 'mItemsContainer'", LinearLayout.class);
        // Each lookup is independent, so the order in which the fields are bound does not matter.
        target.mRechargeNow = Utils.castView(Utils.findRequiredView(source, R.id.recharge_btn, "field 'mRechargeNow'"), R.id.recharge_btn, "field 'mRechargeNow'", TypefacedTextView.class);
    }

    @Override
    public void unbind() {
        ComboPlanMyAccountView comboPlanMyAccountView = this.target;
        if (comboPlanMyAccountView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        comboPlanMyAccountView.mOfferLabel = null;
        comboPlanMyAccountView.mOfferStatus = null;
        comboPlanMyAccountView.mItemsContainer = null;
        comboPlanMyAccountView.mRechargeNow = null;
    }
}
