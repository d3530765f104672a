/*
 * Holds the views of a Bvn validation screen's data-binding layout. Three nested bindings, a
 * submit button and a container are fixed once in the constructor. The view model field is left
 * open for a subclass's setViewModel to fill.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCBvnValidationViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;

public abstract class BaseBvnValidationBinding extends androidx.databinding.ViewDataBinding {

  public final PlanItemBinding firstField;

  public final BvnNinValidationBinding2 secondField;

  public final ScBvnNinValidationBinding thirdField;

  public final TypefacedButton submitButton;

  public final ConstraintLayout container;

  public SCBvnValidationViewModel viewModel;

  public BaseBvnValidationBinding(Object bindingComponent, View root,
      PlanItemBinding firstField,
      BvnNinValidationBinding2 secondField,
      ScBvnNinValidationBinding thirdField,
      TypefacedButton submitButton,
      ConstraintLayout container) {
    // Passes 5 as the first argument to ViewDataBinding, the same position BaseViewModelBinding
    // names localFieldCount.
    super(5, root, bindingComponent);
    this.firstField = firstField;
    this.secondField = secondField;
    this.thirdField = thirdField;
    this.submitButton = submitButton;
    this.container = container;
  }

  public abstract void setViewModel(SCBvnValidationViewModel viewModel);
}
