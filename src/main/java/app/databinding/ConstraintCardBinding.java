/*
 * A data binding for a layout with a constraint layout and a divider that binds no views of its
 * own. Its only state is a dirty-flag word, which invalidateAll() sets and executeBindings()
 * clears without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.auth.flow.SignupFormViewModel;

public final class ConstraintCardBinding extends ConstraintContentBinding {
    /**
     * Maps two view ids to the binding's child indexes 1 and 2. The ids are used as given.
     */
    public static final SparseIntArray sparseIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sparseIds.put(2131363209, 1);
        sparseIds.put(2131362412, 2);
    }

    public ConstraintCardBinding(Object bindingComponent, View root, ConstraintLayout constraintLayout, View divider) {
        super(bindingComponent, root, constraintLayout, divider);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Bit 2 is the only bit this binding ever sets. hasPendingBindings() reports pending work until executeBindings() clears it.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true only for variable id 23 and false for any other id. For id 23, a non-null
        // value of another type fails the cast with ClassCastException.
        if (23 == variableId) {
            SignupFormViewModel signupFormViewModel = (SignupFormViewModel) variable;
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
