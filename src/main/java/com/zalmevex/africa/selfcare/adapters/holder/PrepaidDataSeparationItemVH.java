/*
 * Fills one card in a list of prepaid balances. bind casts the item to AccountDABalance and writes
 * its title, subtitle, balance, expiry date and background image into views that
 * PrepaidDataSeparationItemVH_ViewBinding has already looked up. The balance and the date are
 * formatted through ValidationUtils and DateFormatter, and the image is loaded asynchronously with
 * Glide. Each branch sets a view's text or visibility both ways, because the same holder is reused
 * for different items as the list scrolls.
 */
package com.zalmevex.africa.selfcare.adapters.holder;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import app.core.shared.common.cards.CardViewHolder;
import com.zalmevex.africa.selfcare.utils.DateFormatter;
import common.app.base.core.util.DisplayUtils;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;
import com.zalmevex.africa.selfcare.utils.ScriptType;
import com.zalmevex.africa.selfcare.utils.UnitType;

import butterknife.BindView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.App;
import com.zalmevex.africa.selfcare.data.dto.myAccounts.objects.AccountDABalance;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class PrepaidDataSeparationItemVH extends CardViewHolder {
    @BindView(R.id.cv_parent)
    public RelativeLayout mCard; // Card View

    @BindView(R.id.tv_label)
    public TypefacedTextView mLabel; // Label

    @BindView(R.id.tv_subTitle)
    public TypefacedTextView mSubTitle; // Sub title

    @BindView(R.id.tv_balance_value)
    public TypefacedTextView mBalance; // Balance

    @BindView(R.id.tv_validity)
    public TypefacedTextView mValidity; // Validity

    @BindView(R.id.iv_bg)
    public ImageView mBGImage; // BG Image

    /**
     * Date pattern read once from a string resource when the holder is created, then used for
     * every expiry this holder shows.
     */
    public final String dateFormat = ResourceUtils.getString(R.string.date_format_14);

    public PrepaidDataSeparationItemVH(View v) {
        super(v);
        // Registers the holder itself as the click listener for the whole card, so a tap anywhere
        // on the card reaches the holder's onClick.
        itemView.setOnClickListener(this);
    }

    @Override
    public void bind(Object item) {
        AccountDABalance dab = (AccountDABalance) item;
        mLabel.setText(dab.getTitle());
        mSubTitle.setText(dab.getSubTitle());
        // Set the balance
        Bundle map = new Bundle();
        // The bundle carries the formatting options for ValidationUtils.formatAmount: normal
        // script, the unit placed as a suffix, and the balance's own unit.
        map.putInt("scriptType", ScriptType.NORMAL.getId());
        map.putInt("unitType", UnitType.SUFFIX.getId());
        map.putString("unit", dab.getAccountUnit());

        SpannableString cs = null;
        // A maximum of 0 means no limit is shown. Otherwise the maximum is formatted and the
        // balance reads as the formatted total, then "/ ", then the formatted maximum.
        if(dab.getMaxAvailable() != 0) {
            cs = ValidationUtils.formatAmount(dab.getMaxAvailable(), map);
        }
        if (cs != null) {
            map.putInt("scriptType", ScriptType.NORMAL.getId());
            map.putInt("unitType", UnitType.SUFFIX.getId());
            map.putString("unit", dab.getAccountUnit());

            mBalance.setText(TextUtils.concat(ValidationUtils.formatAmount(dab.getAccountDATotal(), map), "/ ",
                    cs));
        } else {
            mBalance.setText(ValidationUtils.formatAmount(dab.getAccountDATotal(), map));
        }

        // Set the validity
        if(!ValidationUtils.isBlank(String.valueOf(dab.getAccountDAExpiry())) && dab.getAccountDAExpiry() != 0) {
            mValidity.setText(ValidationUtils.formatWithLabel(ResourceUtils.getString(R.string.valid_till),
                    DateFormatter.formatDate(dateFormat,dab.getAccountDAExpiry())));
        } else {
            // An expiry of 0 clears any text left from an item previously bound to this holder.
            mValidity.setText("");
        }

        // Set the BG
        if (ValidationUtils.isEmpty(dab.getBgImageURL())) {
            // GONE rather than INVISIBLE, so a card without an image reserves no space for it.
            mBGImage.setVisibility(View.GONE);
        } else {
            mBGImage.setVisibility(View.VISIBLE);
            int imageWidth = DisplayUtils.screenSize.x - DisplayUtils.dpToPx(18); //9 margin from left and right
            // Falls back to the card's current height, which is 0 if the card has not been laid
            // out yet.
            int imageHeight = mCard.getHeight();
            if (!ValidationUtils.isEmpty(dab.getResolution())) {
                String resolution = dab.getResolution();
                if (resolution.contains("x")) {
                    String[] dimen = resolution.split("x");
                    // resolution holds width x height, and the height is scaled to keep that
                    // aspect ratio at the target width. For example, "1200x600" with a width of
                    // 1000 px gives 600 * 1000 / 1200 = 500 px. Both parts must parse as floats.
                    imageHeight = (int) ((Float.parseFloat(dimen[1]) * imageWidth) / Float.parseFloat(dimen[0]));
                }
            }
            // With no usable size, Glide chooses the size itself. Otherwise override decodes the
            // image at exactly the computed width and height. Both requests show the white
            // rectangle while loading and on error, and centerCrop fills the view.
            if (imageHeight <= 0 || imageWidth <= 0) {
                Glide.with(App.appContext)
                        .load(dab.getBgImageURL())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.bg_white_rectangle)   //this is the image you'll see while the big one is loading
                                .centerCrop()
                                .error(R.drawable.bg_white_rectangle))
                        .into(mBGImage);
            } else {
                Glide.with(App.appContext)
                        .load(dab.getBgImageURL())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.bg_white_rectangle)
                                .centerCrop()
                                .error(R.drawable.bg_white_rectangle)
                                .override(imageWidth, imageHeight))
                        .into(mBGImage);
            }
        }
    }
}
