/*
 * Renders one selectable near-me section label as a chip. The constructor registers this holder
 * once as the label's click listener. bind sets the text, stores the section name as the view's
 * plain tag and the current position under the position key, and picks a filled or outlined style
 * from the item's selected flag.
 */
package com.zalmevex.africa.selfcare.adapters.holder.home;

import android.view.View;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import app.core.shared.common.cards.CardViewHolder;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;

import butterknife.BindView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.dto.merchant_near_me.NearMeSectionDTO;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public class NearMeSectionVH extends CardViewHolder {

    @BindView(R.id.tv_section_name)
    public TypefacedTextView mSectionName;

    public NearMeSectionVH(View itemView) {
        super(itemView);
        mSectionName.setOnClickListener(this);
    }

    @Override
    public void bind(Object data) {
        NearMeSectionDTO item = (NearMeSectionDTO) data;
        // A null item or an empty name skips every update, so a recycled view keeps its previous
        // text, tags and style.
        if (item != null && !ValidationUtils.isEmpty(item.getSectionName())) {
            mSectionName.setText(item.getSectionName());
            mSectionName.setTag(item.getSectionName());
            mSectionName.setTag(R.id.position, currentPosition());
            // Selected sections get the rounded background with white text; the others get the
            // white oval with grey text.
            if (item.isSelected()) {
                mSectionName.setBackgroundResource(R.drawable.rounded_bg);
                mSectionName.setTextColor(ResourceUtils.getColor(R.color.white));
            } else {
                mSectionName.setBackgroundResource(R.drawable.bg_oval_white);
                mSectionName.setTextColor(ResourceUtils.getColor(R.color.tv_color_grey1));
            }
        }
    }
}
