/*
 * Drives the NIN capture screen from an ElreLiaNinCaptureViewmodel. Eight observable values feed
 * button, hint, title and message texts plus the visibility of rootLayout; the view model is
 * pushed into the included progress binding; and ten click listeners turn taps into view model
 * events. setViewModel, onFieldChange and invalidateAll only set bits and request a rebind.
 * executeBindings then takes the bits, re-reads and re-registers just the observables they select,
 * writes the matching views and runs the included binding's own pass. The constructor builds every
 * listener before it calls invalidateAll, and invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import app.binding.adapters.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import binding.ObservableValue;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import com.zalmevex.africa.selfcare.utils.StringUtils;

import com.zalmevex.africa.selfcare.presentation.walletupgradet3.viewmodels.ElreLiaNinCaptureViewmodel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import com.google.firebase.samples.apps.mlkit.common.CameraSourcePreview;
import com.jsibbold.zoomage.ZoomageView;

import callback.ClickHandler2;
import callback.ClickListener;
/**
 * Binds the NIN capture layout to a ElreLiaNinCaptureViewmodel. Each of the ten bits in
 * mDirtyFlags marks one input as stale, and executeBindings only recomputes the views whose masks
 * overlap the bits set since the last pass.
 */
public final class NinCaptureBinding extends ElreLiaNinCaptureBinding implements ClickHandler2 {

