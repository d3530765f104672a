/*
 * Butter Knife binding for YourPoliciesVH. The constructor finds the card, the manage label, the
 * list and the more/less image by id under the root view and assigns them to the holder's public
 * fields. unbind clears them once, after which any use of those fields would see null.
 */
package com.zalmevex.africa.selfcare.utilities.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public class YourPoliciesVH_ViewBinding implements Unbinder {
  public YourPoliciesVH target;

  public YourPoliciesVH_ViewBinding(YourPoliciesVH target, View view) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type; the quoted field
    // name goes into the error.
    target.cardItemYourPolicies = Utils.castView(Utils.findRequiredView(view, R.id.card_item_your_policies, "field 'cardItemYourPolicies'"), R.id.card_item_your_policies, "field 'cardItemYourPolicies'", CardView.class);
    target.tvManagePolicies = Utils.castView(Utils.findRequiredView(view, R.id.tv_manage_policies, "field 'tvManagePolicies'"), R.id.tv_manage_policies, "field 'tvManagePolicies'", TypefacedTextView.class);
    target.rvPolicies = Utils.castView(Utils.findRequiredView(view, R.id.recycler_view_policies, "field 'rvPolicies'"), R.id.recycler_view_policies, "field 'rvPolicies'", RecyclerView.class);
    target.ivMoreLessPolicies = Utils.castView(Utils.findRequiredView(view, R.id.iv_more_less_policies, "field 'ivMoreLessPolicies'"), R.id.iv_more_less_policies, "field 'ivMoreLessPolicies'", ImageView.class);
  }

  @Override
  public void unbind() {
    YourPoliciesVH target = this.target;
    // Because target is nulled on the first call, a repeated unbind throws IllegalStateException
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardItemYourPolicies = null;
    target.tvManagePolicies = null;
    target.rvPolicies = null;
    target.ivMoreLessPolicies = null;
  }
}
