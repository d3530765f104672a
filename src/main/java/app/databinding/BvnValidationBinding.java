/*
 * Binds an SCBvnValidationViewModel to a submit button, a container and four included layouts.
 * setViewModel() and onFieldChange() set bits in mDirtyFlags under the object's lock and then ask
 * for a rebind. executeBindings() takes and clears those bits, re-reads only the view-model values
 * whose masks match, and writes them to the button and the includes. It then lets each include run
 * its own pending work. Submit clicks reach onClick() through mCallback61 and call the model's
 * createWallet(). Invalidation, pending checks and the lifecycle owner are all passed on to the
 * four includes.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import app.binding.adapters.BindingAdapters;
import callback.ClickListener;
import callback.OnClickHandler;

import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCBvnValidationViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;

/**
 * Dirty bits: 0x1 header include, 0x2 enabled, 0x4 input, 0x8 create-default include, 0x10
 * input-text include, 0x20 view model, 0x40 full rebind. executeBindings() tests only 0x2, 0x4, 0x20 and 0x40.
 * The include bits only make hasPendingBindings() report pending.
 */
public final class BvnValidationBinding extends BaseBvnValidationBinding implements OnClickHandler {
    /**
     * Seven slots, matching the seven-entry array that mapBindings() fills. The constructor casts
     * that array by index: 0 is the container, 1 the submit button, 2 the inner ConstraintLayout,
     * and 3 to 6 the includes.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    /**
     * Every read and write of this field in the methods below happens inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    /**
     * Binding of the include at index 6. It receives the model itself rather than uiState.
     */
    public final BaseViewModelBinding mboundView0;
    /**
     * The only click callback, with id 1. onClick() does not check the id, so every click it
     * delivers goes to createWallet().
     */
    public final ClickListener mCallback61;

    static {
        // Root view 0 receives one include at index 6. The ConstraintLayout at index 2 receives
        // three includes at indices 3, 4 and 5.
        sIncludes.setIncludes(0, new String[]{"progress_layout"}, new int[]{6}, new int[]{R.layout.progress_layout});
        sIncludes.setIncludes(2, new String[]{"layout_wallet_header", "layout_wallet_input_text", "layout_wallet_create_default"}, new int[]{3, 4, 5}, new int[]{R.layout.layout_wallet_header, R.layout.layout_wallet_input_text, R.layout.layout_wallet_create_default});
    }

