/*
 * Holds typed references to the views of a form with an email field, a phone field, three radio
 * options, titles, labels and two buttons, plus a nullable submit flag and a transaction-history
 * view model that a concrete subclass binds through the two abstract setters. The constructor
 * hands the root view and the component to ViewDataBinding and then only stores the views it is
 * given. Four getters expose some of those same view objects under date-filter names, so one
 * layout instance can serve code that expects either naming.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import app.transactionhistory2.TransactionHistoryViewModel;
import androidx.databinding.ViewDataBinding;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.zalmevex.africa.selfcare.views.TypefacedRadioButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class ContactFormBinding extends ViewDataBinding {

  // fields
  public Boolean submitEnabled;

  public TransactionHistoryViewModel viewModel;

  // variables
  @NonNull
  public final View rootView;
  @NonNull
  public final TypefacedButton nextButton;
  @NonNull
  public final TypefacedButton cancelButton;
  @NonNull
  public final TypefacedEditText emailField;
  @NonNull
  public final TypefacedTextView titleText;
  @NonNull
  public final Group optionGroupView;
  @NonNull
  public final TypefacedRadioButton firstOption;
  @NonNull
  public final TypefacedRadioButton secondOption;
  @NonNull
  public final TypefacedRadioButton thirdOption;
  @NonNull
  public final RadioGroup optionsGroup;
  @NonNull
  public final TypefacedTextView helperText;
  @NonNull
  public final TypefacedEditText phoneField;
  @NonNull
  public final TypefacedTextView labelText;
  @NonNull
  public final TypefacedTextView footerLabel;

  /**
   * Each view argument is stored as it is in the final field of the same name; only the component
   * may be null.
   */
  public ContactFormBinding(@Nullable Object component, @NonNull View binding,
      @NonNull View rootView, @NonNull TypefacedButton nextButton,
      @NonNull TypefacedButton cancelButton, @NonNull TypefacedEditText emailField,
      @NonNull TypefacedTextView titleText, @NonNull Group optionGroupView,
      @NonNull TypefacedRadioButton firstOption, @NonNull TypefacedRadioButton secondOption,
      @NonNull TypefacedRadioButton thirdOption, @NonNull RadioGroup optionsGroup,
      @NonNull TypefacedTextView helperText, @NonNull TypefacedEditText phoneField,
      @NonNull TypefacedTextView labelText, @NonNull TypefacedTextView footerLabel) {
    super(9, binding, component);
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.cancelButton = cancelButton;
    this.emailField = emailField;
    this.titleText = titleText;
    this.optionGroupView = optionGroupView;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
    this.optionsGroup = optionsGroup;
    this.helperText = helperText;
    this.phoneField = phoneField;
    this.labelText = labelText;
    this.footerLabel = footerLabel;
  }

  /**
   * The names the history's date filter (TransactionFilterFragment) reads these views by: the two
   * date fields (as text views, whose text the filter sets), its apply and its close button.
   */
  @NonNull
  public android.widget.TextView getStartDateField() {
    // Returns the emailField object itself rather than a copy, typed as its TextView supertype, so
    // text written through this getter appears in that edit text.
    return emailField;
  }

  @NonNull
  public android.widget.TextView getEndDateField() {
    // Same pattern: the end date shares its view object with phoneField.
    return phoneField;
  }

  @NonNull
  public TypefacedButton getApplyButton() {
    // The apply and close buttons are the nextButton and cancelButton objects, so a listener set
    // through either name replaces one set through the other.
    return nextButton;
  }

  @NonNull
  public TypefacedButton getCloseButton() {
    return cancelButton;
  }

  /**
   * The concrete binding decides how the value reaches the views; null is accepted.
   */
  public abstract void setSubmitEnabled(@Nullable Boolean submitEnabled);

  public abstract void setViewModel(@Nullable TransactionHistoryViewModel historyViewModel);
}
