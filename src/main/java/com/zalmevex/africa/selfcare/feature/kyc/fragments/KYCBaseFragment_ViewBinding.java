/*
 * Assigns KYCBaseFragment's view fields from the inflated layout and clears them on unbind. A
 * missing llKycModules view fails in findRequiredView, while an absent cl_container simply leaves
 * container null. unbind works once, and a second call throws IllegalStateException.
 */
package com.zalmevex.africa.selfcare.feature.kyc.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedex.smartcash.R;

public class KYCBaseFragment_ViewBinding implements Unbinder {
  public KYCBaseFragment target;

  public KYCBaseFragment_ViewBinding(KYCBaseFragment target, View source) {
    this.target = target;

    target.llKycBaseModules = Utils.castView(Utils.findRequiredView(source, R.id.llKycModules, "field 'llKycBaseModules'"), R.id.llKycModules, "field 'llKycBaseModules'", LinearLayout.class);
    target.container = source.findViewById(R.id.cl_container);
  }

  @Override
  public void unbind() {
    KYCBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llKycBaseModules = null;
    target.container = null;
  }
}
