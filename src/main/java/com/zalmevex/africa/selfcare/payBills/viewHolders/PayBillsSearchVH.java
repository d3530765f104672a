/*
 * Binds one search suggestion. It shows the Array's title in textView1 and stores the ViewDetails,
 * the Array and a key string as tags for the click handler.
 */
package com.zalmevex.africa.selfcare.payBills.viewHolders;

import android.view.View;
import android.widget.TextView;

import app.core.shared.common.cards.CardViewHolder;
import app.support.outline.helper.CommonHelpers;

import butterknife.BindView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.payBills.dtos.Array;

public class PayBillsSearchVH extends CardViewHolder {
    @BindView(R.id.text1)
    public TextView textView1;

    public PayBillsSearchVH(View view) {
        super(view);
    }

    @Override
    public void bind(Object obj) {
        Array array = (Array) obj;
        this.textView1.setTag(array.getViewDetail());
        this.textView1.setTag(R.id.categoryPayBillTitleTV, array);
        // The key is built from the marker "~" and the title, so two rows with equal titles get
        // equal keys.
        this.textView1.setTag(R.id.itemTagForKey, CommonHelpers.newStringBuilder("~").append(array.getTitle()).toString());
        this.textView1.setText(array.getTitle());
        this.textView1.setOnClickListener(this);
    }
}
