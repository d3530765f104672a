/*
 * Keeps a one-time code edit text and the view model's inputText in step. setViewModel and
 * inputText change notifications (through onFieldChange) set dirty bits and request a rebind.
 * executeBindings then takes and clears the bits, re-registers the current inputText as observed
 * local field 0 and writes its value into the view, while otpTextAttrChanged carries typing the
 * other way. Every method that touches the flags does so under the binding's own lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.callbacks.ActionDispatcher;
import app.util2.TextBindingAdapters;
import binding.ObservableValue;
import app.payment.deeplink.PinViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;

/**
 * Binds a one-time code field. Dirty bits: 0x1 inputText, 0x2 view model swap, 0x4 full rebind.
 */
public final class FieldBindingImpl extends FieldBinding {

    // Copies the typed text back into viewModel.inputText (ActionDispatcher kind 5).
    public final ActionDispatcher otpTextAttrChanged = new ActionDispatcher(this, 5);

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4, so the first
     * pass also attaches the watcher.
     */
    public long mDirtyFlags = -1L;

    public FieldBindingImpl(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    private FieldBindingImpl(@NonNull View root, Object[] bindings) {
        super(null, root, 1, (TypefacedEditText) bindings[0]);
        otp.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (23 == variableId) {
            setViewModel((PinViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PinViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, which is the inputText registration, and fieldId 0 is the
        // whole-object change id; returning true makes the base class schedule a rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PinViewModel vm = viewModel;
        Object text = null;
        if ((dirtyFlags & 0x7L) != 0L) {
            ObservableValue field = vm != null ? vm.inputText : null;
            // Passing null when no view model is set drops the previous registration, so an old
            // inputText stops triggering rebinds. Example: setViewModel(b) sets 0x2; the pass
            // moves the registration from the old field to b's, shows b's text, and skips the
            // watcher because 0x2 & 0x4 is 0.
            updateRegistration(0, field);
            text = field != null ? field.get() : null;
            TextBindingAdapters.setText(otp, text);
        }
        // The watcher never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0L) {
            TextBindingAdapters.setTextWatcher(otp, null, null, otpTextAttrChanged);
        }
    }
}
