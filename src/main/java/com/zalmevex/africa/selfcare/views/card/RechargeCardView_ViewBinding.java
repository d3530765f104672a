/*
 * Binds the eleven views RechargeCardView uses: the number field, clear button, operator selector
 * and label, denomination container and four tiles, operator panel and stack. Each is looked up in
 * the source tree at construction and cast to its field type, and unbind releases them once.
 */
package com.zalmevex.africa.selfcare.views.card;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.views.ContactBookAutoCompleteEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public class RechargeCardView_ViewBinding implements Unbinder {
  public RechargeCardView target;

  /**
   * RechargeCardView's onAttachedToWindow sets listeners on these fields, so it depends on this
   * constructor having run; attaching before binding would meet null fields.
   */
  public RechargeCardView_ViewBinding(RechargeCardView target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from source or the view there
    // cannot be cast to the field's class, for example an et_number that is not a
    // ContactBookAutoCompleteEditText.
    target.etNumber = Utils.castView(Utils.findRequiredView(source, R.id.et_number, "field 'etNumber'"), R.id.et_number, "field 'etNumber'", ContactBookAutoCompleteEditText.class);
    target.btnClearText = Utils.castView(Utils.findRequiredView(source, R.id.ic_input_delete, "field 'btnClearText'"), R.id.ic_input_delete, "field 'btnClearText'", ImageButton.class);
    target.selectOperatorButton = Utils.castView(Utils.findRequiredView(source, R.id.btn_select_operator, "field 'selectOperatorButton'"), R.id.btn_select_operator, "field 'selectOperatorButton'", FrameLayout.class);
    target.tvOperator = Utils.castView(Utils.findRequiredView(source, R.id.tv_operator, "field 'tvOperator'"), R.id.tv_operator, "field 'tvOperator'", TypefacedTextView.class);
    target.denominationContainer = Utils.castView(Utils.findRequiredView(source, R.id.container_denomination, "field 'denominationContainer'"), R.id.container_denomination, "field 'denominationContainer'", LinearLayout.class);
    target.denomination1 = Utils.castView(Utils.findRequiredView(source, R.id.denomination1, "field 'denomination1'"), R.id.denomination1, "field 'denomination1'", LinearLayout.class);
    target.denomination2 = Utils.castView(Utils.findRequiredView(source, R.id.denomination2, "field 'denomination2'"), R.id.denomination2, "field 'denomination2'", LinearLayout.class);
    target.denomination3 = Utils.castView(Utils.findRequiredView(source, R.id.denomination3, "field 'denomination3'"), R.id.denomination3, "field 'denomination3'", LinearLayout.class);
    target.denomination4 = Utils.castView(Utils.findRequiredView(source, R.id.denomination4, "field 'denomination4'"), R.id.denomination4, "field 'denomination4'", LinearLayout.class);
    // This is the panel whose height and visibility the card animates when the operator selector
    // is toggled.
    target.operatorPanel = Utils.castView(Utils.findRequiredView(source, R.id.panel_operator, "field 'operatorPanel'"), R.id.panel_operator, "field 'operatorPanel'", HorizontalScrollView.class);
    target.container = Utils.castView(Utils.findRequiredView(source, R.id.stack_operator, "field 'container'"), R.id.stack_operator, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is read and cleared before the fields are nulled, so calling unbind twice throws
    // IllegalStateException instead of clearing again.
    RechargeCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNumber = null;
    target.btnClearText = null;
    target.selectOperatorButton = null;
    target.tvOperator = null;
    target.denominationContainer = null;
    target.denomination1 = null;
    target.denomination2 = null;
    target.denomination3 = null;
    target.denomination4 = null;
    target.operatorPanel = null;
    target.container = null;
  }
}
