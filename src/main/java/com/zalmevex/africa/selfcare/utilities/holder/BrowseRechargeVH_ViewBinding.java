/*
 * Binds a BrowseRechargeVH to its layout by resolving browse_plan and recharge_now from source
 * into the holder's two text-view fields; unbind clears both fields.
 */
package com.zalmevex.africa.selfcare.utilities.holder;

import android.view.View;

import butterknife.Unbinder;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import n.b.c;

public class BrowseRechargeVH_ViewBinding implements Unbinder {
  public BrowseRechargeVH target;

  public BrowseRechargeVH_ViewBinding(BrowseRechargeVH target, View source) {
    this.target = target;

    target.linkBrowserPlan = c.b(c.c(source, R.id.browse_plan, "field 'linkBrowserPlan'"), R.id.browse_plan, "field 'linkBrowserPlan'", TypefacedTextView.class);
    target.mButtonRecharge = c.b(c.c(source, R.id.recharge_now, "field 'mButtonRecharge'"), R.id.recharge_now, "field 'mButtonRecharge'", TypefacedTextView.class);
  }

  @Override
  public void unbind() {
    // Allowed once per binding: a second call finds target null and throws IllegalStateException.
    BrowseRechargeVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linkBrowserPlan = null;
    target.mButtonRecharge = null;
  }
}
