/*
 * Shows or hides a progress bar from a LogoutRepositoryViewModel's logging-out state. setViewModel
 * raises bit 2, a change in the registered observable raises bit 1 and invalidateAll raises bit 4.
 * executeBindings clears the flags under the lock and, when any of those bits is set, re-reads the
 * state, re-registers it in slot 0 and sets the bar to VISIBLE or GONE.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import binding.ObservableValue;

import com.zalmevex.africa.selfcare.datalayer.network.repository.logout.LogoutRepositoryViewModel;

public final class LogoutBinding extends ViewDataBinding {

    public final ProgressBar TypefacedTextViewbar;

    public LogoutRepositoryViewModel viewModel;

    public long dirtyFlags;

    public LogoutBinding(View view) {
        // mapBindings returns two entries: index 0 is the root ConstraintLayout and index 1 the
        // progress bar.
        this(view, ViewDataBinding.mapBindings(view, 2, null, null));
    }

    private LogoutBinding(View view, Object[] bindings) {
        // The 1 matches the single observable slot, 0, that executeBindings registers.
        super(1, view, null);
        TypefacedTextViewbar = (ProgressBar) bindings[1];
        // All bits are set so the binding counts as pending until the first pass. invalidateAll
        // below then replaces this with 4.
        dirtyFlags = -1L;

        ((ConstraintLayout) bindings[0]).setTag(null);
        TypefacedTextViewbar.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = false;
        // Only id 12 is handled; any other id returns false and changes nothing.
        if (12 == variableId) {
            setViewModel((LogoutRepositoryViewModel) value);
            handled = true;
        }
        return handled;
    }

    public final void setViewModel(LogoutRepositoryViewModel value) {
        viewModel = value;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long currentDirtyFlags;
        synchronized (this) {
            currentDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        LogoutRepositoryViewModel vm = viewModel;
        int isVisible = 0;
        boolean isLoading = false;
        if ((currentDirtyFlags & 7L) != 0L) {
            ObservableValue<Boolean> loggingOutState = vm != null ? vm.getLoggingOutState() : null;
            // Registering in slot 0 routes later changes of this observable to onFieldChange with
            // localFieldId 0; null is registered when no view model is set.
            updateRegistration(0, loggingOutState);
            // A missing view model or null state unboxes to false, which hides the bar; true gives
            // VISIBLE.
            isLoading = safeUnbox(loggingOutState != null ? loggingOutState.get() : null);
            if ((currentDirtyFlags & 7L) != 0L) {
                currentDirtyFlags |= isLoading ? 16L : 8L;
            }
            isVisible = isLoading ? View.VISIBLE : View.GONE;
        }
        if ((currentDirtyFlags & 7L) != 0L) {
            this.TypefacedTextViewbar.setVisibility(isVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with fieldId 0 raises bit 1 and returns true; other ids leave the flags
        // untouched.
        if (localFieldId == 0) {
            ObservableValue<?> field = (ObservableValue<?>) object;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }
}
