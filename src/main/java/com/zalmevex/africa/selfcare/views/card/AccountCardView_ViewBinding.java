/*
 * Fills AccountCardView's twelve layout fields from views inside source and clears them again. The
 * constructor assigns each field once, in the order the fields are declared. unbind may run only
 * once: it sets target to null first, so a second call throws IllegalStateException. No click
 * listeners are attached here, so unbind only nulls fields.
 */
package com.zalmevex.africa.selfcare.views.card;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.views.ComboPlanCardView;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import n.b.c;

public class AccountCardView_ViewBinding implements Unbinder {
  public AccountCardView target;

  public AccountCardView_ViewBinding(AccountCardView target, View source) {
    this.target = target;

    // Each line passes source, a layout id and a field description to c.c. It then passes that
    // result, the same id and description, and the field's class to c.b, and stores what c.b
    // returns.
    target.accountContainer = c.b(c.c(source, R.id.container_account, "field 'accountContainer'"), R.id.container_account, "field 'accountContainer'", LinearLayout.class);
    target.balanceContainer = c.b(c.c(source, R.id.status_balance, "field 'balanceContainer'"), R.id.status_balance, "field 'balanceContainer'", LinearLayout.class);
    target.dataContainer = c.b(c.c(source, R.id.status_data, "field 'dataContainer'"), R.id.status_data, "field 'dataContainer'", LinearLayout.class);
    target.denominationContainer = c.b(c.c(source, R.id.container_denomination, "field 'denominationContainer'"), R.id.container_denomination, "field 'denominationContainer'", LinearLayout.class);
    target.denomination1 = c.b(c.c(source, R.id.denomination1, "field 'denomination1'"), R.id.denomination1, "field 'denomination1'", LinearLayout.class);
    target.denomination2 = c.b(c.c(source, R.id.denomination2, "field 'denomination2'"), R.id.denomination2, "field 'denomination2'", LinearLayout.class);
    target.denomination3 = c.b(c.c(source, R.id.denomination3, "field 'denomination3'"), R.id.denomination3, "field 'denomination3'", LinearLayout.class);
    target.denomination4 = c.b(c.c(source, R.id.denomination4, "field 'denomination4'"), R.id.denomination4, "field 'denomination4'", LinearLayout.class);
    // mComboPlanCardView is requested as the custom ComboPlanCardView class, and the three text
    // fields below as TypefacedTextView rather than a platform widget.
    target.mComboPlanCardView = c.b(c.c(source, R.id.combo_plan, "field 'mComboPlanCardView'"), R.id.combo_plan, "field 'mComboPlanCardView'", ComboPlanCardView.class);
    target.mAccBalTv = c.b(c.c(source, R.id.ac_bal_tv, "field 'mAccBalTv'"), R.id.ac_bal_tv, "field 'mAccBalTv'", TypefacedTextView.class);
    target.mtitleOffer = c.b(c.c(source, R.id.title_offer, "field 'mtitleOffer'"), R.id.title_offer, "field 'mtitleOffer'", TypefacedTextView.class);
    target.shareAirtimeCTA = c.b(c.c(source, R.id.cta_account, "field 'shareAirtimeCTA'"), R.id.cta_account, "field 'shareAirtimeCTA'", TypefacedTextView.class);
  }

  @Override
  public void unbind() {
    AccountCardView target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the target's fields are cleared; the views themselves are not changed.
    target.accountContainer = null;
    target.balanceContainer = null;
    target.dataContainer = null;
    target.denominationContainer = null;
    target.denomination1 = null;
    target.denomination2 = null;
    target.denomination3 = null;
    target.denomination4 = null;
    target.mComboPlanCardView = null;
    target.mAccBalTv = null;
    target.mtitleOffer = null;
    target.shareAirtimeCTA = null;
  }
}
