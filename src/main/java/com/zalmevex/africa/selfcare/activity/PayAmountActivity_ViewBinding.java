/*
 * Binds the pay-amount activity's views and one click handler. The constructor fills nine fields
 * through c.b over c.c. For best_offers_txt it keeps the looked-up view in browsePlanView and
 * attaches a b_2 listener whose a(View) calls target.browsePlans(). a() clears the fields, then
 * removes that listener, which is why the view is kept in a field.
 */
package com.zalmevex.africa.selfcare.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.views.DialPadView;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import n.b.b_2;
import n.b.c;

public class PayAmountActivity_ViewBinding implements Unbinder {
  public PayAmountActivity target;

  /**
   * Held only so a() can detach the click listener; it is null after a().
   */
  public View browsePlanView;

  public PayAmountActivity_ViewBinding(PayAmountActivity target, View source) {
    this.target = target;

    target.mNumPad = c.b(c.c(source, R.id.num_pad, "field 'mNumPad'"), R.id.num_pad, "field 'mNumPad'", DialPadView.class);
    target.mAmountText = c.b(c.c(source, R.id.msg_line_amount, "field 'mAmountText'"), R.id.msg_line_amount, "field 'mAmountText'", TextView.class);
    target.mTargetText = c.b(c.c(source, R.id.msg_line_target, "field 'mTargetText'"), R.id.msg_line_target, "field 'mTargetText'", TextView.class);
    target.mActionText = c.b(c.c(source, R.id.msg_line_action, "field 'mActionText'"), R.id.msg_line_action, "field 'mActionText'", TextView.class);
    target.mDelButton = c.b(c.c(source, R.id.tv_del, "field 'mDelButton'"), R.id.tv_del, "field 'mDelButton'", ImageView.class);
    target.mToolbar = c.b(c.c(source, R.id.top_toolbar, "field 'mToolbar'"), R.id.top_toolbar, "field 'mToolbar'", Toolbar.class);
    // The description names both the field and the method, because this one view serves the field
    // and the click binding.
    View view = c.c(source, R.id.best_offers_txt, "field 'mbrowsePlan' and method 'browsePlans'");
    target.mbrowsePlan = c.b(view, R.id.best_offers_txt, "field 'mbrowsePlan'", TypefacedTextView.class);
    browsePlanView = view;
    // The listener captures the constructor's target parameter, not this.target, so it keeps
    // reaching the activity until a() removes it.
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.browsePlans();
      }
    });
    target.troublebox = c.b(c.c(source, R.id.trouble_text_box, "field 'troublebox'"), R.id.trouble_text_box, "field 'troublebox'", TypefacedTextView.class);
    target.mSwitchCurrency = c.b(c.c(source, R.id.switch_currency_parent, "field 'mSwitchCurrency'"), R.id.switch_currency_parent, "field 'mSwitchCurrency'", LinearLayout.class);
  }

  @Override
  public void a() {
    PayAmountActivity target = this.target;
    // A second call throws here, before browsePlanView is touched, so the listener is removed only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumPad = null;
    target.mAmountText = null;
    target.mTargetText = null;
    target.mActionText = null;
    target.mDelButton = null;
    target.mToolbar = null;
    target.mbrowsePlan = null;
    target.troublebox = null;
    target.mSwitchCurrency = null;

    browsePlanView.setOnClickListener(null);
    browsePlanView = null;
  }
}
