/*
 * ButterKnife-style binder for GridActionVH: the constructor finds each required child of the item
 * view, casts it to the field's type and stores it on the holder, and unbind clears those fields
 * again. unbind may be called only once per binder.
 */
package com.zalmevex.africa.selfcare.adapters.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.views.network_image.CustomImageView;

@SuppressWarnings("PMD.LongVariable")
public class GridActionVH_ViewBinding implements Unbinder {

  /**
   * Holder whose fields this binder filled, set to null by unbind so that a second call can be
   * detected.
   */
  public GridActionVH target;

  public GridActionVH_ViewBinding(final GridActionVH target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, so binding
    // fails at once rather than at the first use in bind.
    target.imgIcon = Utils.castView(Utils.findRequiredView(source, R.id.img_icon, "field 'imgIcon'"), R.id.img_icon,
        "field 'imgIcon'", CustomImageView.class);
    target.imgIconNetwork = Utils.castView(Utils.findRequiredView(source, R.id.img_icon_network, "field 'imgIconNetwork'"),
        R.id.img_icon_network, "field 'imgIconNetwork'", ImageView.class);
    target.tvText = Utils.castView(Utils.findRequiredView(source, R.id.tv_text, "field 'tvText'"), R.id.tv_text,
        "field 'tvText'", TextView.class);
    target.ivNewIcon = Utils.castView(Utils.findRequiredView(source, R.id.new_icon, "field 'ivNewIcon'"), R.id.new_icon,
        "field 'ivNewIcon'", ImageView.class);
    // No cast is needed here because the field is declared as a plain View.
    target.parent = Utils.findRequiredView(source, R.id.root_view, "field 'parent'");
  }

  @Override
  public void unbind() {
    GridActionVH target = this.target;
    // A null target means unbind already ran, and a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields so the binder no longer holds the holder.
    this.target = null;

    target.imgIcon = null;
    target.imgIconNetwork = null;
    target.tvText = null;
    target.ivNewIcon = null;
    target.parent = null;
  }
}
