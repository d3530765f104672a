/*
 * Connects the three view fields of an AmNonRegCardVH to their layout ids and later releases them.
 * The constructor finds each id under source and casts it to the field's class, failing if the
 * view is missing or of another type. unbind clears the fields and may run only once.
 */
package com.zalmevex.africa.selfcare.adapters.holder.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public class AmNonRegCardVH_ViewBinding implements Unbinder {
  public AmNonRegCardVH target;

  public AmNonRegCardVH_ViewBinding(AmNonRegCardVH target, View source) {
    this.target = target;

    target.mMsj = Utils.castView(Utils.findRequiredView(source, R.id.tv_msj, "field 'mMsj'"), R.id.tv_msj, "field 'mMsj'", TypefacedTextView.class);
    target.mCall = Utils.castView(Utils.findRequiredView(source, R.id.btn_call, "field 'mCall'"), R.id.btn_call, "field 'mCall'", TypefacedButton.class);
    target.mShop = Utils.castView(Utils.findRequiredView(source, R.id.btn_shop, "field 'mShop'"), R.id.btn_shop, "field 'mShop'", TypefacedButton.class);
  }

  @Override
  public void unbind() {
    AmNonRegCardVH target = this.target;
    // A second unbind throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMsj = null;
    target.mCall = null;
    target.mShop = null;
  }
}
