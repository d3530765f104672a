/*
 * Binder for PayAllBillsItemVH: the constructor looks up the row's ten required child views, casts
 * each one to its field type and stores it on the holder, and unbind clears the target reference
 * and all ten fields. The order of lookups does not matter, but every one of them must succeed
 * before the holder can bind data.
 */
package com.zalmevex.africa.selfcare.adapters.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public class PayAllBillsItemVH_ViewBinding implements Unbinder {

  /**
   * Cleared on unbind, and the null value is what lets a repeated unbind be detected.
   */
  public PayAllBillsItemVH target;

  public PayAllBillsItemVH_ViewBinding(final PayAllBillsItemVH target, View source) {
    this.target = target;

    // Utils.findRequiredView throws if the id is missing under source, and Utils.castView throws
    // if the view is not the requested class; the quoted field names only label those errors.
    target.mUserImage = Utils.castView(Utils.findRequiredView(source, R.id.user_image, "field 'mUserImage'"),
        R.id.user_image, "field 'mUserImage'", AppCompatImageView.class);
    target.mUserName = Utils.castView(Utils.findRequiredView(source, R.id.user_name, "field 'mUserName'"),
        R.id.user_name, "field 'mUserName'", TypefacedTextView.class);
    target.mUserNumber = Utils.castView(Utils.findRequiredView(source, R.id.user_number, "field 'mUserNumber'"),
        R.id.user_number, "field 'mUserNumber'", TypefacedTextView.class);
    target.mAmount = Utils.castView(Utils.findRequiredView(source, R.id.amount, "field 'mAmount'"), R.id.amount,
        "field 'mAmount'", TypefacedTextView.class);
    target.mEditIV = Utils.castView(Utils.findRequiredView(source, R.id.edit_amount, "field 'mEditIV'"),
        R.id.edit_amount, "field 'mEditIV'", AppCompatImageView.class);
    target.mSelectionIV = Utils.castView(Utils.findRequiredView(source, R.id.selection_image, "field 'mSelectionIV'"),
        R.id.selection_image, "field 'mSelectionIV'", AppCompatImageView.class);
    // The root is cast to RelativeLayout, so the layout's item_parent must be that type or a
    // subclass.
    target.mParent = Utils.castView(Utils.findRequiredView(source, R.id.item_parent, "field 'mParent'"),
        R.id.item_parent, "field 'mParent'", RelativeLayout.class);
    // Cast to LinearLayout, so the status container in the layout must be one.
    target.mPaymentStatusCont = Utils.castView(
        Utils.findRequiredView(source, R.id.payment_status_cont, "field 'mPaymentStatusCont'"),
        R.id.payment_status_cont, "field 'mPaymentStatusCont'", LinearLayout.class);
    target.mStatusIcon = Utils.castView(Utils.findRequiredView(source, R.id.payment_status_icon, "field 'mStatusIcon'"),
        R.id.payment_status_icon, "field 'mStatusIcon'", AppCompatImageView.class);
    target.mStatusLabel = Utils.castView(
        Utils.findRequiredView(source, R.id.payment_status_label, "field 'mStatusLabel'"),
        R.id.payment_status_label, "field 'mStatusLabel'", TypefacedTextView.class);
  }

  @Override
  public void unbind() {
    PayAllBillsItemVH target = this.target;
    // A second unbind call throws rather than clearing fields that are already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropped before the fields are cleared, so the binder stops referring to the holder even
    // though the holder itself stays in use.
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder cannot touch detached views
    // after unbinding.
    target.mUserImage = null;
    target.mUserName = null;
    target.mUserNumber = null;
    target.mAmount = null;
    target.mEditIV = null;
    target.mSelectionIV = null;
    target.mParent = null;
    target.mPaymentStatusCont = null;
    target.mStatusIcon = null;
    target.mStatusLabel = null;
  }
}
