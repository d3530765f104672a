/*
 * Holds the views of a rating layout (title, subtitle, amount and description texts and a rating
 * bar) and the rating view model they show. A concrete subclass implements setViewModel, so how
 * the model reaches these views is decided there.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;

import app.rating.RatingViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class RatingBindingBase extends androidx.databinding.ViewDataBinding {
  public final TypefacedTextView titleView;

  public final TypefacedTextView subtitleView;

  public final TypefacedTextView amountView;

  public final AppCompatRatingBar ratingBar;

  public final TypefacedTextView descriptionView;

  /**
   * Subclasses read this when they bind; this base class only declares it and never reads it.
   */
  public RatingViewModel viewModel;

  public RatingBindingBase(Object _bindingComponent, View _root, TypefacedTextView titleView,
      TypefacedTextView subtitleView, TypefacedTextView amountView,
      AppCompatRatingBar ratingBar, TypefacedTextView descriptionView) {
    super(5, _root, _bindingComponent);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.amountView = amountView;
    this.ratingBar = ratingBar;
    this.descriptionView = descriptionView;
  }

  public abstract void setViewModel(RatingViewModel viewModel);
}
