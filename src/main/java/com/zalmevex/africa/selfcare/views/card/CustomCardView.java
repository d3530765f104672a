/*
 * Card that inflates the custom item layout, exposes its title, description and image views
 * through bound fields, and passes every click on to the card's click listener.
 */
package com.zalmevex.africa.selfcare.views.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import app.core.common.shared.ui.home.card.BaseCardView;

import butterknife.BindView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.dto.home.item.CustomCardItem;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public class CustomCardView extends BaseCardView<CustomCardItem> {

  @BindView(R.id.tv_description)
  public TypefacedTextView mDescriptionView;
  @BindView(com.appsflyer.R.id.image)
  public ImageView mImageView;
  @BindView(R.id.tv_title)
  public TypefacedTextView mTitleView;
  public View rootView;

  public CustomCardView(Context context) {
    super(context);
  }

  @Override
  public View inflateView() {
    // Inflating with a null parent leaves the layout root unattached; the same view is kept in
    // rootView and returned to the caller.
    rootView = LayoutInflater.from(getContext())
        .inflate(R.layout.one_item_custom, null, false);
    return rootView;
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      default:
        break;
    }
    // A click is forwarded only while a listener is set; with a null listener it is dropped.
    if (this.clickListener != null) {
      clickListener.onClick(view);
    }
  }
}
