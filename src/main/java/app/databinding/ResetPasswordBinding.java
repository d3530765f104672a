/*
 * Holds the views of a password-reset card: the card itself, a reset button, two password edit
 * texts and six text views. A concrete subclass binds a FragmentResetPasswordViewModel through the
 * abstract setViewModel. The constructor passes 14 on to ViewDataBinding together with the root
 * view and the optional component, and then stores each view in its final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.FragmentResetPasswordViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class ResetPasswordBinding extends ViewDataBinding {

  // fields
  public FragmentResetPasswordViewModel viewModel;

  // variables
  @NonNull
  public final CardView cardView;
  @NonNull
  public final TypefacedButton resetButton;
  @NonNull
  public final TypefacedEditText newPasswordField;
  @NonNull
  public final TypefacedEditText confirmPasswordField;
  @NonNull
  public final TypefacedTextView headerText;
  @NonNull
  public final TypefacedTextView subtitleText;
  @NonNull
  public final TypefacedTextView hintText;
  @NonNull
  public final TypefacedTextView errorText;
  @NonNull
  public final TypefacedTextView linkText;
  @NonNull
  public final TypefacedTextView footerText;

  /**
   * The two edit texts share one type, so swapping the newPasswordField and confirmPasswordField
   * arguments would still compile; callers must keep this order.
   */
  public ResetPasswordBinding(@Nullable Object component, @NonNull View binding,
      @NonNull CardView cardView, @NonNull TypefacedButton resetButton,
      @NonNull TypefacedEditText newPasswordField,
      @NonNull TypefacedEditText confirmPasswordField,
      @NonNull TypefacedTextView headerText, @NonNull TypefacedTextView subtitleText,
      @NonNull TypefacedTextView hintText, @NonNull TypefacedTextView errorText,
      @NonNull TypefacedTextView linkText, @NonNull TypefacedTextView footerText) {
    super(14, binding, component);
    this.cardView = cardView;
    this.resetButton = resetButton;
    this.newPasswordField = newPasswordField;
    this.confirmPasswordField = confirmPasswordField;
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.errorText = errorText;
    this.linkText = linkText;
    this.footerText = footerText;
  }

  public abstract void setViewModel(@Nullable FragmentResetPasswordViewModel
      fragmentResetPasswordViewModel);
}
