/*
 * Connects a camera upload screen layout to an SCCameraViewModel. The constructor maps the
 * inflated views and an included progress_layout, creates five click listeners and then calls
 * invalidateAll(). executeBindings() registers the view model's observable text and visibility
 * fields. When one of them changes, onFieldChange() sets one bit in mDirtyFlags, and the next pass
 * copies and clears the bits and updates only the views whose mask they hit. Clicks return through
 * onClick() by source id and become view-model events. The view model and the lifecycle owner are
 * passed on to the included progress binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.adapters.BindingAdapters;
import callback.ClickHandler2;
import callback.ClickListener;
import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.presentation.image_upload.viewmodel.SCCameraViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import com.google.firebase.samples.apps.mlkit.common.CameraSourcePreview;
import com.jsibbold.zoomage.ZoomageView;
import app.resources4.HomeViewModel;

public final class CameraUploadBinding extends SCCameraBinding implements ClickHandler2 {
    /**
     * Describes the layout's single include: inside the root view group (index 0), the
     * progress_layout include lands in bindings slot 9, which the constructor reads as
     * cameraProgress.
     */
    public static final Za.R4 sIncludes = new Za.R4(18);
    /**
     * Views that have ids but no binding expressions, each mapped to its slot (10 to 17) in the
     * bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ProgressLayoutBinding cameraProgress;
    /**
     * Each listener calls back into onClick() with its own source id, and that id picks the
     * view-model event. For example, mCallback1 (id 1) is attached to btnSkip and emits skipEvent.
     */
    public final ClickListener mCallback3;
    public final ClickListener mCallback1;
    public final ClickListener mCallback5;
    public final ClickListener mCallback4;
    public final ClickListener mCallback2;
    /**
     * One bit per input: 1 skip title text, 2 title text, 4 upload title text, 8 actions-visible
     * flag, 16 skip title argument, 32 the view model, 64 the full pass that attaches listeners.
     * All bits are set until the constructor's invalidateAll() replaces the value with 64.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes.setIncludes(0, new String[]{"progress_layout"}, new int[]{9}, new int[]{R.layout.progress_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 10);
        sViewsWithIds.put(R.id.guideline, 11);
        sViewsWithIds.put(R.id.cameraLayout, 12);
        sViewsWithIds.put(R.id.bottomGuide, 13);
        sViewsWithIds.put(R.id.bottomLayout, 14);
        sViewsWithIds.put(R.id.clCapture, 15);
        sViewsWithIds.put(R.id.cameraPreview, 16);
        sViewsWithIds.put(R.id.constraintMain, 17);
    }

    public CameraUploadBinding(View root) {
        // mapBindings walks the inflated tree once and fills 18 slots: bound views by their index,
        // the include's binding at 9, and id-only views at the indices from sViewsWithIds.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 18, sIncludes, sViewsWithIds));
    }

    private CameraUploadBinding(View root, Object[] bindings) {
        super(null, root, (CardView) bindings[1], (AppCompatImageView) bindings[12], (AppCompatButton) bindings[6], (AppCompatImageView) bindings[8], (ZoomageView) bindings[16], (ConstraintLayout) bindings[15], (CameraSourcePreview) bindings[10], (AppCompatImageView) bindings[7], (ConstraintLayout) bindings[0], (TypefacedTextView) bindings[3], (TypefacedTextView) bindings[2], (TypefacedTextView) bindings[4], (AppCompatImageView) bindings[5]);
        this.btnSkip.setTag(null);
        this.btnUpload.setTag(null);
        this.flashToggle.setTag(null);
        this.cameraProgress = (ProgressLayoutBinding) bindings[9];
        if (this.cameraProgress != null) {
            this.cameraProgress.containingBinding = this;
        }
        this.informationText.setTag(null);
        this.tvSkip.setTag(null);
        this.skipTitle.setTag(null);
        this.titleText.setTag(null);
        this.uploadTitle.setTag(null);
        this.actionIcon.setTag(null);
        setRootTag(root);
        // These are created before invalidateAll() so that the 64 bit can attach them.
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback5 = new ClickListener(this, 5);
        this.mCallback4 = new ClickListener(this, 4);
        this.mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (23 != variableId) {
            return false;
        }
        setViewModel((SCCameraViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(SCCameraViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 32 is in every mask in executeBindings(), so a new view model refreshes every view and is
            // handed on to the progress include.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        SCCameraViewModel vm;
        switch (sourceId) {
            case 1:
                vm = this.viewModel;
                if (vm != null) {
                    vm.skipEvent.setValue(null);
                    return;
                }
                return;
            case 2:
                vm = this.viewModel;
                if (vm != null) {
                    vm.actionEvent.setValue(vm.actionData.get());
                    return;
                }
                return;
            case 3:
                vm = this.viewModel;
                if (vm != null) {
                    vm.uploadEvent.setValue(null);
                    return;
                }
                return;
            case 4:
                vm = this.viewModel;
                if (vm != null) {
                    vm.informationEvent.setValue(null);
                    return;
                }
                return;
            case 5:
                vm = this.viewModel;
                if (vm != null) {
                    vm.flashToggleEvent.setValue(null);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the same lock the change handlers use. A change
        // that arrives during this pass sets its bit again for the next pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SCCameraViewModel vm = this.viewModel;
        Object skipTitleText;
        Object[] skipTitleArgs;
        Object title;
        Object uploadTitleText;
        Boolean actionsVisible;
        // 127 covers bits 1 to 64. When none is set, every value stays null and no setter below
        // runs, because each setter is guarded by the same mask as its value. Example: with only
        // bit 16 (skip argument) set, mask 113 matches but 98, 100 and 104 do not, so only
        // skipTitle is re-rendered.
        if ((127 & dirtyFlags) != 0) {
            if ((113 & dirtyFlags) != 0) {
                androidx.databinding.ObservableField skipTitleObservable;
                androidx.databinding.ObservableField skipTitleArgumentObservable;
                if (vm != null) {
                    skipTitleObservable = vm.skipTitleText;
                    skipTitleArgumentObservable = vm.skipTitleArgument;
                } else {
                    skipTitleObservable = null;
                    skipTitleArgumentObservable = null;
                }
                // Registering local fields 0 and 4 makes later changes to these observables come
                // back through onFieldChange(). Passing null drops an earlier registration when
                // there is no view model.
                updateRegistration(0, skipTitleObservable);
                updateRegistration(4, skipTitleArgumentObservable);
                skipTitleText = skipTitleObservable != null ? skipTitleObservable.get() : null;
                String skipTitleArgument = skipTitleArgumentObservable != null ? (String) skipTitleArgumentObservable.get() : null;
                // Format arguments are built only when a view model is present; without one,
                // skipTitle gets null arguments as well as null text.
                if (vm != null) {
                    skipTitleArgs = HomeViewModel.toObjectArray(skipTitleArgument);
                } else {
                    skipTitleArgs = null;
                }
            } else {
                skipTitleText = null;
                skipTitleArgs = null;
            }
            if ((98 & dirtyFlags) != 0) {
                androidx.databinding.ObservableField titleObservable = vm != null ? vm.titleText : null;
                updateRegistration(1, titleObservable);
                title = titleObservable != null ? titleObservable.get() : null;
            } else {
                title = null;
            }
            if ((100 & dirtyFlags) != 0) {
                androidx.databinding.ObservableField uploadTitleObservable = vm != null ? vm.uploadTitleText : null;
                updateRegistration(2, uploadTitleObservable);
                uploadTitleText = uploadTitleObservable != null ? uploadTitleObservable.get() : null;
            } else {
                uploadTitleText = null;
            }
            if ((104 & dirtyFlags) != 0) {
                androidx.databinding.ObservableField actionsVisibleObservable = vm != null ? vm.actionsVisible : null;
                updateRegistration(3, actionsVisibleObservable);
                actionsVisible = actionsVisibleObservable != null ? (Boolean) actionsVisibleObservable.get() : null;
            } else {
                actionsVisible = null;
            }
        } else {
            skipTitleText = null;
            uploadTitleText = null;
            actionsVisible = null;
            skipTitleArgs = null;
            title = null;
        }
        // Listeners are attached only when bit 64 is set, which happens after invalidateAll(). A
        // view-model change alone (bit 32) leaves them as they are; they reach the current model
        // at click time.
        if ((dirtyFlags & 64) != 0) {
            this.btnSkip.setOnClickListener(this.mCallback1);
            this.btnUpload.setOnClickListener(this.mCallback3);
            this.flashToggle.setOnClickListener(this.mCallback5);
            this.informationText.setOnClickListener(this.mCallback4);
            BindingAdapters.setClickListenerThrottled(this.actionIcon, this.mCallback2);
        }
        // 96 is bits 32 and 64, so the include gets the view model on the full pass and whenever
        // the model is replaced, possibly as null.
        if ((dirtyFlags & 96) != 0) {
            this.cameraProgress.setViewModel(vm);
        }
        if ((dirtyFlags & 113) != 0) {
            BindingAdapters.setHtmlTextFormatted(this.skipTitle, skipTitleText, skipTitleArgs);
        }
        if ((dirtyFlags & 98) != 0) {
            BindingAdapters.setHtmlTextFormatted(this.titleText, title, null);
        }
        if ((dirtyFlags & 104) != 0) {
            // The same flag controls both the upload title and the action icon, so they are shown
            // or hidden together.
            BindingAdapters.setVisibleOrGone(this.uploadTitle, actionsVisible);
            BindingAdapters.setVisibleOrGone(this.actionIcon, actionsVisible);
        }
        if ((dirtyFlags & 100) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.uploadTitle, uploadTitleText, null);
        }
        // Runs the include's own pending bindings inside this pass, so its views update together
        // with this layout.
        executeBindingsOn(this.cameraProgress);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.cameraProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64;
        }
        this.cameraProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return clInfoStringFormatterSubtitle((androidx.databinding.ObservableField) object, fieldId);
            case 1:
                return clInfoStringFormatterTitle((androidx.databinding.ObservableField) object, fieldId);
            case 2:
                return onUploadTitleTextChange((androidx.databinding.ObservableField) object, fieldId);
            case 3:
                return onActionsVisibleChange((androidx.databinding.ObservableField) object, fieldId);
            case 4:
                return onSkipTitleArgumentChange((androidx.databinding.ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Any fieldId other than 0 is ignored and returns false. Bit 1 is tested only by mask 113, so
     * only skipTitle is redrawn.
     */
    private boolean clInfoStringFormatterSubtitle(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 2 is tested only by mask 98, which rewrites titleText.
     */
    private boolean clInfoStringFormatterTitle(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 4 is tested only by mask 100, which rewrites the upload title text.
     */
    private boolean onUploadTitleTextChange(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 8 is tested only by mask 104, which sets the visibility of both uploadTitle and
     * actionIcon.
     */
    private boolean onActionsVisibleChange(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Bit 16 shares mask 113 with the skip title text, so the text is re-read and formatted again
     * with the new argument.
     */
    private boolean onSkipTitleArgumentChange(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.cameraProgress.setLifecycleOwner(lifecycleOwner);
    }
}
