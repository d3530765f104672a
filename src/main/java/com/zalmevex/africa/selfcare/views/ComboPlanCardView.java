/*
 * Card view that inflates the combo plan card layout into itself and lets ButterKnife fill the
 * offer label, offer status and item container fields.
 */
package com.zalmevex.africa.selfcare.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentedex.smartcash.R;

public class ComboPlanCardView extends LinearLayout {
    public Context context;
    @BindView(R.id.offer_label)
    public TypefacedTextView mOfferLabel;
    @BindView(R.id.offer_status)
    public TypefacedTextView mOfferStatus;
    @BindView(R.id.items_container)
    public LinearLayout mItemsContainer;

    public ComboPlanCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.card_comboplan, this, true);
        // Binding must follow the inflate, since the bound ids exist only once the layout is
        // attached to this view.
        ButterKnife.bind(this, this);
    }
}
