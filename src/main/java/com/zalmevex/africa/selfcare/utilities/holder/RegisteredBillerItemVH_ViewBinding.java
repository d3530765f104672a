/*
 * Binds a RegisteredBillerItemVH by resolving its nine views from source into the holder's fields;
 * unbind clears all nine and may run once per binding.
 */
package com.zalmevex.africa.selfcare.utilities.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import com.google.android.material.textfield.TextInputLayout;

import n.b.c;

public class RegisteredBillerItemVH_ViewBinding implements Unbinder {
  public RegisteredBillerItemVH target;

  public RegisteredBillerItemVH_ViewBinding(RegisteredBillerItemVH target, View source) {
    this.target = target;

    // tv_field_0, tv_field_1 and tv_field_2 fill the biller name, nickname and reference fields in
    // that order.
    target.tvBillerName = c.b(c.c(source, R.id.tv_field_0, "field 'tvBillerName'"), R.id.tv_field_0, "field 'tvBillerName'", TypefacedTextView.class);
    target.tvNickName = c.b(c.c(source, R.id.tv_field_1, "field 'tvNickName'"), R.id.tv_field_1, "field 'tvNickName'", TypefacedTextView.class);
    target.tvReference = c.b(c.c(source, R.id.tv_field_2, "field 'tvReference'"), R.id.tv_field_2, "field 'tvReference'", TypefacedTextView.class);
    target.mLLRegisteredBillerDetails = c.b(c.c(source, R.id.ll_registered_biller_details, "field 'mLLRegisteredBillerDetails'"), R.id.ll_registered_biller_details, "field 'mLLRegisteredBillerDetails'", LinearLayout.class);
    target.rlBillerInfo = c.b(c.c(source, R.id.rl_biller_info, "field 'rlBillerInfo'"), R.id.rl_biller_info, "field 'rlBillerInfo'", RelativeLayout.class);
    target.tvEditDelete = c.b(c.c(source, R.id.tv_edit_delete, "field 'tvEditDelete'"), R.id.tv_edit_delete, "field 'tvEditDelete'", TypefacedTextView.class);
    // Only fields are set here; the holder's own constructor attaches the click listeners to
    // rlBillerInfo, tvEditDelete and btnSave.
    target.btnSave = c.b(c.c(source, R.id.btn_save, "field 'btnSave'"), R.id.btn_save, "field 'btnSave'", TypefacedButton.class);
    target.etNickName = c.b(c.c(source, R.id.et_nickname, "field 'etNickName'"), R.id.et_nickname, "field 'etNickName'", TypefacedEditText.class);
    target.tilNickName = c.b(c.c(source, R.id.til_nickname, "field 'tilNickName'"), R.id.til_nickname, "field 'tilNickName'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    RegisteredBillerItemVH target = this.target;
    // Throws on a second call, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to its views; bind or onClick called after
    // this would find them null.
    target.tvBillerName = null;
    target.tvNickName = null;
    target.tvReference = null;
    target.mLLRegisteredBillerDetails = null;
    target.rlBillerInfo = null;
    target.tvEditDelete = null;
    target.btnSave = null;
    target.etNickName = null;
    target.tilNickName = null;
  }
}
