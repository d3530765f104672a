/*
 * Binds a ManageAccountFragmentViewModel's item list to a recycler view, and passes the view model
 * to an included progress layout binding. The list is observed in slot 0, with dirty bit 0x1.
 * setViewModel sets 0x2 and invalidateAll sets 0x4. executeBindings rebinds the recycler for any
 * of these bits, but updates the overlay's view model only for 0x2 or 0x4. It then runs the
 * overlay's own pending bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableList;
import com.zalmevex.africa.selfcare.presentation.manage_account.viewmodels.ManageAccountFragmentViewModel;
import de.LiveDataHolder;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import app.binding.recycler.RecyclerBindingAdapters;

public final class ManageAccountFragmentBinding extends ManageAccountBinding
{

    /**
     * Sized to the 3 view slots that mapBindings fills.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    
    // variables
    public long mDirtyFlags = -1L;
    // Views
    public final ProgressLayoutBinding progressLayout;

    static {
        // Places one layout tagged "progress_layout" at slot 2 under root slot 0; the constructor
        // casts it to ProgressLayoutBinding.
        sIncludes.setIncludes(0, new String[]{"progress_layout"}, new int[]{2}, new int[]{2131558869});
    }

    public ManageAccountFragmentBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 3, sIncludes, null));
    }

    private ManageAccountFragmentBinding(View root, Object[] objs) {
        // Slot 1 goes to the superclass as recyclerView, and slot 0 is the root FrameLayout.
        super(null, root, (RecyclerView) objs[1]);
        ((FrameLayout) objs[0]).setTag(null);
        // Links the included binding back to this one as its container.
        this.progressLayout = (ProgressLayoutBinding) objs[2];
        if (progressLayout != null) {
            progressLayout.containingBinding = this;
        }
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets the bits to 0x4, which is in both masks, so the first pass binds both the list and
        // the overlay.
        invalidateAll();
    }

    @Override
    public final boolean setVariable (int variableId, Object variable) {
        boolean variableSet = true;
        if (23 == variableId) {
            setViewModel((ManageAccountFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(ManageAccountFragmentViewModel viewModel) {
        // Bit 0x2 makes executeBindings fetch the new view model's list and item binding, and hand
        // it to the overlay.
        this.viewModel = viewModel;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ManageAccountFragmentViewModel viewModel = this.viewModel;
        // 0x7 is all three bits, so any list change, view model change or invalidation rebinds the
        // recycler.
        long recyclerFlags = dirtyFlags & 0x7L;
        androidx.databinding.ObservableArrayList dataStoreBinder = null;
        LiveDataHolder extraBinderBinder = null;
        if (recyclerFlags != 0) {
            if (viewModel != null) {
                extraBinderBinder = viewModel.getItemBinding();
                // If there is no view model, both values stay null, and registering null drops the
                // old list observer.
                dataStoreBinder = viewModel.getItems();
            } else {
                extraBinderBinder = null;
            }
            updateRegistration(0, dataStoreBinder);
        } else {
            dataStoreBinder = null;
        }
        // 0x6 leaves out the list bit, so a change to the list's contents does not pass the view
        // model to the overlay again.
        if ((dirtyFlags & 0x6L) != 0) {
            this.progressLayout.setViewModel(viewModel);
        }
        if (recyclerFlags != 0) {
            RecyclerBindingAdapters.bindItems(this.recyclerView, extraBinderBinder, dataStoreBinder);
        }
        // Runs the overlay's pending bindings inside this pass.
        executeBindingsOn(this.progressLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns 0x4 and discards any single bits already set, then invalidates the overlay
            // too.
            mDirtyFlags = 0x4L;
        }
        progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataStoreChange((ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onDataStoreChange(ObservableList ObservableList, int fieldId) {
        // Only field id 0 sets the list bit; other field ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the lifecycle owner to the included progress layout.
        super.setLifecycleOwner(lifecycleOwner);
        progressLayout.setLifecycleOwner(lifecycleOwner);
    }
}
