/*
 * Connects RoamingFragment to its layout. A SearchView, a RecyclerView, a LinearLayout, a
 * RelativeLayout and a ChipGroup are found by id in the source view and written into the
 * fragment's fields, and unbind() writes null back into each one. The binding holds the fragment
 * only until unbind(), which may run once.
 */
package com.zalmevex.africa.selfcare.feature.roaming.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedex.smartcash.R;
import com.google.android.material.chip.ChipGroup;

public final class RoamingFragment_ViewBinding implements Unbinder {
  public RoamingFragment target;

  /**
   * All five views are required; a missing id or wrong type throws here. topCountriesLayout is
   * bound from R.id.topCountriesLayout, the id in its @BindView.
   */
  public RoamingFragment_ViewBinding(RoamingFragment target, View source) {
    this.target = target;

    // Lookups run in field order, so if several ids are missing the error names the first one,
    // searchView before recyclerView and so on.
    target.searchView = Utils.castView(Utils.findRequiredView(source, R.id.searchView, "field 'searchView'"), R.id.searchView, "field 'searchView'", SearchView.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.roamingLayout = Utils.castView(Utils.findRequiredView(source, R.id.roamingLayout, "field 'roamingLayout'"), R.id.roamingLayout, "field 'roamingLayout'", LinearLayout.class);
    target.topCountriesLayout = Utils.castView(Utils.findRequiredView(source, R.id.topCountriesLayout, "field 'topCountriesLayout'"), R.id.topCountriesLayout, "field 'topCountriesLayout'", RelativeLayout.class);
    target.chipGroup = Utils.castView(Utils.findRequiredView(source, R.id.chipGroup, "field 'chipGroup'"), R.id.chipGroup, "field 'chipGroup'", ChipGroup.class);
  }

  @Override
  public void unbind() {
    RoamingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before touching the fields makes a repeat unbind() fail at the check
    // instead of nulling the fields a second time.
    this.target = null;

    target.searchView = null;
    target.recyclerView = null;
    target.roamingLayout = null;
    target.topCountriesLayout = null;
    target.chipGroup = null;
  }
}
