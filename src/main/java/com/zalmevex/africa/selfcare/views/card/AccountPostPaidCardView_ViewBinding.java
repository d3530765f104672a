/*
 * Looks up the five LinearLayout sections of an AccountPostPaidCardView in an inflated view tree
 * and stores them in the card's public fields, then clears them again on unbind. The constructor
 * does the whole lookup at once, so the fields are usable as soon as it returns, and each binding
 * can be released only once.
 */
package com.zalmevex.africa.selfcare.views.card;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedex.smartcash.R;

public class AccountPostPaidCardView_ViewBinding implements Unbinder {
  public AccountPostPaidCardView target;

  public AccountPostPaidCardView_ViewBinding(AccountPostPaidCardView target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent from source or the view found
    // there is not a LinearLayout.
    target.accountContainer = Utils.castView(Utils.findRequiredView(source, R.id.container_account, "field 'accountContainer'"), R.id.container_account, "field 'accountContainer'", LinearLayout.class);
    target.balanceContainer = Utils.castView(Utils.findRequiredView(source, R.id.status_balance, "field 'balanceContainer'"), R.id.status_balance, "field 'balanceContainer'", LinearLayout.class);
    target.dataContainer = Utils.castView(Utils.findRequiredView(source, R.id.status_data, "field 'dataContainer'"), R.id.status_data, "field 'dataContainer'", LinearLayout.class);
    target.amount_due = Utils.castView(Utils.findRequiredView(source, R.id.amount_due, "field 'amount_due'"), R.id.amount_due, "field 'amount_due'", LinearLayout.class);
    target.credit_limit = Utils.castView(Utils.findRequiredView(source, R.id.credit_limit, "field 'credit_limit'"), R.id.credit_limit, "field 'credit_limit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AccountPostPaidCardView target = this.target;
    // Reading and clearing target before the fields are reset makes a second unbind throw instead
    // of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountContainer = null;
    target.balanceContainer = null;
    target.dataContainer = null;
    target.amount_due = null;
    target.credit_limit = null;
  }
}
