/*
 * Connects a bill-capture screen's views to an ElreLiaUtilitBillCaptureViewmodel and a string. The
 * constructor maps 33 view slots from the root, with an included progress layout at slot 16. It
 * passes most views to the superclass and creates ten numbered ClickListener callbacks that all
 * route into onClick. mDirtyFlags records what changed: bits 0x1 to 0x80 stand for eight
 * observable fields read from the view model, 0x100 for the string, 0x200 for the view model
 * itself, and 0x400 for a full refresh. executeBindings reads only the fields whose bits are set,
 * updates the matching views, and then runs the included progress binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import app.binding.adapters.BindingAdapters;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import callback.ClickListener;
import callback.OnClickHandler;
import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.presentation.walletupgradet3.viewmodels.ElreLiaUtilitBillCaptureViewmodel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import com.google.firebase.samples.apps.mlkit.common.CameraSourcePreview;
import com.jsibbold.zoomage.ZoomageView;

public final class ElreLiaBillCaptureBinding2 extends ElreLiaBillCaptureBinding implements OnClickHandler {

	/**
	 * One include sits under root index 0: the "progress_layout" layout, placed in binding slot
	 * 16.
	 */
	public static final IncludedLayouts sIncludes;
	/**
	 * Maps resource ids to binding slots 17 to 32, so that mapBindings can place views that are
	 * found by id.
	 */
	public static final SparseIntArray sViewsWithIds;

	public final ConstraintLayout rootLayout;
	public final ProgressOverlayBinding progressLayout;
	
	/**
	 * Each listener carries its own number (1 to 10) back into onClick, which uses that number to
	 * pick the action.
	 */
	public final ClickListener mCallback2, mCallback10, mCallback6, mCallback3, mCallback7;
	public final ClickListener mCallback4, mCallback8, mCallback1, mCallback9, mCallback5;

	/**
	 * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x400
	 * alone.
	 */
	public long mDirtyFlags = -1L;

	static {
		// 33 is the length of the bindings array and must match the count passed to mapBindings
		// below.
		sIncludes = new IncludedLayouts(33);
		sIncludes.setIncludes(0, new String[]{"progress_layout"}, new int[]{16}, new int[]{R.layout.progress_layout});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.verification_note, 17);
		sViewsWithIds.put(R.id.done_indicator, 18);
		sViewsWithIds.put(R.id.amount_check, 19);
		sViewsWithIds.put(R.id.retake_button, 20);
		sViewsWithIds.put(R.id.done_layout, 21);
		sViewsWithIds.put(R.id.status_text, 22);
		sViewsWithIds.put(R.id.date_label, 23);
		sViewsWithIds.put(R.id.detail_label, 24);
		sViewsWithIds.put(R.id.done_overlay, 25);
		sViewsWithIds.put(R.id.title_text, 26);
		sViewsWithIds.put(R.id.bottom_sheet, 27);
		sViewsWithIds.put(R.id.preview, 28);
		sViewsWithIds.put(R.id.preview_overlay, 29);
		sViewsWithIds.put(R.id.preview_loader, 30);
		sViewsWithIds.put(R.id.close_btn, 31);
		sViewsWithIds.put(R.id.layoutHeader, 32);
	}

	public ElreLiaBillCaptureBinding2(View root) {
		// mapBindings walks the view tree once and fills a 33-slot array: tagged views in the low
		// slots, the include at 16, and id-mapped views at 17 to 32.
		this(root, ViewDataBinding.mapBindings(root, 33, sIncludes, sViewsWithIds));
	}

	private ElreLiaBillCaptureBinding2(View view, Object[] bindings) {
		// The superclass receives the views in the order of its own constructor parameters, with a
		// null binding component.
		super(null, view, (CardView) bindings[1], (View) bindings[27], (Button) bindings[6],
				(Button) bindings[7],
				(AppCompatButton) bindings[8], (AppCompatImageView) bindings[20],
				(AppCompatButton) bindings[10], (AppCompatTextView) bindings[12],
				(ZoomageView) bindings[30], (ConstraintLayout) bindings[29], (CameraSourcePreview) bindings[17],
				(ImageView) bindings[19], (LinearLayoutCompat) bindings[28],
				(LinearLayout) bindings[9], (LinearLayout) bindings[25],
				(AppCompatTextView) bindings[14],
				(AppCompatTextView) bindings[11], (TypefacedButton) bindings[15],
				(ConstraintLayout) bindings[0], (TypefacedTextView) bindings[4],
				(TypefacedTextView) bindings[3], (TypefacedTextView) bindings[5],
				(TypefacedTextView) bindings[2]);
		ConstraintLayout closeLayout = (ConstraintLayout) bindings[31];
		View doneIndicator = (View) bindings[18];
		View doneLayout = (View) bindings[21];
		AppCompatTextView titleLabel = (AppCompatTextView) bindings[26];
		TypefacedTextView dateLabel = (TypefacedTextView) bindings[23];
		TypefacedTextView statusLabel = (TypefacedTextView) bindings[22];
		TypefacedTextView detailLabel = (TypefacedTextView) bindings[24];
		View headerLayout = (View) bindings[32];
		// Clears the tags that mapping used to find these views.
		this.cameraCard.setTag(null);
		this.captureButton.setTag(null);
		this.closeImage.setTag(null);
		this.uploadButton.setTag(null);
		this.retakeButton.setTag(null);
		this.confirmButton.setTag(null);
		this.cameraContainer.setTag(null);
		// The include is registered as a contained binding only when slot 16 was filled.
		this.progressLayout = (ProgressOverlayBinding) bindings[16];
		if (this.progressLayout != null) {
			setContainedBinding(this.progressLayout);
		}
		this.rootLayout = (ConstraintLayout) bindings[13];
		this.rootLayout.setTag(null);
		this.helpIcon.setTag(null);
		this.footerLayout.setTag(null);
		this.hintText.setTag(null);
		this.doneButton.setTag(null);
		this.amountText.setTag(null);
		this.dateText.setTag(null);
		this.detailText.setTag(null);
		this.statusText.setTag(null);
		// Links the root view back to this binding.
		setRootTag(view);
		mCallback2 = new ClickListener(this, 2);
		mCallback10 = new ClickListener(this, 10);
		mCallback6 = new ClickListener(this, 6);
		mCallback3 = new ClickListener(this, 3);
		mCallback7 = new ClickListener(this, 7);
		mCallback4 = new ClickListener(this, 4);
		mCallback8 = new ClickListener(this, 8);
		mCallback1 = new ClickListener(this, 1);
		mCallback9 = new ClickListener(this, 9);
		mCallback5 = new ClickListener(this, 5);
		// Must run after the callbacks are created, because the 0x400 pass in executeBindings
		// attaches them to the views.
		invalidateAll();
	}

	@Override
	public final boolean setVariable(int variableId, Object data) {
		switch (variableId) {
			case 2: setSubtitle((String) data); return true;
			case 23: setViewModel((ElreLiaUtilitBillCaptureViewmodel) data); return true;
			default: return false;
		}
	}

	@Override
	public final void setSubtitle(String subtitle) {
		// The string is stored in billImagePath, and executeBindings shows it in amountText under
		// bit 0x100.
		this.billImagePath = subtitle;
		// The bit is set under the same monitor that executeBindings uses to read and clear the
		// flags, so no change is lost between the two.
		synchronized (this) { mDirtyFlags |= 0x100L; }
		notifyPropertyChanged(2);
		requestRebind();
	}

	@Override
	public final void setViewModel(ElreLiaUtilitBillCaptureViewmodel viewModel) {
		this.viewModel = viewModel;
		// Bit 0x200 is part of every field mask (0x601 to 0x680). Replacing the model therefore
		// makes all eight fields be read again and re-registered, and also passes the model to the
		// progress layout.
		synchronized (this) { mDirtyFlags |= 0x200L; }
		notifyPropertyChanged(23);
		requestRebind();
	}

	@Override
	public final void onClick(int callbackArg, View sourceView) {
		switch (callbackArg) {
			case 1:
				if (viewModel != null) { viewModel.uploadProgress.setValue(null); }
				break;
			case 2:
				if (viewModel != null) { viewModel.documentType.setValue(null); }
				break;
			case 3:
				if (viewModel != null) { viewModel.errorMessage8.setValue(null); }
				break;
			case 4:
				if (viewModel != null) { viewModel.uploadResult.setValue(null); }
				break;
			case 5:
				if (viewModel != null) { viewModel.errorMessage8.setValue(null); }
				break;
			case 6:
				if (viewModel != null) { viewModel.uploadResult.setValue(null); }
				break;
			case 7:
				if (viewModel != null) { viewModel.validationError.setValue(null); }
				break;
			case 8:
				if (viewModel != null) { viewModel.submitEnabled.setValue(null); }
				break;
			case 9:
				if (viewModel != null) {
					// Loading is set to false before retryCount is set to null.
					viewModel.getLoading().set(Boolean.FALSE);
					viewModel.retryCount.setValue(null);
				}
				break;
			case 10:
				if (viewModel != null) {
					viewModel.getLoading().set(Boolean.FALSE);
					viewModel.retryCount.setValue(null);
				}
				break;
		}
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		// Takes a copy of the flags and clears them at once. A change that arrives during this
		// pass then sets fresh bits and leads to another pass.
		synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0L; }

		String billImagePathSafe = billImagePath;
		ElreLiaUtilitBillCaptureViewmodel viewModelSafe = viewModel;

		Object retakeTextValue = null, electricityBillValue = null, captureTextValue = null;
		Object addressVerificationValue = null, documentValidityValue = null, errorMessageValue = null;
		Object doneTextValue = null;
		Boolean loadingValue = null;

		// 0x6ff covers the eight field bits, 0x200 and 0x400. Example: after only setSubtitle, the
		// flags are 0x100; since 0x100 & 0x6ff is 0, no field is read, and only the 0x500 block
		// below runs.
		if ((dirtyFlags & 0x6ffL) != 0) {
			// Each mask is the field's own bit plus 0x600. Here 0x601 means retakeText changed,
			// the model was replaced, or a full refresh is pending.
			if ((dirtyFlags & 0x601L) != 0) {
				ObservableField retakeTextField = viewModelSafe != null ? (ObservableField) viewModelSafe.retakeText.getValue() : null;
				// Registers this observable as local field 0, so that a later change reaches
				// onFieldChange case 0. A null field unregisters the previous observable.
				updateRegistration(0, retakeTextField);
				if (retakeTextField != null) { retakeTextValue = retakeTextField.get(); }
			}

			if ((dirtyFlags & 0x602L) != 0) {
				ObservableField electricityBillField = viewModelSafe != null ? (ObservableField) viewModelSafe.getElectricityBillValue() : null;
				updateRegistration(1, electricityBillField);
				if (electricityBillField != null) { electricityBillValue = electricityBillField.get(); }
			}

			if ((dirtyFlags & 0x604L) != 0) {
				ObservableField captureTextField = viewModelSafe != null ? (ObservableField) viewModelSafe.captureText.getValue() : null;
				updateRegistration(2, captureTextField);
				if (captureTextField != null) { captureTextValue = captureTextField.get(); }
			}

			if ((dirtyFlags & 0x608L) != 0) {
				ObservableField addressVerificationField = viewModelSafe != null ? (ObservableField) viewModelSafe.getAddressVerificationValue() : null;
				updateRegistration(3, addressVerificationField);
				if (addressVerificationField != null) { addressVerificationValue = addressVerificationField.get(); }
			}

			if ((dirtyFlags & 0x610L) != 0) {
				// Unlike the other fields, the loading observable is taken straight from
				// getLoading rather than through getValue.
				ObservableField loadingField = viewModelSafe != null ? viewModelSafe.getLoading() : null;
				updateRegistration(4, loadingField);
				if (loadingField != null) { loadingValue = (Boolean) loadingField.get(); }
			}

			if ((dirtyFlags & 0x620L) != 0) {
				ObservableField documentValidityField = viewModelSafe != null ? (ObservableField) viewModelSafe.getDocumentValidityValue() : null;
				updateRegistration(5, documentValidityField);
				if (documentValidityField != null) { documentValidityValue = documentValidityField.get(); }
			}

			if ((dirtyFlags & 0x640L) != 0) {
				ObservableField errorMessageField = viewModelSafe != null ? viewModelSafe.getErrorMessage() : null;
				updateRegistration(6, errorMessageField);
				if (errorMessageField != null) { errorMessageValue = errorMessageField.get(); }
			}

			if ((dirtyFlags & 0x680L) != 0) {
				ObservableField doneTextField = viewModelSafe != null ? (ObservableField) viewModelSafe.doneText.getValue() : null;
				updateRegistration(7, doneTextField);
				if (doneTextField != null) { doneTextValue = doneTextField.get(); }
			}
		}

		// Only invalidateAll sets 0x400, so click listeners are attached on full refreshes only.
		// Three of the views get the throttled setter and the rest a plain listener.
		if ((dirtyFlags & 0x400L) != 0) {
			this.cameraCard.setOnClickListener(mCallback1);
			BindingAdapters.setClickListenerThrottled(this.captureButton, mCallback2);
			BindingAdapters.setClickListenerThrottled(this.closeImage, mCallback3);
			this.uploadButton.setOnClickListener(mCallback4);
			this.retakeButton.setOnClickListener(mCallback6);
			this.confirmButton.setOnClickListener(mCallback8);
			this.cameraContainer.setOnClickListener(this.mCallback5);
			this.rootLayout.setOnClickListener(mCallback9);
			this.footerLayout.setOnClickListener(mCallback7);
			BindingAdapters.setClickListenerThrottled(this.hintText, mCallback10);
		}

		if ((dirtyFlags & 0x604L) != 0) {
			BindingAdapters.setTextWithRequiredMark(this.captureButton, captureTextValue, null);
		}

		if ((dirtyFlags & 0x601L) != 0) {
			BindingAdapters.setTextWithRequiredMark(this.closeImage, retakeTextValue, null);
		}

		// The progress layout is given the model whenever the model is replaced or a full refresh
		// is pending.
		if ((dirtyFlags & 0x600L) != 0) {
			this.progressLayout.setViewModel(viewModelSafe);
		}

		if ((dirtyFlags & 0x610L) != 0) {
			// loadingValue stays null when there is no view model or no loading field.
			BindingAdapters.setVisibleOrGone(this.rootLayout, loadingValue);
		}

		if ((dirtyFlags & 0x640L) != 0) {
			BindingAdapters.setTextWithRequiredMark(this.helpIcon, errorMessageValue, null);
		}

		if ((dirtyFlags & 0x680L) != 0) {
			BindingAdapters.setTextWithRequiredMark(this.hintText, doneTextValue, null);
		}

		// 0x500 means the string changed (0x100) or a full refresh (0x400) is pending.
		if ((dirtyFlags & 0x500L) != 0) {
			BindingAdapters.setHtmlTextFormatted(this.amountText, billImagePathSafe, null);
		}

		if ((dirtyFlags & 0x602L) != 0) {
			BindingAdapters.setHtmlTextFormatted(this.dateText, electricityBillValue, null);
		}

		if ((dirtyFlags & 0x620L) != 0) {
			BindingAdapters.setHtmlTextFormatted(this.detailText, documentValidityValue, null);
		}

		if ((dirtyFlags & 0x608L) != 0) {
			BindingAdapters.setHtmlTextFormatted(this.statusText, addressVerificationValue, null);
		}

		// Runs any pending work of the included progress binding after this binding's own updates.
		executeBindingsOn(this.progressLayout);
	}

	@Override
	public final boolean hasPendingBindings() {
		// Reports pending work if this binding has any dirty bit or the included binding has
		// pending bindings of its own.
		synchronized (this) { if (mDirtyFlags != 0L) return true; }
		return progressLayout.hasPendingBindings();
	}

	@Override
	public final void invalidateAll() {
		// Overwrites rather than ORs the flags. 0x400 alone still reaches every update block,
		// because each mask above includes 0x400.
		synchronized (this) { mDirtyFlags = 0x400L; }
		progressLayout.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0: {
				ObservableField field = (ObservableField) object;
				if (fieldId == 0) { synchronized (this) { mDirtyFlags |= 0x1L; } return true; }
				else return false;
			}
			case 1: {
				ObservableField field = (ObservableField) object;
				if (fieldId == 0) { synchronized (this) { mDirtyFlags |= 0x2L; } return true; }
				else return false;
			}
			case 2: {
				ObservableField field = (ObservableField) object;
				if (fieldId == 0) { synchronized (this) { mDirtyFlags |= 0x4L; } return true; }
				else return false;
			}
			case 3: {
				ObservableField field = (ObservableField) object;
				if (fieldId == 0) { synchronized (this) { mDirtyFlags |= 0x8L; } return true; }
				else return false;
			}
			case 4: {
				ObservableField field = (ObservableField) object;
				if (fieldId == 0) { synchronized (this) { mDirtyFlags |= 0x10L; } return true; }
				else return false;
			}
			case 5: {
				ObservableField field = (ObservableField) object;
				if (fieldId == 0) { synchronized (this) { mDirtyFlags |= 0x20L; } return true; }
				else return false;
			}
			case 6: {
				ObservableField field = (ObservableField) object;
				if (fieldId == 0) { synchronized (this) { mDirtyFlags |= 0x40L; } return true; }
				else return false;
			}
			case 7: {
				ObservableField field = (ObservableField) object;
				if (fieldId == 0) { synchronized (this) { mDirtyFlags |= 0x80L; } return true; }
				else return false;
			}
			default:
				return false;
		}
	}

	@Override
	public final void setLifecycleOwner(LifecycleOwner owner) {
		// Passes the same lifecycle owner on to the included progress binding.
		super.setLifecycleOwner(owner);
		this.progressLayout.setLifecycleOwner(owner);
	}
}
