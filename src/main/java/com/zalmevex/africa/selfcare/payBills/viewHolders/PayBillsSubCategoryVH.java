/*
 * Binds one sub-category row with the same tags and click listener as the search row. It also
 * applies fixed layout, text size and an arrow drawable.
 */
package com.zalmevex.africa.selfcare.payBills.viewHolders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.shared.common.cards.CardViewHolder;
import app.support.outline.helper.CommonHelpers;

import butterknife.BindView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.payBills.dtos.Array;

public class PayBillsSubCategoryVH extends CardViewHolder {
    @BindView(R.id.text1)
    public TextView textView1;

    public PayBillsSubCategoryVH(View view) {
        super(view);
    }

    @Override
    public void bind(Object obj) {
        Array array = (Array) obj;
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; the 14 margins are raw pixels,
        // not dp.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.topMargin = 14;
        layoutParams.bottomMargin = 14;
        this.textView1.setLayoutParams(layoutParams);
        this.textView1.setTag(array.getViewDetail());
        this.textView1.setTag(R.id.categoryPayBillTitleTV, array);
        this.textView1.setTag(R.id.itemTagForKey, CommonHelpers.newStringBuilder("~").append(array.getTitle()).toString());
        this.textView1.setText(array.getTitle());
        // setTextSize(float) takes scaled pixels, while the drawable padding of 20 is in raw
        // pixels.
        this.textView1.setTextSize(18.0f);
        this.textView1.setCompoundDrawablePadding(20);
        TextView textView = this.textView1;
        // The arrow goes in the left slot; the zeros leave top, right and bottom empty.
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.link_arrow, 0, 0, 0);
        this.textView1.setOnClickListener(this);
    }
}
