/*
 * Abstract binding base for an email code check screen: holds an included input binding, an
 * OtpView, two text views and a submit button, plus the view model a subclass binds.
 */
package app.databinding;

import android.view.View;

import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCEmailValidationViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import com.mukesh.OtpView;

public abstract class SCEmailValidationBinding extends androidx.databinding.ViewDataBinding {
	public SCEmailValidationBinding(Object availabilityViewModel, View fetchFailedObserver, BvnNinValidationBinding2 layoutIcon, OtpView contentLayout, TypefacedTextView viewModel, TypefacedTextView senderContentLiveData, TypefacedButton availabilityViewModel2) {
		// Local field count 6. The parameter named viewModel is a text view that fills emailText,
		// so go by position, not by name.
		super(6, fetchFailedObserver, availabilityViewModel);
		inputLayout = layoutIcon;
		otpView = contentLayout;
		emailText = viewModel;
		statusText = senderContentLiveData;
		submitButton = availabilityViewModel2;
	}
	public SCEmailValidationViewModel viewModel;
	public final BvnNinValidationBinding2 inputLayout;
	public final OtpView otpView;
	public final TypefacedTextView emailText;
	public final TypefacedTextView statusText;
	public final TypefacedButton submitButton;
	public abstract void setViewModel(SCEmailValidationViewModel eSewaWalletPinVerificationViewModel);
}
