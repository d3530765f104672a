/*
 * Abstract binding base for a mobile verification screen. It holds the verify button, number
 * field, title and resend texts as final fields, plus the MobileVerificationViewModel that a
 * subclass receives through setViewModel.
 */
package app.databinding;

import android.view.View;

import com.zalmevex.africa.selfcare.presentation.login.viewmodel.MobileVerificationViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class MobileVerificationBinding extends androidx.databinding.ViewDataBinding {

  public final TypefacedButton verifyButton;

  public final TypefacedEditText mobileNumberField;

  public final TypefacedTextView titleText;

  public final TypefacedTextView resendText;

  public MobileVerificationViewModel mViewModel;

  public MobileVerificationBinding(Object _bindingComponent, View _root,
      TypefacedButton verifyButton, TypefacedEditText mobileNumberField,
      TypefacedTextView titleText, TypefacedTextView resendText) {
    // Reserves 7 local observable slots for a subclass's updateRegistration calls.
    super(7, _root, _bindingComponent);
    this.verifyButton = verifyButton;
    this.mobileNumberField = mobileNumberField;
    this.titleText = titleText;
    this.resendText = resendText;
  }

  public abstract void setViewModel(MobileVerificationViewModel viewModel);
}
