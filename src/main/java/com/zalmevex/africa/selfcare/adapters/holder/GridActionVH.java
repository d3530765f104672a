/*
 * Binds a GridActionItem into a grid tile: an icon, a title, an optional "new" badge and a click
 * target. The icon comes from a drawable whose name is the item's SVG name, or from the default
 * drawable when no such name resolves, and is either loaded from the icon URI or set directly. The
 * root view carries tags for the item id, the parsed URI and an action subtype, which click
 * handling can read back. A deep link that mentions isSendMoneyAbroad also writes a shared
 * preference as a side effect of binding.
 */
package com.zalmevex.africa.selfcare.adapters.holder;

import com.zalmevex.africa.selfcare.utils.AirtelProduct;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.app.core.main.holder.CardViewHolder;
import base.app.core.main.ui.listener.ItemClickListener;
import com.zalmevex.africa.selfcare.utils.AccountUtils;
import base.app.core.main.utils.AppPreferences;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;
import base.app.core.main.utils.image.ImageLoader;

import butterknife.BindView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.App;
import com.zalmevex.africa.selfcare.data.dto.home.item.GridActionItem;
import com.zalmevex.africa.selfcare.views.network_image.CustomImageView;

@SuppressWarnings("PMD.LongVariable")
public class GridActionVH extends CardViewHolder {

  /**
   * Fallback drawable, used whenever the item's SVG name resolves to no drawable resource.
   */
  public int defaultIconRes = R.drawable.quick_action_default;
  @BindView(R.id.img_icon)
  public CustomImageView imgIcon;

  @BindView(R.id.img_icon_network)
  public ImageView imgIconNetwork;

  @BindView(R.id.tv_text)
  public TextView tvText;

  @BindView(R.id.root_view)
  public View parent;

  @BindView(R.id.new_icon)
  public ImageView ivNewIcon;

  public GridActionVH(View itemView) {
    super(itemView);
  }

  @SuppressWarnings({"deprecation", "PMD.AvoidInstantiatingObjectsInLoops"})
  @Override
  public void bind(Object data) {
    GridActionItem item = (GridActionItem) data;
    // getIdentifier returns 0 when no drawable with this name exists in the app package, so every
    // later "> 0" test picks between the named drawable and defaultIconRes.
    int colorIndex = App.appContext.getResources()
        .getIdentifier(item.getSvgName(), "drawable", App.appContext.getPackageName());

    // With an icon URI the image is fetched through ImageLoader, and the resolved drawable id (or
    // the default) is passed to ImageLoader.with for both of its resource arguments.
    if (!TextUtils.isEmpty(item.getIconUri())) {
      String url = item.getIconUri();
      if (colorIndex > 0) {
        ImageLoader.with(App.appContext, colorIndex, colorIndex).load(url).into(imgIcon);
      } else {
        ImageLoader.with(App.appContext, defaultIconRes, defaultIconRes).load(url).into(imgIcon);
      }
    } else {
      // Without an icon URI the local drawable is set directly, and the network image view is
      // hidden so only imgIcon shows.
      imgIconNetwork.setVisibility(View.GONE);
      imgIcon.setVisibility(View.VISIBLE);
      if (colorIndex > 0) {
        imgIcon.setImageDrawable(ResourceUtils.getDrawable(colorIndex));
      } else {
        imgIcon.setImageDrawable(ResourceUtils.getDrawable(defaultIconRes));
      }
    }
    // The badge is hidden explicitly in the else branch, so a recycled holder never keeps a badge
    // from an earlier item.
    if (item.isNew()) {
      ivNewIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.new_vector));
      ivNewIcon.setVisibility(View.VISIBLE);
    } else {
      ivNewIcon.setVisibility(View.GONE);
    }

    // This is the untyped tag, separate from the keyed R.id.uri and R.id.action_subtype tags set
    // below.
    parent.setTag(item.getUcid());
    tvText.setText(item.getTitle());
    // Without a uri, the uri tag, subtype tag and click listener are cleared here.
    if (null != item.getUri()) {
      Uri uri = Uri.parse(item.getUri());
      // Boolean.parseBoolean is true only for "true" ignoring case and false for a missing
      // parameter, so "…?isSendMoneyAbroad=TRUE" stores true and a link without a value stores
      // false.
      if (uri.toString().contains("isSendMoneyAbroad")) {
        AppPreferences.putBoolean("is_abroad",
            Boolean.parseBoolean(uri.getQueryParameter("isSendMoneyAbroad")), true);
      }
      parent.setTag(R.id.uri, uri);

      // The subtype is cleared for every other app state so an earlier bind's subtype cannot carry
      // over.
      if (item.getAppState() == AirtelProduct.AIRTELBANK_UPI) {
        parent.setTag(R.id.action_subtype, ResourceUtils.getString(R.string.bhim));
      } else if (item.getAppState() == AirtelProduct.PTC) {
        parent.setTag(R.id.action_subtype, ResourceUtils.getString(R.string.pay_through_contact));
      } else {
        parent.setTag(R.id.action_subtype, null);
      }

      // When isShow is false, the holder is wrapped in an ItemClickListener instead of being
      // registered directly.
      if (item.isShow()) {
        parent.setOnClickListener(this);
      } else {
        parent.setOnClickListener(new ItemClickListener(this));
      }
    } else {
      parent.setTag(R.id.uri, null);
      parent.setTag(R.id.action_subtype, null);
      parent.setOnClickListener(null);
    }
  }
}
