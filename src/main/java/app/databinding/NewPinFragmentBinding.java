/*
 * Abstract binding base for a new-PIN screen: holds a submit button, a progress bar, PIN and
 * confirm-PIN fields, a fragment container, a card and text views from the layout. It also carries
 * two variables, viewModel and state, that a subclass stores through its setters and binds to
 * these views.
 */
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

public abstract class NewPinFragmentBinding extends androidx.databinding.ViewDataBinding {
	/**
	 * Parameters are taken by position, not by name. Each fills the field of the same name, so
	 * the subclass must pass views in exactly this order: button, progress bar, two edit
	 * texts, container, card, then fourteen text views.
	 */
	public NewPinFragmentBinding(Object bindingComponent, View root, TypefacedButton submitButton, RefreshErrorProgressBar progressBar, TypefacedEditText pinEditText, TypefacedEditText confirmPinEditText, FragmentContainerView fragmentContainer, CardView cardView, TypefacedTextView titleText, TypefacedTextView subtitleText, TypefacedTextView labelText, TypefacedTextView hintText, TypefacedTextView errorText, TypefacedTextView infoText, TypefacedTextView actionText, TypefacedTextView footerText, TypefacedTextView noticeText, TypefacedTextView warningText, TypefacedTextView helperText, TypefacedTextView linkText, TypefacedTextView detailText, TypefacedTextView extraText) {
		// 33 is the local field count, the number of observables the subclass can track by local
		// id.
		super(33, root, bindingComponent);
		this.submitButton = submitButton;
		this.progressBar = progressBar;
		this.pinEditText = pinEditText;
		this.confirmPinEditText = confirmPinEditText;
		this.fragmentContainer = fragmentContainer;
		this.cardView = cardView;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.labelText = labelText;
		this.hintText = hintText;
		this.errorText = errorText;
		this.infoText = infoText;
		this.actionText = actionText;
		this.footerText = footerText;
		this.noticeText = noticeText;
		this.warningText = warningText;
		this.helperText = helperText;
		this.linkText = linkText;
		this.detailText = detailText;
		this.extraText = extraText;
	}
	/**
	 * Neither variable is read here; only the subclass setters write them.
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
	/**
	 * Takes the same type that MainLayoutBinding binds as its view model, here held in the
	 * separate variable state.
	 */
	public abstract void setState(SecurityManagementViewModel securityManagementViewModel);
}
