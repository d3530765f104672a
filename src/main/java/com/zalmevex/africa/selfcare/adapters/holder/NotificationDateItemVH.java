/*
 * Binds a date string into a section header, hiding the header when the string is empty.
 */
package com.zalmevex.africa.selfcare.adapters.holder;

import android.view.View;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import app.core.shared.common.cards.CardViewHolder;

import butterknife.BindView;
import com.fentedex.smartcash.R;

import com.zalmevex.africa.selfcare.views.TypefacedTextView;

@SuppressWarnings("PMD.LongVariable")
public class NotificationDateItemVH extends CardViewHolder {

    @BindView(R.id.tv_header)
    public TypefacedTextView header;


    public NotificationDateItemVH(View v) {
        super(v);
    }

    @Override
    public void bind(Object item) {
        // The item must be a String; any other type throws ClassCastException here.
        String date = (String) item;
        // An empty date hides the header, but its old text stays set while it is hidden.
        if (!ValidationUtils.isEmptyText(date)) {
            header.setText(date);
            header.setVisibility(View.VISIBLE);
        } else {
            header.setVisibility(View.GONE);
        }
    }
}
