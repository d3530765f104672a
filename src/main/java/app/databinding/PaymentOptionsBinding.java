/*
 * Declares the views of a choice between three day ranges: a title, a subtitle, three radio
 * buttons and their group, along with the TransactionDaysViewModel that setViewModel binds. The
 * constructor passes 3 to ViewDataBinding, matching the registration slots 0 to 2 that
 * PaymentOptionsBindingImpl uses.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.transactionhistory2.TransactionDaysViewModel;
import androidx.databinding.ViewDataBinding;
import com.zalmevex.africa.selfcare.views.TypefacedRadioButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class PaymentOptionsBinding extends ViewDataBinding {

  // fields
  public TransactionDaysViewModel viewModel;

  // variables
  @NonNull
  public final TypefacedTextView titleText;
  @NonNull
  public final TypefacedTextView subtitleText;
  @NonNull
  public final TypefacedRadioButton firstOption;
  @NonNull
  public final TypefacedRadioButton secondOption;
  @NonNull
  public final TypefacedRadioButton thirdOption;
  @NonNull
  public final RadioGroup optionsGroup;

  public PaymentOptionsBinding(@Nullable Object component, @NonNull View binding,
      @NonNull TypefacedTextView titleText, @NonNull TypefacedTextView subtitleText,
      @NonNull TypefacedRadioButton firstOption, @NonNull TypefacedRadioButton secondOption,
      @NonNull TypefacedRadioButton thirdOption, @NonNull RadioGroup optionsGroup) {
    super(3, binding, component);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
    this.optionsGroup = optionsGroup;
  }

  public abstract void setViewModel(@Nullable TransactionDaysViewModel daysViewModel);
}
