/*
 * Binds an ElreLiaCameraViewmodel to a camera-capture layout that includes a progress layout. Six
 * ClickListener callbacks send taps back into onClick, which signals the view model's capture,
 * flash, next, close or zoom event. Changes in five observed values, or in the view model itself,
 * set bits in mDirtyFlags. executeBindings drains those bits, re-subscribes to the current
 * observables, updates only the matching views, and then flushes the included progress binding.
 * Invalidation, pending-binding checks and the lifecycle owner are all forwarded to that included
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import app.binding.adapters.BindingAdapters;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import binding.ObservableValue;

import callback.ClickListener;
import callback.OnClickHandler;
import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.presentation.walletupgradet2.viewmodels.ElreLiaCameraViewmodel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import com.google.firebase.samples.apps.mlkit.common.CameraSourcePreview;
import com.jsibbold.zoomage.ZoomageView;

public final class ElreLiaCameraBinding2 extends ElreLiaCameraBinding implements OnClickHandler {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_BY_ID;
    /**
     * Bits: 1 title label, 2 subtitle label, 4 flashEnabled, 8 next label, 16 progress state, 32
     * view model replaced, 64 full refresh.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout contentLayout;
    public final ProgressLayoutBinding progressLayout;
    /**
     * Callback ids 1 to 6 are fixed at construction and attached to views only on a full refresh.
     */
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;
    public final ClickListener mCallback3;
    public final ClickListener mCallback4;
    public final ClickListener mCallback5;
    public final ClickListener mCallback6;

    static {
        INCLUDES = new IncludedLayouts(20);
        // The root, slot 0, includes progress_layout, and its binding is placed in slot 10.
        INCLUDES.setIncludes(0, new String[]{"progress_layout"}, new int[]{10}, new int[]{R.layout.progress_layout});
        VIEWS_BY_ID = new SparseIntArray();
        // Views without binding expressions are found by id and placed in slots 11 to 19.
        VIEWS_BY_ID.put(R.id.camera_preview, 11);
        VIEWS_BY_ID.put(R.id.camera_window, 12);
        VIEWS_BY_ID.put(R.id.close_background_view, 13);
        VIEWS_BY_ID.put(R.id.close_image_view, 14);
        VIEWS_BY_ID.put(R.id.controls_frame_layout, 15);
        VIEWS_BY_ID.put(R.id.controls_layout, 16);
        VIEWS_BY_ID.put(R.id.controls_scroll_view, 17);
        VIEWS_BY_ID.put(R.id.cover_text_view, 18);
        VIEWS_BY_ID.put(R.id.overlay_view, 19);
    }

    public ElreLiaCameraBinding2(View view) {
        this(view, mapBindings(view, 20, INCLUDES, VIEWS_BY_ID));
    }

    private ElreLiaCameraBinding2(View view, Object[] os) {
        // Slot indices decide which view fills which superclass field. Every entry is cast from
        // Object, so swapping two indices of the same view type would bind the wrong widget
        // without any error.
        super(null, view, (CardView) os[1], (AppCompatImageView) os[13], (AppCompatButton) os[4], (AppCompatImageView) os[6], (ZoomageView) os[17], (ConstraintLayout) os[16], (CameraSourcePreview) os[11], (AppCompatTextView) os[8], (AppCompatImageView) os[5], (TypefacedButton) os[9], (ConstraintLayout) os[0], (TypefacedTextView) os[3], (TypefacedTextView) os[2]);
        cardView.setTag(null);
        captureButton.setTag(null);
        flashButton.setTag(null);
        progressLayout = (ProgressLayoutBinding) os[10];
        if (progressLayout != null) {
            // Registers this binding as the containing binding of the included progress layout.
            progressLayout.containingBinding = this;
        }
        contentLayout = (ConstraintLayout) os[7];
        contentLayout.setTag(null);
        instructionText.setTag(null);
        previewImage.setTag(null);
        nextButton.setTag(null);
        controlsLayout.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        setRootTag(view);
        mCallback4 = new ClickListener(this, 4);
        mCallback2 = new ClickListener(this, 2);
        mCallback6 = new ClickListener(this, 6);
        mCallback5 = new ClickListener(this, 5);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        // invalidateAll leaves only bit 64 set and also invalidates the included binding, so the
        // first pass attaches the listeners and binds every value.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean z;

        // Only the view-model variable id is handled; it is the same id passed to
        // notifyPropertyChanged, and any other id returns false.
        if (23 == variableId) {
            setViewModel((ElreLiaCameraViewmodel) variable);
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final void setViewModel(ElreLiaCameraViewmodel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x20 (32) is in every data mask (97, 98, 100, 104, 112) and in 96, so a new view
            // model rebinds all texts, the visibility and the progress layout.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    /**
     * The callback id picks which event is signalled by setting null on it. Ids 1 to 4 come from
     * the capture, flash, preview-image and card views, ids 5 and 6 from the content layout and
     * the next button. Every case does nothing while no view model is set.
     */
    @Override
    public final void onClick(int callbackId, View view) {
        ElreLiaCameraViewmodel wcvmValue;
        ElreLiaCameraViewmodel vmValue;
        switch (callbackId) {
            case 1:
                wcvmValue = viewModel;
                if (wcvmValue != null) {
                    wcvmValue.captureEvent.setValue(null);
                    return;
                }
                return;
            case 2:
                wcvmValue = viewModel;
                if (wcvmValue != null) {
                    wcvmValue.flashEvent.setValue(null);
                    return;
                }
                return;
            case 3:
                wcvmValue = viewModel;
                if (wcvmValue != null) {
                    wcvmValue.nextEvent.setValue(null);
                    return;
                }
                return;
            case 4:
                wcvmValue = viewModel;
                if (wcvmValue != null) {
                    wcvmValue.closeEvent.setValue(null);
                    return;
                }
                return;
            case 5:
                vmValue = viewModel;
                if (vmValue != null) {
                    // flashEnabled is the same observable bound in slot 2 to contentLayout's
                    // visibility, so its new false value is what the next rebind passes to
                    // setVisibleOrGone. The reset happens before the zoom event is signalled.
                    vmValue.flashEnabled.set(Boolean.FALSE);
                    vmValue.zoomEvent.setValue(null);
                    return;
                }
                return;
            case 6:
                vmValue = viewModel;
                if (vmValue != null) {
                    vmValue.flashEnabled.set(Boolean.FALSE);
                    vmValue.zoomEvent.setValue(null);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void executeBindings() {
        ObservableValue tmpVm2;
        ObservableValue tmpVm;
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so flags raised while this pass runs survive
            // until the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ElreLiaCameraViewmodel vmValue = viewModel;

        Object nextLabelValue = null;
        Object subtitleLabelValue = null;
        Boolean flashEnabledValue = null;
        Object titleLabelValue = null;
        Object progressStateValue = null;

        // Mask 127 covers all seven bits. If none is set, every value stays null and no observable
        // is re-registered.
        if ((dirtyFlags & 127) != 0) {
            // Mask 97 is 64|32|1: the title is recomputed on a full refresh, on a new view model,
            // or when it changes. Masks 98, 100, 104 and 112 follow the same pattern with bits 2,
            // 4, 8 and 16.
            if ((dirtyFlags & 97) != 0) {
                // Slot 0 is re-registered to whatever observable titleLabel holds now. With no
                // view model it gets null, and the title is then bound to null.
                tmpVm = vmValue != null ? (ObservableValue) vmValue.titleLabel.getValue() : null;
                updateRegistration(0, tmpVm);
                if (tmpVm != null) {
                    titleLabelValue = tmpVm.value;
                }
            }
            if ((dirtyFlags & 98) != 0) {
                tmpVm2 = vmValue != null ? (ObservableValue) vmValue.subtitleLabel.getValue() : null;
                updateRegistration(1, tmpVm2);
                if (tmpVm2 != null) {
                    subtitleLabelValue = tmpVm2.value;
                }
            }
            if ((dirtyFlags & 100) != 0) {
                tmpVm2 = vmValue != null ? vmValue.flashEnabled : null;
                updateRegistration(2, tmpVm2);
                if (tmpVm2 != null) {
                    // Without a view model, flashEnabledValue stays null, and that null is what
                    // reaches setVisibleOrGone.
                    flashEnabledValue = (Boolean) tmpVm2.value;
                }
            }
            if ((dirtyFlags & 104) != 0) {
                tmpVm2 = vmValue != null ? vmValue.nextLabel : null;
                updateRegistration(3, tmpVm2);
                if (tmpVm2 != null) {
                    nextLabelValue = tmpVm2.value;
                }
            }
            if ((dirtyFlags & 112) != 0) {
                tmpVm2 = vmValue != null ? (ObservableValue) vmValue.progressState.getValue() : null;
                updateRegistration(4, tmpVm2);
                if (tmpVm2 != null) {
                    progressStateValue = tmpVm2.value;
                }
            }
        }
        // The listener objects never change, so they are attached only on a full refresh. The next
        // button's listener goes through the throttled adapter; the others are plain listeners.
        if ((dirtyFlags & 64) != 0) {
            cardView.setOnClickListener(mCallback4);
            captureButton.setOnClickListener(mCallback1);
            flashButton.setOnClickListener(mCallback2);
            contentLayout.setOnClickListener(mCallback5);
            previewImage.setOnClickListener(mCallback3);
            BindingAdapters.setClickListenerThrottled(nextButton, mCallback6);
        }
        if ((dirtyFlags & 96) != 0) {
            // Mask 96 is 64|32: the included layout receives the same view model whenever it is
            // replaced or everything is invalidated.
            progressLayout.setViewModel(vmValue);
        }
        if ((dirtyFlags & 100) != 0) {
            BindingAdapters.setVisibleOrGone(contentLayout, flashEnabledValue);
        }
        if ((dirtyFlags & 104) != 0) {
            BindingAdapters.setTextWithRequiredMark(nextButton, nextLabelValue, null);
        }
        if ((dirtyFlags & 112) != 0) {
            BindingAdapters.setTextWithRequiredMark(instructionText, progressStateValue, null);
        }
        if ((dirtyFlags & 97) != 0) {
            // The title and subtitle are set as formatted HTML, while the button and instruction
            // texts go through setTextWithRequiredMark.
            BindingAdapters.setHtmlTextFormatted(titleText, titleLabelValue, null);
        }
        if ((dirtyFlags & 98) != 0) {
            BindingAdapters.setHtmlTextFormatted(subtitleText, subtitleLabelValue, null);
        }
        // Runs after this binding's own updates, so the included layout applies the view model it
        // was just given in the same pass.
        executeBindingsOn(progressLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending for this one.
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: every mask tested in executeBindings contains bit 64.
            mDirtyFlags = 64L;
        }
        progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean z;
        // Slots 0 to 4 map to bits 1, 2, 4, 8 and 16. Only field id 0 marks a bit; any other id
        // returns false.
        switch (localFieldId) {
            case 0:
                z = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                        z = true;
                    }
                }
                return z;
            case 1:
                z = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                        z = true;
                    }
                }
                return z;
            case 2:
                z = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                        z = true;
                    }
                }
                return z;
            case 3:
                z = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                        z = true;
                    }
                }
                return z;
            case 4:
                z = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                        z = true;
                    }
                }
                return z;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the included progress binding shares this binding's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        progressLayout.setLifecycleOwner(lifecycleOwner);
    }
}
