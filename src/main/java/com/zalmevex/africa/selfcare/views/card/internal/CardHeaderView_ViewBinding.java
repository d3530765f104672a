/*
 * Assigns CardHeaderView's five view fields from the children of a source view with the matching
 * layout ids, and unbind clears them again.
 */
package com.zalmevex.africa.selfcare.views.card.internal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import n.b.c;

public class CardHeaderView_ViewBinding implements Unbinder {
  public CardHeaderView target;

  /**
   * Each field is filled from source by its layout id, with the field's name and expected class
   * passed along with the id.
   */
  public CardHeaderView_ViewBinding(CardHeaderView target, View source) {
    this.target = target;

    target.headerTitleView = c.b(c.c(source, R.id.header_title, "field 'headerTitleView'"), R.id.header_title, "field 'headerTitleView'", TypefacedTextView.class);
    target.headerNumberView = c.b(c.c(source, R.id.header_number, "field 'headerNumberView'"), R.id.header_number, "field 'headerNumberView'", TypefacedTextView.class);
    target.ctaContainer = c.b(c.c(source, R.id.cta_container, "field 'ctaContainer'"), R.id.cta_container, "field 'ctaContainer'", LinearLayout.class);
    target.mProfileImage = c.b(c.c(source, R.id.profile_image, "field 'mProfileImage'"), R.id.profile_image, "field 'mProfileImage'", ImageView.class);
    target.mOverflowIcon = c.b(c.c(source, R.id.overflow_icon, "field 'mOverflowIcon'"), R.id.overflow_icon, "field 'mOverflowIcon'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    CardHeaderView target = this.target;
    // A second unbind fails fast; target is cleared first, so this object no longer refers to the
    // header.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the header's references to its child views.
    target.headerTitleView = null;
    target.headerNumberView = null;
    target.ctaContainer = null;
    target.mProfileImage = null;
    target.mOverflowIcon = null;
  }
}
