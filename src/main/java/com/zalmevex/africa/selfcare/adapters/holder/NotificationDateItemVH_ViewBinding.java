/*
 * Binder that attaches the tv_header view to NotificationDateItemVH.header, and releases it on a
 * single unbind.
 */
package com.zalmevex.africa.selfcare.adapters.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

@SuppressWarnings("PMD.LongVariable")
public class NotificationDateItemVH_ViewBinding implements Unbinder {

  /**
   * Non-null only between construction and the first unbind.
   */
  public NotificationDateItemVH target;

  public NotificationDateItemVH_ViewBinding(final NotificationDateItemVH target, View source) {
    this.target = target;

    // Throws if tv_header is absent or not a TypefacedTextView.
    target.header = Utils.castView(Utils.findRequiredView(source, R.id.tv_header, "field 'header'"), R.id.tv_header,
        "field 'header'", TypefacedTextView.class);
  }

  @Override
  public void unbind() {
    NotificationDateItemVH target = this.target;
    if (target == null) {
      // Guards against a double unbind by throwing.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.header = null;
  }
}
