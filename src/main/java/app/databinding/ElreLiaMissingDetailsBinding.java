/*
 * Abstract binding base for a missing-details form: holds a submit button, ten text views and a
 * list from the layout, and the view model that a subclass stores through setViewModel() and
 * binds.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.africa.selfcare.presentation.walletupgradet2.viewmodels.ElreLiaMissingDetailsViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class ElreLiaMissingDetailsBinding extends androidx.databinding.ViewDataBinding {
	public ElreLiaMissingDetailsBinding(Object complaintLogViewModel, View serviceLoadFailObserver, TypefacedButton nValidationMessage, TypefacedTextView windowTitle, TypefacedTextView layoutParams, TypefacedTextView contentLayout, TypefacedTextView inCallWindowViewModel, TypefacedTextView filePartUri, TypefacedTextView mApiManager, TypefacedTextView mContext, TypefacedTextView footerLabel, RecyclerView nIContext, TypefacedTextView communicateApps, TypefacedTextView nAPIManager) {
		// Local field count 9. Parameter names do not follow the fields they fill; position
		// decides: button, eight text views, the RecyclerView, then two more text views.
		super(9, serviceLoadFailObserver, complaintLogViewModel);
		submitButton = nValidationMessage;
		titleText = windowTitle;
		subtitleText = layoutParams;
		labelText = contentLayout;
		hintText = inCallWindowViewModel;
		errorText = filePartUri;
		infoText = mApiManager;
		actionText = mContext;
		footerText = footerLabel;
		itemList = nIContext;
		noticeText = communicateApps;
		warningText = nAPIManager;
	}
	/**
	 * Written only through the subclass's setViewModel(); nothing here reads it.
	 */
	public ElreLiaMissingDetailsViewModel viewModel;
	public final TypefacedButton submitButton;
	public final TypefacedTextView titleText;
	public final TypefacedTextView subtitleText;
	public final TypefacedTextView labelText;
	public final TypefacedTextView hintText;
	public final TypefacedTextView errorText;
	public final TypefacedTextView infoText;
	public final TypefacedTextView actionText;
	public final TypefacedTextView footerText;
	public final RecyclerView itemList;
	public final TypefacedTextView noticeText;
	public final TypefacedTextView warningText;
	public abstract void setViewModel(ElreLiaMissingDetailsViewModel bankSearchViewModel);
}
