/*
 * Connects a single RecyclerView to an ActionButtonScreen. setVariable with id 23, or
 * setViewModel, stores the screen and marks it dirty. executeBindings later hands the screen's row
 * layout holder and entry list to RecyclerBindingAdapters.bindItems. No observable fields are
 * watched, so only a new view model or invalidateAll leads to a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.actionbutton.ActionButtonScreen;
import app.binding.recycler.RecyclerBindingAdapters;

/**
 * Completes RecyclerBinding for recycler, the "more" menu's listing (SecurityQuestionFragment):
 * the list shows the view model's entries (viewState) in its item layout (binding); the adapter
 * follows the list as it changes.
 */
public final class RecyclerBindingImpl extends RecyclerBinding {

    /**
     * Bit 0x1 marks a new view model and 0x2 a full rebind; starting at -1 keeps every bit set
     * until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public RecyclerBindingImpl(View root) {
        this(root, mapBindings(root, 1, null, null));
    }

    private RecyclerBindingImpl(View root, Object[] bindings) {
        super(null, root, (RecyclerView) bindings[0]);
        listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(ActionButtonScreen viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (23 == variableId) {
            setViewModel((ActionButtonScreen) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ActionButtonScreen viewModel = this.viewModel;
        // Mask 3 fires on either bit; with a null view model nothing is handed to the list.
        if ((flags & 3L) != 0L && viewModel != null) {
            RecyclerBindingAdapters.bindItems(listView, viewModel.getBinding(), viewModel.getViewState());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, since bit 0x2 alone already selects the only binding.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
