/*
 * Fills the four bound views of a MyHomeCardView from a source view tree when constructed and
 * nulls them in unbind; the target reference is dropped at the same time, so each binding can be
 * released once.
 */
package com.zalmevex.africa.selfcare.views.card;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedex.smartcash.R;

public class MyHomeCardView_ViewBinding implements Unbinder {
  public MyHomeCardView target;

  public MyHomeCardView_ViewBinding(MyHomeCardView target, View source) {
    this.target = target;

    // Every lookup throws, naming the field, if the id is missing from source or resolves to a
    // view of the wrong class.
    target.balanceContainer = Utils.castView(Utils.findRequiredView(source, R.id.homecard_status_balance, "field 'balanceContainer'"), R.id.homecard_status_balance, "field 'balanceContainer'", LinearLayout.class);
    target.dataContainer = Utils.castView(Utils.findRequiredView(source, R.id.homecard_status_data, "field 'dataContainer'"), R.id.homecard_status_data, "field 'dataContainer'", LinearLayout.class);
    target.productContainer = Utils.castView(Utils.findRequiredView(source, R.id.homecard_product_container, "field 'productContainer'"), R.id.homecard_product_container, "field 'productContainer'", LinearLayout.class);
    target.accounts = Utils.castView(Utils.findRequiredView(source, R.id.accounts_homeCard, "field 'accounts'"), R.id.accounts_homeCard, "field 'accounts'", TextView.class);
  }

  @Override
  public void unbind() {
    MyHomeCardView target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balanceContainer = null;
    target.dataContainer = null;
    target.productContainer = null;
    target.accounts = null;
  }
}
