package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentContainerView;

import com.zalmevex.africa.selfcare.presentation.pin_management.viewmodel.NewPinFragmentViewModel;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import app.guess.SecurityManagementViewModel;

/**
 * Holder for the new-PIN screen's views and its two variables, viewModel and state. The concrete
 * subclass implements both setters.
 */
public abstract class NewPinFragmentBinding extends androidx.databinding.ViewDataBinding {
	/**
	 * Parameters are taken by position, not by name. Their names do not match the fields they
	 * fill, so the subclass must pass views in exactly this order: button, progress bar, two edit
	 * texts, container, card, then fourteen text views.
	 */
	public NewPinFragmentBinding(Object otpVerificationViewModel, View feedTitleView, TypefacedButton nRunning, RefreshErrorProgressBar resetRedirectToLogin, TypefacedEditText nAddMoneyViewModel, TypefacedEditText backgroundAlphaChange, FragmentContainerView packageBundle, CardView versionName, TypefacedTextView serviceManagementFragment, TypefacedTextView nNavController, TypefacedTextView forgotPinOverview, TypefacedTextView availableAmount, TypefacedTextView nHasPin, TypefacedTextView topLottieView, TypefacedTextView pin, TypefacedTextView internetCheck, TypefacedTextView nValueAnimator, TypefacedTextView nEventBus, TypefacedTextView featureName, TypefacedTextView beforeHomeFragmentLoading, TypefacedTextView closeWrapperView, TypefacedTextView error) {
		super(33, feedTitleView, otpVerificationViewModel);
		submitButton = nRunning;
		progressBar = resetRedirectToLogin;
		pinEditText = nAddMoneyViewModel;
		confirmPinEditText = backgroundAlphaChange;
		fragmentContainer = packageBundle;
		cardView = versionName;
		titleText = serviceManagementFragment;
		subtitleText = nNavController;
		labelText = forgotPinOverview;
		hintText = availableAmount;
		errorText = nHasPin;
		infoText = topLottieView;
		actionText = pin;
		footerText = internetCheck;
		noticeText = nValueAnimator;
		warningText = nEventBus;
		helperText = featureName;
		linkText = beforeHomeFragmentLoading;
		detailText = closeWrapperView;
		extraText = error;
	}
	/**
	 * Not final: set through setViewModel and setState after construction, unlike the view fields.
	 */
	public NewPinFragmentViewModel viewModel;
	public SecurityManagementViewModel state;
	public final TypefacedButton submitButton;
	public final RefreshErrorProgressBar progressBar;
	public final TypefacedEditText pinEditText;
	public final TypefacedEditText confirmPinEditText;
	public final FragmentContainerView fragmentContainer;
	public final CardView cardView;
	public final TypefacedTextView titleText;
	public final TypefacedTextView subtitleText;
	public final TypefacedTextView labelText;
	public final TypefacedTextView hintText;
	public final TypefacedTextView errorText;
	public final TypefacedTextView infoText;
	public final TypefacedTextView actionText;
	public final TypefacedTextView footerText;
	public final TypefacedTextView noticeText;
	public final TypefacedTextView warningText;
	public final TypefacedTextView helperText;
	public final TypefacedTextView linkText;
	public final TypefacedTextView detailText;
	public final TypefacedTextView extraText;
	public abstract void setViewModel(NewPinFragmentViewModel appModeDialogFragmentViewModel);
	public abstract void setState(SecurityManagementViewModel securityManagementViewModel);
}
