/*
 * Row view that shows one combo plan item as an icon, a value and a label, filled from a
 * ComboPlanItemDto by bind. The constructor inflates the layout into the view itself and binds the
 * three child views. After that, bind may be called repeatedly to refresh the row.
 */
package com.zalmevex.africa.selfcare.views.stack;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.dto.ComboPlanItemDto;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public class ComboPlanItemView extends LinearLayout {
    @BindView(R.id.icon)
    public AppCompatImageView mIcon;

    @BindView(R.id.value)
    public TypefacedTextView mValue;

    @BindView(R.id.label)
    public TypefacedTextView mLabel;

    /**
     * Maps icon names that can arrive in the item data to drawable resources.
     */
    public enum IconType {
        CALLING("calling_icon", R.drawable.vector_unlimited_calling_icon),
        DATA("data_icon", R.drawable.vector_data_icon),
        VALIDITY("validity_icon", R.drawable.vector_validity_icon),
        VALIDITY_EXPIRE("validity_expire_icon", R.drawable.vector_validity_expired_icon);

        private int mIconId;
        private String mIconName;

        IconType(String iconName, int iconId) {
            this.mIconName = iconName;
            this.mIconId = iconId;
        }

        public int getIconId() {
            return mIconId;
        }

        public String getIconName() {
            return mIconName;
        }
    }

    public ComboPlanItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_comboplan_item, this, true);
        ButterKnife.bind(this, this);
    }

    public void bind(ComboPlanItemDto itemDto) {

        // A null item leaves the row unchanged.
        if(itemDto == null) {
            return;
        }

        if (!ValidationUtils.isEmpty(itemDto.getIconName())) {
            IconType icons[] = IconType.values();

            // The loop covers all four IconType constants and ignores case, so DATA_ICON matches
            // data_icon; if no name matches, the icon is still shown and keeps the drawable it had
            // before.
            for(int i=0; i< 4; i++) {
                if(icons[i].getIconName().equalsIgnoreCase(itemDto.getIconName())) {
                    mIcon.setImageDrawable(ResourceUtils.getDrawable(icons[i].getIconId()));
                    break;
                }
            }
            mIcon.setVisibility(VISIBLE);
        } else {
            mIcon.setVisibility(GONE);
        }

        // Each empty field hides its own view, so a row can show any mix of the three parts.
        if (!ValidationUtils.isEmpty(itemDto.getValue())) {
            mValue.setVisibility(VISIBLE);
            mValue.setText(itemDto.getValue());
        } else {
            mValue.setVisibility(GONE);
        }

        if (!ValidationUtils.isEmpty(itemDto.getLabel())) {
            mLabel.setText(itemDto.getLabel());
            mLabel.setVisibility(VISIBLE);
        } else {
            mLabel.setVisibility(GONE);
        }

        // A true status gives grey text; false colors both the value and the label with the alert
        // color.
        if(itemDto.getStatus()) {
            mValue.setTextColor(ResourceUtils.getColor(R.color.tv_color_grey1));
            mLabel.setTextColor(ResourceUtils.getColor(R.color.tv_color_grey3));

        } else {
            mValue.setTextColor(ResourceUtils.getColor(R.color.account_text_alert));
            mLabel.setTextColor(ResourceUtils.getColor(R.color.account_text_alert));
        }
    }
}
