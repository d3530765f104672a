/*
 * Declares the abstract binding for a card layout holding a progress bar, two images, a divider
 * and two text views. A subclass supplies the view instances through the constructor, and the
 * fields keep them for the binding's lifetime.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import app.home.MoreListViewModel;

public abstract class CardProgressBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Model for this layout, left for setViewModel implementations to store.
   */
  public MoreListViewModel viewModel;

  public final CardView cardView;
  public final RefreshErrorProgressBar progressBar;
  public final RelativeLayout rootLayout;
  public final AppCompatImageView leftImage;
  public final AppCompatImageView rightImage;
  public final View divider;
  public final TypefacedTextView titleText;
  public final TypefacedTextView subtitleText;

  public CardProgressBinding(Object DataBindingComponent, View view,
      CardView cardView, RefreshErrorProgressBar progressBar,
      RelativeLayout rootLayout, AppCompatImageView leftImage, AppCompatImageView rightImage,
      View divider, TypefacedTextView titleText, TypefacedTextView subtitleText) {
    super(6, view, DataBindingComponent);
    this.cardView = cardView;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Implemented by the concrete binding to store the model and refresh the bound views.
   */
  public abstract void setViewModel(MoreListViewModel viewModel);

}
