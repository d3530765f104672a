/*
 * Holds the views of a card layout for Android data binding. A concrete subclass passes in the
 * card, its button and three text views, and the constructor keeps them in final fields. The root
 * view and binding component go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;

import app.kin.NextOfKinViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class ActionCardBinding extends androidx.databinding.ViewDataBinding {
  public NextOfKinViewModel mViewModel;

  public final CardView cardView;

  public final TypefacedButton actionButton;

  public final TypefacedTextView titleText;

  public final TypefacedTextView subtitleText;

  public final TypefacedTextView detailText;

  public ActionCardBinding(Object _bindingComponent, View _root, CardView cardView,
      TypefacedButton actionButton, TypefacedTextView titleText, TypefacedTextView subtitleText,
      TypefacedTextView detailText) {
    super(16, _root, _bindingComponent);
    this.cardView = cardView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  public abstract void setViewModel(NextOfKinViewModel viewModel);

  /**
   * Returns mViewModel as it is. The constructor never assigns it, so it reads null until some
   * code sets the field.
   */
  public NextOfKinViewModel getViewModel() {
    return mViewModel;
  }
}
