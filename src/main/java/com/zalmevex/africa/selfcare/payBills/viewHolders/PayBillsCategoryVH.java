/*
 * Shows one pay-bills category in a card row as an icon and a title. It stores the row's data as
 * tags on root_view so the click handling can read it back, and it turns clicks on or off
 * according to the category's show flag.
 */
package com.zalmevex.africa.selfcare.payBills.viewHolders;

import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.core.shared.common.cards.CardViewHolder;
import com.bumptech.glide.RequestBuilder;
import shared.app.core.common.util.image.ImageRequests;

import butterknife.BindView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.payBills.dtos.Array;
import com.zalmevex.africa.selfcare.views.network_image.CustomImageView;

public class PayBillsCategoryVH extends CardViewHolder {
    @BindView(R.id.payBillCategoryIV)
    public CustomImageView payBillCategoryIV;
    @BindView(R.id.categoryPayBillTitleTV)
    public TextView categoryPayBillTitleTV;
    @BindView(R.id.root_view)
    public View root_view;

    public PayBillsCategoryVH(View view) {
        super(view);
    }

    @Override
    public void bind(Object obj) {
        // obj must be an Array; any other type throws ClassCastException.
        Array array = (Array) obj;
        this.categoryPayBillTitleTV.setText(array.getTitle());
        // One view carries three tags: the Array under categoryPayBillTitleTV, its ViewDetails as
        // the plain tag, and TRUE under isCategory, which the search and sub-category holders
        // never set.
        this.root_view.setTag(R.id.categoryPayBillTitleTV, array);
        this.root_view.setTag(array.getViewDetail());
        this.root_view.setTag(R.id.isCategory, Boolean.TRUE);
        Uri parse;
        // Both branches set the listener because a recycled holder would otherwise keep the
        // previous row's listener. A hidden category gets no click and the disabled icon.
        if (array.isShow()) {
            this.root_view.setOnClickListener(this);
            parse = Uri.parse(array.getSvgIcon());
        } else {
            this.root_view.setOnClickListener(null);
            parse = Uri.parse(array.getSvgIconDisabled());
        }
        // The title color is the same fixed value whether or not the category is shown.
        this.categoryPayBillTitleTV.setTextColor(Color.parseColor("#808080"));
        ((RequestBuilder) ((RequestBuilder) ImageRequests.create(this.itemView.getContext(), 0, R.drawable.vector_graphic_unavailable)).load(parse)).into(this.payBillCategoryIV);
    }
}
