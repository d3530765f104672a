/*
 * Binds a home view model's loading flag into an included progress-bar layout inside a scroll
 * view. setItem and invalidateAll set dirty bits and request a rebind. executeBindings() reads the
 * loading field, registers it for change events, passes it to the included binding and then runs
 * that binding's own pass. invalidateAll(), hasPendingBindings() and setLifecycleOwner() each also
 * reach the included binding, so the two stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding.IncludedLayouts;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import app.resources4.HomeViewModel;

public final class ProgressScrollBinding extends LinearContentBinding {
    /**
     * Four bound views in all. Index 1, the frame layout, holds one include tagged progress_bar,
     * whose binding is placed at index 2.
     */
    public static final IncludedLayouts includeIds = new IncludedLayouts(4);
    public static final SparseIntArray viewIds;
    public long mDirtyFlags;
    public final OneFieldBindingBase progressBinding;

    static {
        includeIds.setIncludes(1, new String[]{"progress_bar"}, new int[]{2}, new int[]{2131558868});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Index 3 is the linear layout found by view id, which the super constructor receives.
        sparseIntArray.put(2131362284, 3);
    }

    public ProgressScrollBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 4, includeIds, viewIds));
    }

    // The child views are mapped once and handed on, so the super constructor can receive them
    private ProgressScrollBinding(View view, Object[] mapChildren) {
        super(null, view, (LinearLayout) mapChildren[3]);
        // All bits stay set until invalidateAll() below replaces them with bit 4, so hasPendingBindings() reports pending work
        // in between.
        this.mDirtyFlags = -1;
        ((ScrollView) mapChildren[0]).setTag(null);
        FrameLayout frameLayout = (FrameLayout) mapChildren[1];
        frameLayout.setTag(null);
        OneFieldBindingBase oneFieldBindingBase = (OneFieldBindingBase) mapChildren[2];
        this.progressBinding = oneFieldBindingBase;
        if (oneFieldBindingBase != null) {
            // The included binding is given this one as its container. The null check covers a map
            // with no binding at index 2.
            oneFieldBindingBase.containingBinding = this;
        }
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Only variable id 23 is accepted. It must match the id passed to notifyPropertyChanged() in setItem.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (23 != variableId) {
            return false;
        }
        setItem((HomeViewModel) variable);
        return true;
    }

    @Override
    public final void setItem(HomeViewModel baseModel) {
        this.mItem = baseModel;
        synchronized (this) {
            // Bit 2 marks a new item. Bit 1 comes from onFieldChange() and bit 4 from
            // invalidateAll().
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HomeViewModel baseViewModel = this.mItem;
        // Any of the three bits triggers the read. For example, after the loading field changes
        // the flags are 1, and 1 & 7 = 1.
        long changedFlags = flags & 7;
        ObservableField observableField = null;
        if (changedFlags != 0) {
            if (baseViewModel != null) {
                observableField = baseViewModel.getLoading();
            }
            // This runs even when the item is null, so registration slot 0 then holds null rather
            // than an earlier item's field.
            updateRegistration(0, observableField);
            if (observableField != null) {
                Boolean bool = (Boolean) observableField.get();
            }
        }
        if (changedFlags != 0) {
            // The included binding receives the field object itself, not the Boolean read from it.
            this.progressBinding.setObservableValue(observableField);
        }
        // Runs on every pass, even when none of this binding's bits were set, so pending work in
        // the included binding is carried out too.
        executeBindingsOn(this.progressBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        OneFieldBindingBase oneFieldBindingBase = this.progressBinding;
        // This binding's own flags are checked first. Only when they are clear does the included
        // binding decide the result.
        if (!oneFieldBindingBase.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the loading field passed to C in executeBindings(). Only change id 0 on it sets bit 1;
        // anything else returns false.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeProgressBinding((ObservableField) object, fieldId);
    }

    private boolean onChangeProgressBinding(ObservableField observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included binding gets the same lifecycle owner as this one.
        this.progressBinding.setLifecycleOwner(lifecycleOwner);
    }
}
