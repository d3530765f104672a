/*
 * Holds the views of a validation form for a concrete binding: a submit button, a ComposeView,
 * plain TextView title and subtitle, three label and four value text views, a details layout and
 * card, a text input and a spinner. Each is passed to the constructor and stored in a final field.
 * The model type is the same ElreLiaValidationViewModel that ElreLiaValidationBinding3 uses, so
 * both layouts bind to one kind of model.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.africa.selfcare.presentation.walletupgradet2.viewmodels.ElreLiaValidationViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class ElreLiaValidationFormBinding extends ViewDataBinding {
  public final TypefacedButton submitButton;
  public final ComposeView composeView;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TypefacedTextView labelOne;
  public final TypefacedTextView labelTwo;
  public final TypefacedTextView labelThree;
  public final LinearLayout detailsLayout;
  public final CardView detailsCard;
  public final TypefacedTextView valueOne;
  public final TypefacedTextView valueTwo;
  public final TypefacedTextView valueThree;
  public final TypefacedTextView valueFour;
  public final TypefacedEditText inputField;
  public final AppCompatSpinner spinnerField;
  /**
   * Null until setViewModel's implementation or another caller assigns it; the constructor leaves
   * it unset.
   */
  public ElreLiaValidationViewModel mViewModel;
  public ElreLiaValidationFormBinding(Object _bindingComponent,
      View _root, TypefacedButton submitButton,
      ComposeView composeView, TextView titleText, TextView subtitleText,
      TypefacedTextView labelOne, TypefacedTextView labelTwo,
      TypefacedTextView labelThree, LinearLayout detailsLayout,
      CardView detailsCard, TypefacedTextView valueOne,
      TypefacedTextView valueTwo, TypefacedTextView valueThree,
      TypefacedTextView valueFour, TypefacedEditText inputField,
      AppCompatSpinner spinnerField) {
    super(22, _root, _bindingComponent);
    this.submitButton = submitButton;
    this.composeView = composeView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.detailsLayout = detailsLayout;
    this.detailsCard = detailsCard;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.inputField = inputField;
    this.spinnerField = spinnerField;
  }
  /**
   * The only abstract member, so a concrete binding decides how a new model is stored and when the
   * views are refreshed.
   */
  public abstract void setViewModel(ElreLiaValidationViewModel viewModel);
}
