/*
 * Connects a ComboPlanCardView's three view fields to views found by id in the given source view,
 * and releases them again. The constructor and unbind must cover the same fields.
 */
package com.zalmevex.africa.selfcare.views;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedex.smartcash.R;

public class ComboPlanCardView_ViewBinding implements Unbinder {
    public ComboPlanCardView target;

    public ComboPlanCardView_ViewBinding(ComboPlanCardView target, View source) {
        this.target = target;
        // findRequiredView fails when the id is missing from source, and castView fails when the
        // view has another type, so a layout change shows up at binding time.
        target.mOfferLabel = Utils.castView(Utils.findRequiredView(source, R.id.offer_label, "field 'mOfferLabel'"), R.id.offer_label, "field 'mOfferLabel'", TypefacedTextView.class);
        target.mOfferStatus = Utils.castView(Utils.findRequiredView(source, R.id.offer_status, "field 'mOfferStatus'"), R.id.offer_status, "field 'mOfferStatus'", TypefacedTextView.class);
        target.mItemsContainer = Utils.castView(Utils.findRequiredView(source, R.id.items_container, "field 'mItemsContainer'"), R.id.items_container, "field 'mItemsContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first call sets target to null before clearing the
        // fields.
        ComboPlanCardView comboPlanCardView = this.target;
        if (comboPlanCardView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        comboPlanCardView.mOfferLabel = null;
        comboPlanCardView.mOfferStatus = null;
        comboPlanCardView.mItemsContainer = null;
    }
}