    public BvnValidationBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 7, sIncludes, null));
    }

    private BvnValidationBinding(View root, Object[] bindings) {
        super(null, root, (PlanItemBinding) bindings[5], (BvnNinValidationBinding2) bindings[3], (ScBvnNinValidationBinding) bindings[4], (TypefacedButton) bindings[1], (ConstraintLayout) bindings[0]);
        // Each include present gets containingBinding set to this. executeBindings(),
        // invalidateAll() and hasPendingBindings() call these fields with no null check, so the
        // includes need to be in the layout.
        if (this.firstField != null) {
            this.firstField.containingBinding = this;
        }
        if (this.secondField != null) {
            this.secondField.containingBinding = this;
        }
        if (this.thirdField != null) {
            this.thirdField.containingBinding = this;
        }
        this.submitButton.setTag(null);
        this.mboundView0 = (BaseViewModelBinding) bindings[6];
        if (this.mboundView0 != null) {
            this.mboundView0.containingBinding = this;
        }
        ((ConstraintLayout) bindings[2]).setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Created before invalidateAll() because the first pass has 0x40 set and hands this
        // callback to the submit button.
        this.mCallback61 = new ClickListener(this, 1);
        // The -1 set at declaration is replaced here by 0x40, so the first executeBindings() runs every branch.
        invalidateAll();
    }

    /**
     * Only variable id 23 is handled, by routing it to setViewModel(). Any other id returns false
     * and changes nothing. A value of another type makes the cast throw ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (23 == variableId) {
            setViewModel((SCBvnValidationViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * The field is written before 0x20 is set under the lock, so a pass that sees the bit also
     * sees the new model. The dirty bit is set before requestRebind() so that the requested pass
     * finds work to do.
     */
    @Override
    public final void setViewModel(SCBvnValidationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x20 is part of every mask executeBindings() tests (0x60, 0x62, 0x64), so a new model refreshes
            // every bound value.
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    /**
     * The model is read at click time, so whichever model is current is the one called. With no
     * model, the click does nothing.
     */
    @Override
    public final void onClick(int id, View view) {
        SCBvnValidationViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.createWallet();
        }
    }

    /**
     * Example: if only the enabled field changed, flags is 0x2. 0x66 & 0x2 is nonzero, so the
     * outer block runs. 0x60 is clear, so uiState stays null. 0x62 matches, so enabled is re-read.
     * 0x64 fails, so input stays null. Below, only setEnabled runs; the include setters and the
     * text call are skipped, so the null uiState and input are never written.
     */
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are taken and cleared under the lock, so bits set while executeBindings() runs are kept for
            // the next pass.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SCBvnValidationViewModel viewModel = this.viewModel;
        SCBvnValidationViewModel uiState;
        boolean enabled;
        Object input;
        // 0x66 is the union of the read masks 0x60, 0x62 and 0x64. With only an include bit (0x1,
        // 0x8 or 0x10) set, nothing is read.
        if ((0x66L & flags) != 0L) {
            if ((flags & 0x60L) != 0L && viewModel != null) {
                uiState = viewModel;
            } else {
                uiState = null;
            }
            if ((flags & 0x62L) != 0L) {
                ObservableBoolean enabledField;
                if (viewModel != null) {
                    enabledField = viewModel.getSubmitEnabled();
                } else {
                    enabledField = null;
                }
                // Slot 1 matches case 1 in onFieldChange(), which sets bit 0x2.
                updateRegistration(1, enabledField);
                if (enabledField != null) {
                    enabled = enabledField.get();
                } else {
                    // A missing model or a missing field leaves the submit button disabled.
                    enabled = false;
                }
            } else {
                enabled = false;
            }
            if ((flags & 0x64L) != 0L) {
                androidx.databinding.ObservableField inputField;
                if (viewModel != null) {
                    inputField = viewModel.continueText();
                } else {
                    inputField = null;
                }
                // Slot 2 matches case 2 in onFieldChange(), which sets bit 0x4.
                updateRegistration(2, inputField);
                if (inputField != null) {
                    input = inputField.get();
                } else {
                    input = null;
                }
            } else {
                input = null;
            }
        } else {
            uiState = null;
            input = null;
            enabled = false;
        }
        // Inside this branch uiState equals viewModel, because 0x60 being set made the block above
        // assign it.
        if ((0x60L & flags) != 0L) {
            this.firstField.setViewModel(uiState);
            this.secondField.setHandler(uiState);
            this.thirdField.setUiState(uiState);
            this.mboundView0.setViewModel(viewModel);
        }
        if ((flags & 0x62L) != 0L) {
            this.submitButton.setEnabled(enabled);
        }
        // The throttled listener is attached only on a full rebind. After that, the same
        // mCallback61 stays on the button.
        if ((0x40L & flags) != 0L) {
            BindingAdapters.setClickListenerThrottled(this.submitButton, this.mCallback61);
        }
        if ((flags & 0x64L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.submitButton, input, null);
        }
        // The includes run their pending work after this binding has pushed new values into them.
        executeBindingsOn(this.secondField);
        executeBindingsOn(this.thirdField);
        executeBindingsOn(this.firstField);
        executeBindingsOn(this.mboundView0);
    }

    /**
     * Own bits are checked under the lock, then each include in turn. The first one that is
     * pending ends the check with true.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.secondField.hasPendingBindings()) {
            return true;
        }
        if (this.thirdField.hasPendingBindings()) {
            return true;
        }
        if (this.firstField.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Each include is invalidated as well, and a single requestRebind() follows all of them.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so pending bits are dropped. 0x40 alone selects every
            // branch of executeBindings().
            this.mDirtyFlags = 64L;
        }
        this.secondField.invalidateAll();
        this.thirdField.invalidateAll();
        this.firstField.invalidateAll();
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * Slots 0, 3 and 4 are typed as include bindings; slots 1 and 2 are the fields registered in
     * executeBindings(). Each case sets its own bit only when fieldId is 0, and otherwise returns
     * false. An unknown slot returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0: {
                BvnNinValidationBinding2 header = (BvnNinValidationBinding2) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                ObservableBoolean enabledField = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 2: {
                androidx.databinding.ObservableField inputField = (androidx.databinding.ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 3: {
                PlanItemBinding createDefault = (PlanItemBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 4: {
                ScBvnNinValidationBinding inputText = (ScBvnNinValidationBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                        changed = true;
                    }
                }
                return changed;
            }
            default:
                return false;
        }
    }

    /**
     * The owner goes to the superclass first, then to each of the four includes.
     */
    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.secondField.setLifecycleOwner(lifecycleOwner);
        this.thirdField.setLifecycleOwner(lifecycleOwner);
        this.firstField.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }
}
