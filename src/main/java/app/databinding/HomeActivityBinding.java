/*
 * Binds the home screen layout to a NewHomeActivityViewModel and manages an included network
 * status layout. The model's home-enabled value controls whether bottom navigation is visible, and
 * the same model is handed on to the included binding. Dirty bits are set under the lock by
 * setViewModel, field callbacks and invalidateAll. executeBindings consumes them and then always
 * runs the included layout's bindings. Invalidation, pending-work checks and the lifecycle owner
 * are all forwarded to the included binding as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import app.binding.adapters.BindingAdapters;
import binding.ObservableValue;
import androidx.databinding.ViewDataBinding.IncludedLayouts;

import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.NewHomeActivityViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class HomeActivityBinding extends HomeBindingBase {

    /**
     * Describes the layouts included into this one. Slot 1, the LinearLayoutCompat, includes
     * network_status_layout, whose binding lands at index 3 of the mapped array.
     */
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(6);

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit 1 is the home-enabled field, 2 a new view model and 4 a full rebind. The constructor's
     * invalidateAll overwrites the initial all-ones value with 4.
     */
    public long mDirtyFlags = -1L;

    public final ItemTitleBinding networkStatusLayout;

    static {
        includedLayouts.setIncludes(1, new String[]{"network_status_layout"}, new int[]{3}, new int[]{R.layout.network_status_layout});
        // These two views carry no bound expressions. They are mapped to indices 4 and 5 only so
        // the constructor can fetch them by index.
        sViewsWithIds.put(R.id.content_nav_host, 4);
        sViewsWithIds.put(R.id.host_de, 5);
    }

    public HomeActivityBinding(View view) {
        this(view, mapBindings(view, 6, includedLayouts, sViewsWithIds));
    }

    private HomeActivityBinding(View view, Object[] bindings) {
        // The bottom navigation at index 2 goes to the base class, which exposes it as
        // bottomNavigation for the visibility binding below.
        super(null, view, (BottomNavigationView) bindings[2]);
        FragmentContainerView fragmentContainerView = (FragmentContainerView) bindings[5];
        FrameLayout frameLayout = (FrameLayout) bindings[4];
        bottomNavigation.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        ((LinearLayoutCompat) bindings[1]).setTag(null);
        networkStatusLayout = (ItemTitleBinding) bindings[3];
        if (networkStatusLayout != null) {
            // Records this binding as the parent of the included one.
            networkStatusLayout.containingBinding = this;
        }
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 23 is handled here. Every other id returns false.
        if (23 != variableId) {
            return false;
        }
        setViewModel((NewHomeActivityViewModel) variable);
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        Boolean isHomeEnabled = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NewHomeActivityViewModel viewModel = this.viewModel;
        // Mask 7 covers all three bits. For example, a home-enabled change (bit 1) passes mask 7
        // but not mask 6, so visibility updates without handing the model to the included layout
        // again.
        if ((dirtyFlags & 7) != 0) {
            ObservableValue isHomeEnabledField = viewModel != null ? viewModel.isHomeEnabled() : null;
            updateRegistration(0, isHomeEnabledField);
            if (isHomeEnabledField != null) {
                // isHomeEnabled stays null when there is no model or no field, and that null is
                // passed straight to setVisibleOrGone.
                isHomeEnabled = (Boolean) isHomeEnabledField.get();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            BindingAdapters.setVisibleOrGone(bottomNavigation, isHomeEnabled);
        }
        if ((dirtyFlags & 6) != 0) {
            // A new model or a full rebind passes the same view model into the included binding.
            networkStatusLayout.setViewModel(viewModel);
        }
        // Runs on every pass, after the included layout may have received a new model, so its own
        // pending bindings are flushed in the same frame.
        executeBindingsOn(networkStatusLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding or the included layout still has dirty flags.
        if (this.networkStatusLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // Invalidates the included layout too, so a full rebind refreshes both bindings.
        this.networkStatusLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelIsHomeEnabled((ObservableValue) object, fieldId);
    }

    private boolean onChangeViewModelIsHomeEnabled(ObservableValue field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Marks bit 1, which only mask 7 covers. The included layout is therefore not
            // re-handed the model.
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void setViewModel(NewHomeActivityViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 falls in both masks 7 and 6, so a new model updates visibility and the
            // included layout together.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same lifecycle owner to the included binding so that both bindings observe
        // under it.
        this.networkStatusLayout.setLifecycleOwner(lifecycleOwner);
    }
}
