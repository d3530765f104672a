/*
 * Binds the icon and label views of a DrawerActionVH by id, casting each to its declared class.
 * Construction fails if either view is missing or of another type. unbind clears both fields once
 * and throws on any repeated call.
 */
package com.zalmevex.africa.selfcare.adapters.holder.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import com.android.volley.toolbox.NetworkImageView;

public class DrawerActionVH_ViewBinding implements Unbinder {
  public DrawerActionVH target;

  public DrawerActionVH_ViewBinding(DrawerActionVH target, View source) {
    this.target = target;

    target.mImageView = Utils.castView(Utils.findRequiredView(source, R.id.image_view, "field 'mImageView'"), R.id.image_view, "field 'mImageView'", NetworkImageView.class);
    target.mLabel = Utils.castView(Utils.findRequiredView(source, R.id.tv_drawer_action, "field 'mLabel'"), R.id.tv_drawer_action, "field 'mLabel'", TypefacedTextView.class);
  }

  @Override
  public void unbind() {
    DrawerActionVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mLabel = null;
  }
}
