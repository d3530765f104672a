/*
 * Binds a LoadingCardVH by resolving tv_loading_text and progress_bar from source into its two
 * fields with ButterKnife's Utils helpers.
 */
package com.zalmevex.africa.selfcare.utilities.holder;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import butterknife.internal.Utils;

public class LoadingCardVH_ViewBinding implements Unbinder {
  public LoadingCardVH target;

  public LoadingCardVH_ViewBinding(LoadingCardVH target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException when the id is absent from source, and
    // castView throws when the found view is not of the given class; the quoted text names the
    // field in those messages.
    target.mMessage = Utils.castView(Utils.findRequiredView(source, R.id.tv_loading_text, "field 'mMessage'"), R.id.tv_loading_text, "field 'mMessage'", TypefacedTextView.class);
    target.contentLoadingProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.progress_bar, "field 'contentLoadingProgressBar'"), R.id.progress_bar, "field 'contentLoadingProgressBar'", ContentLoadingProgressBar.class);
  }

  @Override
  public void unbind() {
    // Can run once only; later calls throw because target is already null.
    LoadingCardVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessage = null;
    target.contentLoadingProgressBar = null;
  }
}
