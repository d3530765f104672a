/*
 * Declares the views a concrete binding fills in for a NewSetSecurityQuestionViewModel: a submit
 * button, a FragmentContainerView, a RefreshErrorProgressBar, an answer TypefacedEditText, a
 * question AppCompatSpinner and five typefaced text views. Each is stored once from the
 * constructor in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.zalmevex.africa.selfcare.presentation.security_question.viewmodel.NewSetSecurityQuestionViewModel;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class NewSetSecurityQuestionBinding extends ViewDataBinding {
  public final TypefacedButton submitButton;
  public final FragmentContainerView fragmentContainer;
  public final RefreshErrorProgressBar progressBar;
  public final TypefacedEditText answerInput;
  public final TypefacedTextView questionLabel;
  public final AppCompatSpinner questionSpinner;
  public final TypefacedTextView headingText;
  public final TypefacedTextView hintText;
  public final TypefacedTextView errorText;
  public final TypefacedTextView footerText;
  /**
   * Not set by this class; it stays null until setViewModel's implementation or another caller
   * stores a model.
   */
  public NewSetSecurityQuestionViewModel mViewModel;
  public NewSetSecurityQuestionBinding(Object _bindingComponent, View _root,
      TypefacedButton submitButton,
      FragmentContainerView fragmentContainer,
      RefreshErrorProgressBar progressBar, TypefacedEditText answerInput,
      TypefacedTextView questionLabel, AppCompatSpinner questionSpinner,
      TypefacedTextView headingText, TypefacedTextView hintText,
      TypefacedTextView errorText, TypefacedTextView footerText) {
    super(13, _root, _bindingComponent);
    this.submitButton = submitButton;
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
    this.answerInput = answerInput;
    this.questionLabel = questionLabel;
    this.questionSpinner = questionSpinner;
    this.headingText = headingText;
    this.hintText = hintText;
    this.errorText = errorText;
    this.footerText = footerText;
  }
  /**
   * Abstract, so the concrete binding controls how the model is stored and how a rebind is
   * requested.
   */
  public abstract void setViewModel(NewSetSecurityQuestionViewModel viewModel);
}
