/*
 * Shows one quick-action tile in a grid: a local icon chosen by drawable name according to the
 * item's selected state, a title in blue or grey, and a uri on the root view that makes the tile
 * tappable. The network image view gets its placeholders once in the constructor, but bind hides
 * it and shows the local icon on every pass.
 */
package com.zalmevex.africa.selfcare.utilities.holder;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.core.shared.common.cards.CardViewHolder;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;

import butterknife.BindView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.App;
import com.zalmevex.africa.selfcare.utilities.dto.UtilitiesQuickActionDto;
import com.zalmevex.africa.selfcare.views.network_image.CustomImageView;
import com.android.volley.toolbox.NetworkImageView;

public class UtilitiesGridItemVH extends CardViewHolder {
    @BindView(R.id.img_icon)
    public CustomImageView imgIcon;
    @BindView(R.id.img_icon_network)
    public NetworkImageView imgIconNetwork;
    @BindView(R.id.tv_text)
    public TextView tvText;
    @BindView(R.id.new_icon)
    public ImageView ivNewIcon;
    @BindView(R.id.root_view)
    public View parent;

    public UtilitiesGridItemVH(View itemView) {
        super(itemView);
        // The placeholders do not depend on the bound item, so they are set once per holder rather
        // than on each bind.
        imgIconNetwork.setErrorImageResId(R.drawable.quick_action_default);
        imgIconNetwork.setDefaultImageResId(R.drawable.quick_action_default);
    }

    @Override
    public void bind(Object obj) {
        // obj must be a non-null UtilitiesQuickActionDto. A null reaches quickAction.selected and
        // throws NullPointerException.
        final UtilitiesQuickActionDto quickAction = (UtilitiesQuickActionDto) obj;

        imgIconNetwork.setVisibility(View.GONE);
        imgIcon.setVisibility(View.VISIBLE);

        int resId;
        if (quickAction.selected) {
            // getIdentifier looks up a drawable by its name in this package and returns 0 when no
            // drawable has that name.
            resId = App.appContext.getResources().getIdentifier(quickAction.svgNameEnabled, "drawable", App.appContext.getPackageName());
            tvText.setTextColor(ContextCompat.getColor(App.appContext, R.color.tv_color_blue));
        } else {
            resId = App.appContext.getResources().getIdentifier(quickAction.svgNameDisabled, "drawable", App.appContext.getPackageName());
            tvText.setTextColor(ContextCompat.getColor(App.appContext, R.color.tv_color_grey3));
        }
        // When the name is not found, the icon is left untouched, so a recycled tile keeps
        // whatever drawable it showed before.
        if (resId > 0) {
            imgIcon.setImageDrawable(ResourceUtils.getDrawable(resId));
        }
        tvText.setText(quickAction.title);
        // The uri tag and click listener are set only when a uri exists; otherwise they are cleared.
        if (quickAction.uri != null) {
            Uri uri = Uri.parse(quickAction.uri);
            parent.setTag(R.id.uri, uri);
            parent.setOnClickListener(this);
        } else {
            // Holders are recycled, so without this reset a tile with no uri would keep the
            // previous tile's uri tag and stay clickable.
            parent.setTag(R.id.uri, null);
            parent.setOnClickListener(null);
        }
    }
}
