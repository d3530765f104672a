/*
 * Butter Knife binding for RegisteredPolicyVH. The constructor finds each of the holder's five
 * views by id under the given root and assigns them to its public fields. unbind sets the fields
 * back to null, and any code that touches them after that would fail.
 */
package com.zalmevex.africa.selfcare.utilities.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public class RegisteredPolicyVH_ViewBinding implements Unbinder {
  public RegisteredPolicyVH target;

  public RegisteredPolicyVH_ViewBinding(RegisteredPolicyVH target, View view) {
    this.target = target;

    // findRequiredView throws when the id is missing from the layout, and castView throws when the
    // view is not a TypefacedTextView. In both cases the quoted field name goes into the error
    // message.
    target.tvTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_field_1, "field 'tvTitle'"), R.id.tv_field_1, "field 'tvTitle'", TypefacedTextView.class);
    target.tvAmount = Utils.castView(Utils.findRequiredView(view, R.id.tv_field_2, "field 'tvAmount'"), R.id.tv_field_2, "field 'tvAmount'", TypefacedTextView.class);
    target.tvDesc = Utils.castView(Utils.findRequiredView(view, R.id.tv_field_3, "field 'tvDesc'"), R.id.tv_field_3, "field 'tvDesc'", TypefacedTextView.class);
    target.tvDuein = Utils.castView(Utils.findRequiredView(view, R.id.tv_due_in, "field 'tvDuein'"), R.id.tv_due_in, "field 'tvDuein'", TypefacedTextView.class);
    target.tvPay = Utils.castView(Utils.findRequiredView(view, R.id.tv_pay, "field 'tvPay'"), R.id.tv_pay, "field 'tvPay'", TypefacedTextView.class);
  }

  @Override
  public void unbind() {
    RegisteredPolicyVH target = this.target;
    // unbind works only once. The first call nulls target, so a second call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAmount = null;
    target.tvDesc = null;
    target.tvDuein = null;
    target.tvPay = null;
  }
}
