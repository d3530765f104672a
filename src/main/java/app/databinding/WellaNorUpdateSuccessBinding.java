/*
 * Abstract binding for a success screen. It holds seven text views and one icon image in final
 * fields, along with a WellaNorUpdateSuccessViewModel that subclasses assign through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.WellaNorUpdateSuccessViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class WellaNorUpdateSuccessBinding extends ViewDataBinding {
  /**
   * Holds the model that a subclass stores when setViewModel is called.
   */
  public WellaNorUpdateSuccessViewModel mViewModel;

  public final AppCompatTextView amountText;

  public final AppCompatTextView dateText;

  public final AppCompatTextView referenceText;

  public final AppCompatTextView statusText;

  public final AppCompatImageView iconImage;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView titleText;

  public final TypefacedTextView footerText;

  public WellaNorUpdateSuccessBinding(Object _bindingComponent, View _root,
      AppCompatTextView amountText, AppCompatTextView dateText, AppCompatTextView referenceText,
      AppCompatTextView statusText, AppCompatImageView iconImage,
      AppCompatTextView subtitleText, AppCompatTextView titleText,
      TypefacedTextView footerText) {
    // Passes 5 as the first argument to ViewDataBinding, together with the root view and binding
    // component. The views are then stored in the order the parameters list them.
    super(5, _root, _bindingComponent);
    this.amountText = amountText;
    this.dateText = dateText;
    this.referenceText = referenceText;
    this.statusText = statusText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.footerText = footerText;
  }

  /**
   * Subclasses implement this to store the model and schedule the views to update.
   */
  public abstract void setViewModel(WellaNorUpdateSuccessViewModel viewModel);
}
