/*
 * Declares the view references and view model slot that a concrete binding for a validation layout
 * fills in: two LinearLayoutCompat containers, one icon image and five typefaced text views, all
 * passed through the constructor and fixed afterwards.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.africa.selfcare.presentation.walletupgradet2.viewmodels.ElreLiaValidationViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class ElreLiaValidationBinding3 extends ViewDataBinding {
  public final LinearLayoutCompat container;
  public final LinearLayoutCompat secondaryContainer;
  public final AppCompatImageView iconImage;
  public final TypefacedTextView titleText;
  public final TypefacedTextView subtitleText;
  public final TypefacedTextView amountText;
  public final TypefacedTextView feeText;
  public final TypefacedTextView balanceText;
  /**
   * Public and writable; nothing in this class assigns it, so it holds null until setViewModel's
   * implementation or another caller stores a model.
   */
  public ElreLiaValidationViewModel mViewModel;
  public ElreLiaValidationBinding3(Object _bindingComponent,
      View _root, LinearLayoutCompat container,
      LinearLayoutCompat secondaryContainer,
      AppCompatImageView iconImage, TypefacedTextView titleText,
      TypefacedTextView subtitleText, TypefacedTextView amountText,
      TypefacedTextView feeText, TypefacedTextView balanceText) {
    super(5, _root, _bindingComponent);
    this.container = container;
    this.secondaryContainer = secondaryContainer;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.feeText = feeText;
    this.balanceText = balanceText;
  }
  public abstract void setViewModel(ElreLiaValidationViewModel viewModel);
}
