/*
 * Keeps a dynamic input's edit text and DynamicInputViewModel's inputText in step, reading the
 * field through getInputText. The view model setter and inputText notifications mark dirty bits
 * and request a rebind. executeBindings consumes the bits in one locked step, moves the local
 * field 0 registration to the current inputText and shows its value. On a full rebind it also
 * attaches bodyTextAttrChanged, so typed text flows back.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.callbacks.ActionDispatcher;
import app.util2.TextBindingAdapters;
import binding.ObservableValue;
import app.dynamicinput.DynamicInputViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;

/**
 * Binds a single dynamic text input. Dirty bits: 0x1 inputText, 0x2 view model swap, 0x4 full rebind.
 */
public final class InputBindingImpl extends InputBinding {

    // Copies the typed text back into viewModel.inputText (ActionDispatcher kind 3).
    public final ActionDispatcher bodyTextAttrChanged = new ActionDispatcher(this, 3);

    /**
     * All bits stay set until the constructor's invalidateAll leaves only 0x4.
     */
    public long mDirtyFlags = -1L;

    public InputBindingImpl(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    private InputBindingImpl(@NonNull View root, Object[] bindings) {
        // A local field count of 1 gives the slot that inputText is registered in.
        super(null, root, 1, (TypefacedEditText) bindings[0]);
        body.setTag(null);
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
            setViewModel((DynamicInputViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable DynamicInputViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 23 changed; the view update itself waits
        // for the requested rebind.
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes (fieldId 0) of the registered inputText set 0x1; returning
        // true makes the base class request a rebind.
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
        DynamicInputViewModel vm = viewModel;
        Object text = null;
        // Any of the three bits re-reads the text. Example: after an inputText change the flags
        // are 0x1, and 0x1 & 0x7 is nonzero, so the new value is shown while the watcher step is
        // skipped.
        if ((dirtyFlags & 0x7L) != 0L) {
            ObservableValue field = vm != null ? vm.getInputText() : null;
            updateRegistration(0, field);
            text = field != null ? field.get() : null;
            TextBindingAdapters.setText(body, text);
        }
        // The watcher never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0L) {
            TextBindingAdapters.setTextWatcher(body, null, null, bodyTextAttrChanged);
        }
    }
}
