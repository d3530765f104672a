/*
 * Fills the three view fields of ComboPlanItemView from its inflated layout, and clears them again
 * on unbind.
 */
package com.zalmevex.africa.selfcare.views.stack;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import com.fentedex.smartcash.R;

public class ComboPlanItemView_ViewBinding implements Unbinder {
  public ComboPlanItemView target;

  public ComboPlanItemView_ViewBinding(ComboPlanItemView target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from source, and castView throws if the found
    // view has another type, so a mismatch fails while the binding is being built.
    target.mIcon = Utils.castView(Utils.findRequiredView(source, R.id.icon, "field 'mIcon'"), R.id.icon, "field 'mIcon'", AppCompatImageView.class);
    target.mValue = Utils.castView(Utils.findRequiredView(source, com.fentedex.smartcash.R.id.value, "field 'mValue'"), com.fentedex.smartcash.R.id.value, "field 'mValue'", TypefacedTextView.class);
    target.mLabel = Utils.castView(Utils.findRequiredView(source, com.fentedex.smartcash.R.id.label, "field 'mLabel'"), com.fentedex.smartcash.R.id.label, "field 'mLabel'", TypefacedTextView.class);
  }

  @Override
  public void unbind() {
    ComboPlanItemView target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mValue = null;
    target.mLabel = null;
  }
}