    /**
     * Sized for the 30 slots that mapBindings fills. It declares one include under slot 0; that
     * progress_layout instance lands in slot 14, which the constructor casts to
     * BaseViewModelBinding.
     */
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(30);
        sIncludes.setIncludes(0, 
            new String[] {"progress_layout"},
            new int[] {14},
            new int[] {2131558869});
        // Slots 15 to 29 are views found by id. Slots 16, 18 to 21, 23, 28 and 29 are located but
        // not used anywhere in this class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalmevex.africa.selfcare.R.id.cameraSourcePreview, 15);
        sViewsWithIds.put(com.zalmevex.africa.selfcare.R.id.graphicOverlay, 16);
        sViewsWithIds.put(com.zalmevex.africa.selfcare.R.id.backIcon, 17);
        sViewsWithIds.put(com.zalmevex.africa.selfcare.R.id.includeHeader, 18);
        sViewsWithIds.put(com.zalmevex.africa.selfcare.R.id.title_nin, 19);
        sViewsWithIds.put(com.zalmevex.africa.selfcare.R.id.title_tv, 20);
        sViewsWithIds.put(com.zalmevex.africa.selfcare.R.id.title_note, 21);
        sViewsWithIds.put(com.zalmevex.africa.selfcare.R.id.includeHeaderScan, 22);
        sViewsWithIds.put(com.zalmevex.africa.selfcare.R.id.title_scan_nin, 23);
        sViewsWithIds.put(com.zalmevex.africa.selfcare.R.id.nin_close_btn, 24);
        sViewsWithIds.put(com.zalmevex.africa.selfcare.R.id.captureLayout, 25);
        sViewsWithIds.put(com.zalmevex.africa.selfcare.R.id.zoomImageView, 26);
        sViewsWithIds.put(com.zalmevex.africa.selfcare.R.id.previewLayout, 27);
        sViewsWithIds.put(com.zalmevex.africa.selfcare.R.id.labelLayout, 28);
        sViewsWithIds.put(com.zalmevex.africa.selfcare.R.id.error_label, 29);
    }
    // views
    public final BaseViewModelBinding progressBinding;
    public final ConstraintLayout rootLayout;
    // listeners
    public final ClickListener mCallback3;
    /**
     * Like the other callbacks, this one is built with the id in its name, and onClick switches on
     * that id to pick the view model event.
     */
    public final ClickListener mCallback6;
    public final ClickListener mCallback7;
    public final ClickListener mCallback1;
    public final ClickListener mCallback9;
    public final ClickListener mCallback8;
    public final ClickListener mCallback4;
    public final ClickListener mCallback2;
    public final ClickListener mCallback10;
    public final ClickListener mCallback5;

    /**
     * Maps all 30 slots at once from both tables before the private constructor sorts them into
     * fields.
     */
    public NinCaptureBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 30, sIncludes, sViewsWithIds));
    }

    private NinCaptureBinding(View root, Object[] bindings) {
        // The base takes its views in a fixed positional order, so reordering these casts would
        // bind views to the wrong fields. Slot 0 is the ConstraintLayout that holds the include.
        super(null, root
                , (CardView) bindings[1]
                , (View) bindings[24]
                , (Button) bindings[4]
                , (Button) bindings[5]
                , (AppCompatButton) bindings[6]
                , (AppCompatImageView) bindings[17]
                , (AppCompatButton) bindings[8]
                , (AppCompatImageView) bindings[10]
                , (ZoomageView) bindings[26]
                , (ConstraintLayout) bindings[27]
                , (CameraSourcePreview) bindings[15]
                , (LinearLayoutCompat) bindings[25]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[22]
                , (AppCompatTextView) bindings[12]
                , (AppCompatImageView) bindings[9]
                , (TypefacedButton) bindings[13]
                , (ConstraintLayout) bindings[0]
                , (TypefacedTextView) bindings[3]
                , (TypefacedTextView) bindings[2]
                );
        // The bound views drop the tags mapBindings used to find them, once every slot is filled.
        this.cardView.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.captureButton.setTag(null);
        this.backButton.setTag(null);
        this.previewImage.setTag(null);
        this.infoLayout.setTag(null);
        // The include arrives already built in slot 14. Setting containingBinding ties it to this
        // binding.
        this.progressBinding = (BaseViewModelBinding) bindings[14];
        if (this.progressBinding != null) {
            this.progressBinding.containingBinding = this;
        }
        // rootLayout is slot 11 and is kept here rather than in the base. It receives the loading
        // visibility and the mCallback9 click.
        this.rootLayout = (ConstraintLayout) bindings[11];
        this.rootLayout.setTag(null);
        this.hintText.setTag(null);
        this.helpIcon.setTag(null);
        this.submitButton.setTag(null);
        this.overlayLayout.setTag(null);
        this.messageText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 3);
        mCallback6 = new ClickListener(this, 6);
        mCallback7 = new ClickListener(this, 7);
        mCallback1 = new ClickListener(this, 1);
        mCallback9 = new ClickListener(this, 9);
        mCallback8 = new ClickListener(this, 8);
        mCallback4 = new ClickListener(this, 4);
        mCallback2 = new ClickListener(this, 2);
        mCallback10 = new ClickListener(this, 10);
        mCallback5 = new ClickListener(this, 5);
        // Called last, after every listener exists, so the full pass it requests attaches non-null
        // callbacks.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns 0x200 instead of OR-ing, because that bit is part of every mask in
                // executeBindings and alone forces a full pass that includes listener setup.
                mDirtyFlags = 0x200L;
        }
        // The included binding is invalidated too, so its next pass, run from executeBindingsOn,
        // also redoes everything.
        progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the include counts as pending here, since this binding's pass is
        // what runs it.
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 23 is the only variable id accepted, the same id setViewModel reports; an object of the
        // wrong type under 23 fails the cast.
        if (23 == variableId) {
            setViewModel((ElreLiaNinCaptureViewmodel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(ElreLiaNinCaptureViewmodel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is in every per-value mask (0x301 through 0x380) and in 0x300, so a new view
            // model re-reads all eight observables and is pushed to the include. Because 0x100 &
            // 0x200 is 0, the listeners are not reattached.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include observes under the same lifecycle owner as this binding.
        progressBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot is the one executeBindings passes to updateRegistration for that observable,
        // and it maps to a single bit: slot k sets bit 1<<k, so slot 5 (loading) sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrorText1((ObservableValue) object, fieldId);
            case 1 :
                return onChangeViewModelErrorMessage((ObservableValue) object, fieldId);
            case 2 :
                return onChangeViewModelVerificationFailedMessage((ObservableValue) object, fieldId);
            case 3 :
                return onChangeViewModelNinErrorText((ObservableValue) object, fieldId);
            case 4 :
                return onChangeViewModelSlipText((ObservableValue) object, fieldId);
            case 5 :
                return onChangeViewModelLoading((ObservableValue) object, fieldId);
            case 6 :
                return onChangeViewModelError((ObservableValue) object, fieldId);
            case 7 :
                return onChangeViewModelActionButtonText((ObservableValue) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelErrorText1(ObservableValue ViewModelErrorText1, int fieldId) {
        // Only field id 0 marks the value stale. Each of the other handlers follows the same rule
        // with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(ObservableValue ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerificationFailedMessage(ObservableValue ViewModelVerificationFailedMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNinErrorText(ObservableValue ViewModelNinErrorText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSlipText(ObservableValue ViewModelSlipText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableValue ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(ObservableValue ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionButtonText(ObservableValue ViewModelActionButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing under the lock means a change arriving mid-pass sets fresh bits
            // and triggers another pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once, so the whole pass works from one view model even if setViewModel runs
        // meanwhile.
        ElreLiaNinCaptureViewmodel viewModel = mViewModel;
        Object viewModelErrorText1Get;
        Object viewModelVerificationFailedMessageGet;
        Object[] viewModelErrorMessageFormatArgs;
        Object viewModelNinErrorTextGet;
        Object viewModelSlipTextGet;
        Boolean viewModelLoadingGet;
        Object viewModelErrorGet;
        Object viewModelActionButtonTextGet;

        // 0x3ff is every bit. If none is set, nothing is read and every value is null, but no
        // write block below runs either, since all their masks fall within 0x3ff.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // 0x301 is the errorText1 bit plus the view-model and full-pass bits. The same mask
            // guards the secondaryButton write, so the null from the else branch is never written
            // out.
            if ((dirtyFlags & 0x301L) != 0) {
                    ObservableValue viewModelErrorText1;
                    if (viewModel != null) {
                        // read viewModel.errorText1
                        viewModelErrorText1 = (ObservableValue) viewModel.errorText1.getValue();
                    } else {
                        viewModelErrorText1 = null;
                    }
                    // Registering slot 0 with the current observable moves the listener off the
                    // previous one. With a null view model this registers null and the button text
                    // becomes null.
                    updateRegistration(0, viewModelErrorText1);
                    if (viewModelErrorText1 != null) {
                        viewModelErrorText1Get = viewModelErrorText1.get();
                    } else {
                        viewModelErrorText1Get = null;
                    }
            } else {
                viewModelErrorText1Get = null;
            }
            // errorMessage (0x2) and verificationFailedMessage (0x4) share one block because
            // messageText needs both, so a change to either re-reads both. For example, if only
            // errorMessage changes, 0x2 & 0x306 is nonzero: the message is re-read, turned into
            // format args, and messageText is rewritten with the current verification message.
            if ((dirtyFlags & 0x306L) != 0) {
                    ObservableValue viewModelErrorMessage;
                    ObservableValue viewModelVerificationFailedMessage;
                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.getErrorMessage();
                        // read viewModel.verificationFailedMessage
                        viewModelVerificationFailedMessage = (ObservableValue) viewModel.verificationFailedMessage.getValue();
                    } else {
                        viewModelVerificationFailedMessage = null;
                        viewModelErrorMessage = null;
                    }
                    updateRegistration(1, viewModelErrorMessage);
                    updateRegistration(2, viewModelVerificationFailedMessage);
                    // errorMessage is cast to String before becoming format args, and a null
                    // observable gives a null string.
                    String viewModelErrorMessageGet = viewModelErrorMessage != null ? (String) viewModelErrorMessage.get() : null;
                    viewModelVerificationFailedMessageGet = viewModelVerificationFailedMessage != null ? viewModelVerificationFailedMessage.get() : null;
                // Args are built only when a view model exists, so a null view model yields null
                // args rather than args built from a null string.
                if (viewModel != null) {
                    // format arguments built from viewModel.errorMessage
                    viewModelErrorMessageFormatArgs = StringUtils.toFormatArgs(viewModelErrorMessageGet);
                } else {
                    viewModelErrorMessageFormatArgs = null;
                }
            } else {
                viewModelVerificationFailedMessageGet = null;
                viewModelErrorMessageFormatArgs = null;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    ObservableValue viewModelNinErrorText;
                    if (viewModel != null) {
                        // read viewModel.ninErrorText
                        viewModelNinErrorText = (ObservableValue) viewModel.ninErrorText.getValue();
                    } else {
                        viewModelNinErrorText = null;
                    }
                    updateRegistration(3, viewModelNinErrorText);
                    if (viewModelNinErrorText != null) {
                        viewModelNinErrorTextGet = viewModelNinErrorText.get();
                    } else {
                        viewModelNinErrorTextGet = null;
                    }
            } else {
                viewModelNinErrorTextGet = null;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    ObservableValue viewModelSlipText;
                    if (viewModel != null) {
                        // read viewModel.slipText
                        viewModelSlipText = (ObservableValue) viewModel.slipText.getValue();
                    } else {
                        viewModelSlipText = null;
                    }
                    updateRegistration(4, viewModelSlipText);
                    if (viewModelSlipText != null) {
                        viewModelSlipTextGet = viewModelSlipText.get();
                    } else {
                        viewModelSlipTextGet = null;
                    }
            } else {
                viewModelSlipTextGet = null;
            }
            // loading keeps its Boolean form, and a null observable or view model leaves it null
            // for setVisibleOrGone.
            if ((dirtyFlags & 0x320L) != 0) {
                    ObservableValue viewModelLoading;
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    } else {
                        viewModelLoading = null;
                    }
                    updateRegistration(5, viewModelLoading);
                    if (viewModelLoading != null) {
                        viewModelLoadingGet = (Boolean) viewModelLoading.get();
                    } else {
                        viewModelLoadingGet = null;
                    }
            } else {
                viewModelLoadingGet = null;
            }
            // error is read straight from a field, while errorText1 and similar values go through
            // getValue().
            if ((dirtyFlags & 0x340L) != 0) {
                    ObservableValue viewModelError;
                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError = viewModel.error;
                    } else {
                        viewModelError = null;
                    }
                    updateRegistration(6, viewModelError);
                    if (viewModelError != null) {
                        viewModelErrorGet = viewModelError.get();
                    } else {
                        viewModelErrorGet = null;
                    }
            } else {
                viewModelErrorGet = null;
            }
            if ((dirtyFlags & 0x380L) != 0) {
                    ObservableValue viewModelActionButtonText;
                    if (viewModel != null) {
                        // read viewModel.actionButtonText
                        viewModelActionButtonText = (ObservableValue) viewModel.actionButtonText.getValue();
                    } else {
                        viewModelActionButtonText = null;
                    }
                    updateRegistration(7, viewModelActionButtonText);
                    if (viewModelActionButtonText != null) {
                        viewModelActionButtonTextGet = viewModelActionButtonText.get();
                    } else {
                        viewModelActionButtonTextGet = null;
                    }
            } else {
                viewModelActionButtonTextGet = null;
            }
        } else {
            viewModelErrorText1Get = null;
            viewModelVerificationFailedMessageGet = null;
            viewModelErrorMessageFormatArgs = null;
            viewModelNinErrorTextGet = null;
            viewModelSlipTextGet = null;
            viewModelErrorGet = null;
            viewModelActionButtonTextGet = null;
            viewModelLoadingGet = null;
        }
        // Listeners are attached only on a full invalidate. primaryButton, secondaryButton and
        // submitButton go through the throttled adapter, while the others use plain
        // setOnClickListener.
        if ((dirtyFlags & 0x200L) != 0) {
            // The callbacks read mViewModel at click time, so a later setViewModel needs no
            // reattachment.
            this.cardView.setOnClickListener(this.mCallback1);
            BindingAdapters.setClickListenerThrottled(this.primaryButton, mCallback2);
            BindingAdapters.setClickListenerThrottled(this.secondaryButton, mCallback3);
            this.captureButton.setOnClickListener(this.mCallback4);
            this.backButton.setOnClickListener(this.mCallback6);
            this.previewImage.setOnClickListener(this.mCallback8);
            this.infoLayout.setOnClickListener(this.mCallback5);
            this.rootLayout.setOnClickListener(this.mCallback9);
            this.helpIcon.setOnClickListener(this.mCallback7);
            BindingAdapters.setClickListenerThrottled(this.submitButton, mCallback10);
        }
        // Each write block uses the same mask as the read that produced its value, so a null
        // default from a skipped read never reaches a view. The pairings are: primaryButton shows
        // ninErrorText, secondaryButton shows errorText1, hintText shows error, and titleText
        // shows slipText.
        if ((dirtyFlags & 0x308L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.primaryButton, viewModelNinErrorTextGet, null);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.secondaryButton, viewModelErrorText1Get, null);
        }
        // 0x300 holds no value bit, so the include gets the view model on a full pass or after
        // setViewModel, not when one of the observables changes.
        if ((dirtyFlags & 0x300L) != 0) {
            this.progressBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            BindingAdapters.setVisibleOrGone(this.rootLayout, viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.hintText, viewModelErrorGet, null);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.submitButton, viewModelActionButtonTextGet, null);
        }
        if ((dirtyFlags & 0x306L) != 0) {
            // Pairs verificationFailedMessage with the args derived from errorMessage in a single
            // adapter call.
            BindingAdapters.setHtmlTextFormatted(this.messageText, viewModelVerificationFailedMessageGet, viewModelErrorMessageFormatArgs);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.titleText, viewModelSlipTextGet, null);
        }
        // Runs on every pass, even with no bits set, and after the view model was pushed above, so
        // the include binds the new view model in the same pass.
        executeBindingsOn(this.progressBinding);
    }

    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // The ids pair with views as attached in executeBindings: 1 cardView, 2 primaryButton, 3
        // secondaryButton, 4 captureButton, 5 infoLayout, 6 backButton, 7 helpIcon, 8
        // previewImage, 9 rootLayout, 10 submitButton. With a null view model, or an id outside 1
        // to 10, the tap does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                ElreLiaNinCaptureViewmodel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.sendClicked.setValue(null);
                }
                break;
            }
            case 2: {
                ElreLiaNinCaptureViewmodel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.uploadClicked.setValue(null);
                }
                break;
            }
            // Cases 3 and 5 both raise launchUploadOption, so secondaryButton and infoLayout act
            // alike. Cases 4 and 6 share launchCaptureOption in the same way.
            case 3: {
                ElreLiaNinCaptureViewmodel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.launchUploadOption.setValue(null);
                }
                break;
            }
            case 4: {
                ElreLiaNinCaptureViewmodel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.launchCaptureOption.setValue(null);
                }
                break;
            }
            case 5: {
                ElreLiaNinCaptureViewmodel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.launchUploadOption.setValue(null);
                }
                break;
            }
            case 6: {
                ElreLiaNinCaptureViewmodel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.launchCaptureOption.setValue(null);
                }
                break;
            }
            case 7: {
                ElreLiaNinCaptureViewmodel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.reset.setValue(null);
                }
                break;
            }
            case 8: {
                ElreLiaNinCaptureViewmodel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onSubmit.setValue(null);
                }
                break;
            }
            // loading is set false before onBackPress is set, so anything reacting to onBackPress
            // already finds loading cleared. Case 10 repeats this for submitButton.
            case 9: {
                ElreLiaNinCaptureViewmodel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.getLoading().set(Boolean.FALSE);
                    viewModel.onBackPress.setValue(null);
                }
                break;
            }
            case 10: {
                ElreLiaNinCaptureViewmodel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.getLoading().set(Boolean.FALSE);
                    viewModel.onBackPress.setValue(null);
                }
                break;
            }
            default:
                break;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.errorText1
        flag 1 (0x2L): viewModel.errorMessage
        flag 2 (0x4L): viewModel.verificationFailedMessage
        flag 3 (0x8L): viewModel.ninErrorText
        flag 4 (0x10L): viewModel.slipText
        flag 5 (0x20L): viewModel.loading
        flag 6 (0x40L): viewModel.error
        flag 7 (0x80L): viewModel.actionButtonText
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
