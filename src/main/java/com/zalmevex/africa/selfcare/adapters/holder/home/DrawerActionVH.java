/*
 * Shows one drawer action row, with an icon and a label taken from a DrawerActionItem's action
 * button info. bind puts in a local unavailable graphic first, then has the network image view
 * load the icon URL if one is given. It also tags the row root with the item's uri and title. A
 * click on the root runs the parent handler, then logs an analytics event named after the label.
 */
package com.zalmevex.africa.selfcare.adapters.holder.home;

import android.text.TextUtils;
import android.view.View;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import shared.app.core.common.network.image.ImageLoaderHolder;
import app.network6.VolleyQueues;
import app.core.shared.common.cards.CardViewHolder;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;

import butterknife.BindView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.analytics.firebase.FirebaseEventType;
import com.zalmevex.africa.selfcare.analytics.firebase.FirebaseUtil;
import com.zalmevex.africa.selfcare.data.dto.home.DrawerResponse;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NetworkImageView;

public class DrawerActionVH extends CardViewHolder {
    @BindView(R.id.image_view)
    public NetworkImageView mImageView;
    @BindView(R.id.tv_drawer_action)
    public TypefacedTextView mLabel;

    public DrawerActionVH(View parent) {
        super(parent);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The event name joins Hamburger and the label text with an underscore; for the label
        // "Help" it becomes Hamburger_Help.
        String temp = mLabel.getText().toString();
        FirebaseUtil.logEvent(ValidationUtils.join("_", FirebaseEventType.Hamburger.name(), temp), null);
    }

    @Override
    public void bind(Object data) {
        DrawerResponse.DrawerActionItem item = (DrawerResponse.DrawerActionItem) data;

        // Reset before loading, so a recycled row shows the placeholder instead of an older icon
        // while the URL loads or when no URL is given.
        mImageView.setImageDrawable(ResourceUtils.getVectorDrawable(R.drawable.vector_graphic_unavailable));

        final String liveImage = item.getActionButtonInfo().getIconUrl();
        if (!TextUtils.isEmpty(liveImage)) {
            RequestQueue requestQueue = VolleyQueues.requestQueue;
            mImageView.setImageUrl(liveImage, ImageLoaderHolder.imageLoader);
        }

        mLabel.setText(item.getActionButtonInfo().getTitle());
        // The uri tag here is the item's raw value, with no scheme check or parsing, unlike the
        // card holders' bindCta.
        rootView.setTag(R.id.uri, item.getActionButtonInfo().getUri());
        rootView.setTag(R.id.analytics_data, item.getActionButtonInfo().getTitle());

        rootView.setOnClickListener(this);
    }
}
