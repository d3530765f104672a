/*
 * Binds the fragment's RecyclerView field to the layout's required recycler view and clears it
 * again on unbind.
 */
package com.zalmevex.africa.selfcare.utilities.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedex.smartcash.R;

public class AMPrepaidRechargesFragment_ViewBinding implements Unbinder {
  public AMPrepaidRechargesFragment target;

  /**
   * Class constructor.
   * @param target prepaid fragment.
   * @param source source.
   */
  public AMPrepaidRechargesFragment_ViewBinding(AMPrepaidRechargesFragment target, View source) {
    this.target = target;

    // A required lookup throws if the recycler view is missing from the layout.
    target.mPrepaidRecyclerView = Utils.castView(Utils.findRequiredView(source,
        R.id.recycler_view, "field 'mPrepaidRecyclerView'"), R.id.recycler_view,
        "field 'mPrepaidRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AMPrepaidRechargesFragment target = this.target;
    // A second unbind call throws rather than clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.mPrepaidRecyclerView = null;
  }
}
