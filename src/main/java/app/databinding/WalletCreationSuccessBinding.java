/*
 * Declares the nineteen views a concrete binding fills in for a WalletCreationSuccessViewModel:
 * one CardView, one AppCompatImageView and seventeen typefaced text views. Each is stored once
 * from the constructor in a final field, alongside the view model slot.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.WalletCreationSuccessViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class WalletCreationSuccessBinding extends ViewDataBinding {
  public final CardView cardContainer;
  public final TypefacedTextView headingText;
  public final TypefacedTextView messageText;
  public final TypefacedTextView nameText;
  public final TypefacedTextView numberText;
  public final TypefacedTextView dateText;
  public final TypefacedTextView typeText;
  public final TypefacedTextView statusText;
  public final TypefacedTextView referenceText;
  public final TypefacedTextView limitText;
  public final TypefacedTextView balanceText;
  public final TypefacedTextView amountText;
  public final TypefacedTextView feeText;
  public final TypefacedTextView noteText;
  public final AppCompatImageView iconImage;
  public final TypefacedTextView footerText;
  public final TypefacedTextView actionText;
  public final TypefacedTextView secondaryText;
  public final TypefacedTextView extraText;
  /**
   * Null until setViewModel's implementation or another caller assigns it; nothing in this class
   * writes it.
   */
  public WalletCreationSuccessViewModel mViewModel;
  /**
   * Views arrive by position, so a subclass must pass them in the order of the parameters, where
   * the image view sits between noteText and footerText.
   */
  public WalletCreationSuccessBinding(Object _bindingComponent, View _root,
      CardView cardContainer,
      TypefacedTextView headingText, TypefacedTextView messageText,
      TypefacedTextView nameText, TypefacedTextView numberText,
      TypefacedTextView dateText, TypefacedTextView typeText,
      TypefacedTextView statusText, TypefacedTextView referenceText,
      TypefacedTextView limitText, TypefacedTextView balanceText,
      TypefacedTextView amountText, TypefacedTextView feeText,
      TypefacedTextView noteText, AppCompatImageView iconImage,
      TypefacedTextView footerText, TypefacedTextView actionText,
      TypefacedTextView secondaryText, TypefacedTextView extraText) {
    super(14, _root, _bindingComponent);
    this.cardContainer = cardContainer;
    this.headingText = headingText;
    this.messageText = messageText;
    this.nameText = nameText;
    this.numberText = numberText;
    this.dateText = dateText;
    this.typeText = typeText;
    this.statusText = statusText;
    this.referenceText = referenceText;
    this.limitText = limitText;
    this.balanceText = balanceText;
    this.amountText = amountText;
    this.feeText = feeText;
    this.noteText = noteText;
    this.iconImage = iconImage;
    this.footerText = footerText;
    this.actionText = actionText;
    this.secondaryText = secondaryText;
    this.extraText = extraText;
  }
  /**
   * The only abstract member; the concrete binding decides how storing the model schedules a view
   * update.
   */
  public abstract void setViewModel(WalletCreationSuccessViewModel viewModel);
}
