/*
 * The edit text's content comes from the view model's inputText, an observable registered in slot
 * 0. Its changes reach onFieldChange, set bit 0x1 and schedule executeBindings, which writes the
 * new text into the field. Typing travels back through resendTextAttrChanged, installed as the
 * field's text watcher.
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
 * Binds the scan-to-transfer code entry field; the edit text is bound two-way to the view model's inputText. Dirty bits: 0x1
 * inputText, 0x2 view model swap, 0x4 full rebind.
 */
public final class ScanTransferMoneyBinding extends ViewDataBinding {

    @NonNull
    public final TypefacedEditText resend;

    @Nullable
    public PinViewModel viewModel;

    // Copies the typed text back into viewModel.inputText (ActionDispatcher kind 9).
    public final ActionDispatcher resendTextAttrChanged = new ActionDispatcher(this, 9);

    /**
     * Starts at -1 so the first executeBindings takes every branch, including the watcher.
     */
    public long mDirtyFlags = -1L;

    public ScanTransferMoneyBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    private ScanTransferMoneyBinding(@NonNull View root, Object[] bindings) {
        // The 1 is the number of observed-field slots, matching the single updateRegistration slot
        // used below.
        super(null, root, 1);
        this.resend = (TypefacedEditText) bindings[0];
        resend.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: 0x4 falls within both masks in executeBindings, so it alone
            // refreshes everything.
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
        // Only slot 0, the inputText field, marks the text dirty, and only on a change of its
        // whole value (field id 0).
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
        // Any of the three bits re-registers slot 0 on the current view model's inputText. With no
        // view model, null is registered and the field is given null text.
        if ((dirtyFlags & 0x7L) != 0L) {
            ObservableValue field = vm != null ? vm.inputText : null;
            updateRegistration(0, field);
            text = field != null ? field.get() : null;
            TextBindingAdapters.setText(resend, text);
        }
        // The watcher never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0L) {
            TextBindingAdapters.setTextWatcher(resend, null, null, resendTextAttrChanged);
        }
    }
}
