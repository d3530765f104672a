/*
 * Shows a DescItemDto as a description line and a value line, hiding each line whose text is
 * empty. Both views come from the matching binder before bind is called.
 */
package com.zalmevex.africa.selfcare.adapters.holder;

import android.view.View;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import app.core.shared.common.cards.CardViewHolder;

import butterknife.BindView;

import com.zalmevex.africa.selfcare.data.dto.DescItemDto;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

@SuppressWarnings("PMD.LongVariable")
public class ItemsDescVH extends CardViewHolder {

  @BindView(com.fentedex.smartcash.R.id.tv_desc)
  public TypefacedTextView mDesc;

  @BindView(com.fentedex.smartcash.R.id.tv_value)
  public TypefacedTextView mValue;

  public ItemsDescVH(View v) {
    super(v);
  }

  @Override
  public void bind(Object item) {
      // A null item leaves both views exactly as the previous bind left them.
      DescItemDto dto = (DescItemDto) item;
      if (dto != null) {
        // Visibility is set in both branches, so a recycled row whose earlier item had text does
        // not keep showing it once the new item's text is empty.
        if (!ValidationUtils.isEmpty(dto.getDesc())) {
          mDesc.setText(dto.getDesc());
          mDesc.setVisibility(View.VISIBLE);
        } else {
          mDesc.setVisibility(View.GONE);
        }
        if (!ValidationUtils.isEmpty(dto.getValue())) {
          mValue.setVisibility(View.VISIBLE);
          mValue.setText(dto.getValue());
        } else {
          mValue.setVisibility(View.GONE);
        }
      }
  }
}
