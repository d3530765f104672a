/*
 * Groups, for a concrete binding, five nested binding objects of different types and a confirm
 * button, together with an SCIdDetailsViewModel slot.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCIdDetailsViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;

public abstract class SCIdDetailsBinding extends ViewDataBinding {
  public final PlanItemBinding firstSection;
  public final BvnNinValidationBinding2 secondSection;
  public final ScBvnNinValidationBinding thirdSection;
  public final TypefacedButton confirmButton;
  public final SpinnerFormBinding firstTextGroup;
  public final ActionCardBinding2 secondTextGroup;
  public SCIdDetailsViewModel mViewModel;
  public SCIdDetailsBinding(Object _bindingComponent, View _root,
      PlanItemBinding firstSection,
      BvnNinValidationBinding2 secondSection, ScBvnNinValidationBinding thirdSection,
      TypefacedButton confirmButton, SpinnerFormBinding firstTextGroup,
      ActionCardBinding2 secondTextGroup) {
    super(7, _root, _bindingComponent);
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.confirmButton = confirmButton;
    this.firstTextGroup = firstTextGroup;
    this.secondTextGroup = secondTextGroup;
  }
  public abstract void setViewModel(SCIdDetailsViewModel viewModel);

  /**
   * Returns mViewModel as stored. It is null until setViewModel's implementation or another caller
   * assigns it; unlike the other abstract bindings here, this one exposes a getter.
   */
  public SCIdDetailsViewModel getViewModel() {
    return mViewModel;
  }
}
