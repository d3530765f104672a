/*
 * Binds a CustomCardView's three views from an inflated source in the constructor and releases
 * them in unbind, which succeeds only once per binding.
 */
package com.zalmevex.africa.selfcare.views.card;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import com.appsflyer.R;

/**
 * Fills the image and two text fields of a CustomCardView. R.id.image comes from the imported
 * com.appsflyer.R, while the two text ids are read from com.fentedex.smartcash.R.
 */
public class CustomCardView_ViewBinding implements Unbinder {
  public CustomCardView target;

  public CustomCardView_ViewBinding(CustomCardView target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw with the field name in the
    // message, so a layout without these ids cannot be bound.
    target.mImageView = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'mImageView'"), R.id.image, "field 'mImageView'", ImageView.class);
    target.mTitleView = Utils.castView(Utils.findRequiredView(source, com.fentedex.smartcash.R.id.tv_title, "field 'mTitleView'"), com.fentedex.smartcash.R.id.tv_title, "field 'mTitleView'", TypefacedTextView.class);
    target.mDescriptionView = Utils.castView(Utils.findRequiredView(source, com.fentedex.smartcash.R.id.tv_description, "field 'mDescriptionView'"), com.fentedex.smartcash.R.id.tv_description, "field 'mDescriptionView'", TypefacedTextView.class);
  }

  @Override
  public void unbind() {
    CustomCardView target = this.target;
    // Clearing this.target before nulling the fields means a repeated unbind throws rather than
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTitleView = null;
    target.mDescriptionView = null;
  }
}
