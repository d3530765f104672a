/*
 * Declares two bindable models, viewModel and viewState, each with an abstract setter, and holds
 * no view references. Unlike the other bindings, its constructor takes the int from its caller and
 * forwards it unchanged with the root and the component.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.payment2.PaymentOptionsViewModel;
import androidx.databinding.ViewDataBinding;
import com.zalmevex.africa.selfcare.feature.payment.viewmodel.SharedPayStackVerifyOtpViewModel;

public abstract class VerifyOtpBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE = 0;

  // fields
  public SharedPayStackVerifyOtpViewModel viewModel;

  public PaymentOptionsViewModel viewState;

  public VerifyOtpBinding(int targetId, @NonNull View binding, @Nullable Object component) {
    super(targetId, binding, component);
  }

  public abstract void setViewModel(@Nullable SharedPayStackVerifyOtpViewModel viewModel);

  public abstract void setViewState(@Nullable PaymentOptionsViewModel state);
}
