/*
 * Home card that inflates the myhome card layout as a LinearLayout, exposes its product, balance
 * and data sections and accounts label through bound fields, and stays registered on the shared
 * event bus only while it is attached to a window.
 */
package com.zalmevex.africa.selfcare.views.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.common.base.utils.EventBusHolder;
import app.core.common.shared.ui.home.card.BaseCardView;

import butterknife.BindView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.dto.home.item.MyHomeCardItem;

public class MyHomeCardView extends BaseCardView<MyHomeCardItem> {
    @BindView(R.id.homecard_product_container)
    public LinearLayout productContainer;

    @BindView(R.id.homecard_status_balance)
    public LinearLayout balanceContainer;

    @BindView(R.id.homecard_status_data)
    public LinearLayout dataContainer;

    @BindView(R.id.accounts_homeCard)
    public TextView accounts;
    public LinearLayout rootView;

    @Override
    public View inflateView() {
        // The cast requires the layout's root element to be a LinearLayout, otherwise inflation
        // ends in a ClassCastException.
        rootView = (LinearLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.myhome_card, null, false);
        return rootView;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusHolder.bus.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach pairs with the register call made on attach.
        EventBusHolder.bus.unregister(this);
    }

    public MyHomeCardView(Context context) {
        super(context);
    }
}
