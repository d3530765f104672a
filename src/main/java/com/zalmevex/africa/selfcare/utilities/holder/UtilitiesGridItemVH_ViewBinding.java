/*
 * Butter Knife binding for UtilitiesGridItemVH. It looks up the five views by id under the root
 * view, casts four of them to their declared types and stores them in the holder's public fields.
 * unbind clears those fields once, and any later access to them sees null.
 */
package com.zalmevex.africa.selfcare.utilities.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.views.network_image.CustomImageView;
import com.android.volley.toolbox.NetworkImageView;

public class UtilitiesGridItemVH_ViewBinding implements Unbinder {
  public UtilitiesGridItemVH target;

  public UtilitiesGridItemVH_ViewBinding(UtilitiesGridItemVH target, View view) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // appears in that error.
    target.imgIcon = Utils.castView(Utils.findRequiredView(view, R.id.img_icon, "field 'imgIcon'"), R.id.img_icon, "field 'imgIcon'", CustomImageView.class);
    target.imgIconNetwork = Utils.castView(Utils.findRequiredView(view, R.id.img_icon_network, "field 'imgIconNetwork'"), R.id.img_icon_network, "field 'imgIconNetwork'", NetworkImageView.class);
    target.tvText = Utils.castView(Utils.findRequiredView(view, R.id.tv_text, "field 'tvText'"), R.id.tv_text, "field 'tvText'", TextView.class);
    target.ivNewIcon = Utils.castView(Utils.findRequiredView(view, R.id.new_icon, "field 'ivNewIcon'"), R.id.new_icon, "field 'ivNewIcon'", ImageView.class);
    // parent is declared as a plain View, so it is stored without a castView check.
    target.parent = Utils.findRequiredView(view, R.id.root_view, "field 'parent'");
  }

  @Override
  public void unbind() {
    UtilitiesGridItemVH target = this.target;
    // A second unbind throws, because the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.imgIconNetwork = null;
    target.tvText = null;
    target.ivNewIcon = null;
    target.parent = null;
  }
}
