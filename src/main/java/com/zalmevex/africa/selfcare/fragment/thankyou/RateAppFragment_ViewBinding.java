/*
 * Wires RateAppFragment's view fields and click handlers to the views of its inflated layout, and
 * undoes that wiring later. The constructor looks each view up by id in the source view, casts it
 * to the field's type and stores it on the target. It gives the four clickable views listeners
 * that forward to onNever, onLater, onSubmit and onCloseClicked. unbind nulls the same fields and
 * detaches those listeners, and may run only once per binding.
 */
package com.zalmevex.africa.selfcare.fragment.thankyou;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

/**
 * Keeps the target and the four clickable views so unbind can remove exactly the listeners the
 * constructor installed.
 */
public class RateAppFragment_ViewBinding implements Unbinder {
  public RateAppFragment target;

  public View viewNeverRating;

  public View viewLaterRating;

  public View viewSubmitRating;

  public View viewClose;

  public RateAppFragment_ViewBinding(final RateAppFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when the id is absent from source; the quoted text names the
    // field and method for that error message.
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.v_rating_baar, "field 'mRatingBar'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.btn_never_rating, "field 'mBtnRatingNever' and method 'onNever'");
    target.mBtnRatingNever = Utils.castView(view, R.id.btn_never_rating, "field 'mBtnRatingNever'", TypefacedTextView.class);
    viewNeverRating = view;
    // DebouncingOnClickListener drops a click arriving right after the previous one, so a fast
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNever();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_later_rating, "field 'mBtnRatingLater' and method 'onLater'");
    target.mBtnRatingLater = Utils.castView(view, R.id.btn_later_rating, "field 'mBtnRatingLater'", TypefacedTextView.class);
    viewLaterRating = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLater();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_rating, "field 'mBtnRatingSubmit' and method 'onSubmit'");
    target.mBtnRatingSubmit = Utils.castView(view, R.id.btn_submit_rating, "field 'mBtnRatingSubmit'", TypefacedTextView.class);
    viewSubmitRating = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    target.mLayoutContianer = Utils.findRequiredViewAsType(source, R.id.layout_container_large_view, "field 'mLayoutContianer'", RelativeLayout.class);
    target.mImageBadgeSmall = Utils.findRequiredViewAsType(source, R.id.image_rate_badge_small, "field 'mImageBadgeSmall'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'onCloseClicked'");
    target.mBtnClose = Utils.castView(view, R.id.btn_close, "field 'mBtnClose'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    target.mShadowBg = Utils.findRequiredView(source, R.id.bg_shadow_view, "field 'mShadowBg'");
  }

  @Override
  public void unbind() {
    RateAppFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw IllegalStateException instead of touching
    // fields that are already null.
    this.target = null;

    target.mRatingBar = null;
    target.mBtnRatingNever = null;
    target.mBtnRatingLater = null;
    target.mBtnRatingSubmit = null;
    target.mLayoutContianer = null;
    target.mImageBadgeSmall = null;
    target.mBtnClose = null;
    target.mShadowBg = null;

    // Each listener captures the target fragment, so removing them here drops those references.
    viewNeverRating.setOnClickListener(null);
    viewNeverRating = null;
    viewLaterRating.setOnClickListener(null);
    viewLaterRating = null;
    viewSubmitRating.setOnClickListener(null);
    viewSubmitRating = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
