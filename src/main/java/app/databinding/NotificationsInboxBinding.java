/*
 * Keeps the notifications inbox in step with a NotificationsViewModel. The initial-loading flag,
 * the refreshing flag and the notification list are each observed on their own slot, and a change
 * on one sets its bit, so the next executeBindings redraws only the views that depend on it. The
 * refreshing flag toggles one container against the list and a text view, and the loading flag
 * toggles a second text view. The list and its holder go to the RecyclerView adapter. Three click
 * callbacks route back through onClick to the view model, and the progress include gets its view
 * model, lifecycle owner and invalidation from here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import app.binding.recycler.RecyclerBindingAdapters;
import callback.ClickListener;
import callback.OnClickHandler;
import com.zalmevex.africa.selfcare.feature.notifications_inbox.viewmodels.NotificationsViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import de.LiveDataHolder;

/**
 * Binds NotificationsViewModel to the inbox screen. Bits in mDirtyFlags: 1 isInitialLoading, 2
 * notificationCache, 4 isRefreshing, 8 view model replaced, 16 full rebind from invalidateAll(). Every mask
 * tested in executeBindings() includes 8 and 16, so a new view model or a rebind refreshes every view.
 */
public final class NotificationsInboxBinding extends NotificationsBinding implements OnClickHandler {

    /**
     * The root view (index 0) contains progress_layout, which fills slot 6.
     */
    public static final IncludedLayouts includedLayouts;

    /**
     * Views that have ids but no binding expressions, in slots 7 to 9. None of them is passed to a
     * field.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Binding of the progress include. It receives the view model when bit 8 or 16 is set.
     */
    public final BaseViewModelBinding mboundView01;

    public final ClickListener mCallback52;

    public final ClickListener mCallback53;
    public final ClickListener mCallback54;

    public long mDirtyFlags;

    /**
     * Container that is VISIBLE while isRefreshing is true and GONE otherwise.
     */
    public final ConstraintLayout mboundView3;

    static {
        // Ten slots, matching the count given to mapBindings.
        IncludedLayouts includes = new IncludedLayouts(10);
        includedLayouts = includes;
        includes.setIncludes(0, new String[]{"progress_layout"}, new int[]{6}, new int[]{2131558869});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362562, 7);
        sparseIntArray.put(2131363249, 8);
        sparseIntArray.put(2131363247, 9);
    }

    public NotificationsInboxBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 10, includedLayouts, viewsWithIds));
    }

    // Takes the views already mapped from the layout.
    private NotificationsInboxBinding(View view, Object[] bindings) {
        // Slots 2 to 5 go to the parent's fields. Slot 1 is kept here as mboundView3, and slot 0
        // is the root.
        super(null, view, (TypefacedButton) bindings[2], (RecyclerView) bindings[5], (TypefacedTextView) bindings[3], (TypefacedTextView) bindings[4]);
        // All bits are set here until invalidateAll() at the end of the constructor replaces the value with
        // 16. Every mask contains 16, so the first pass still runs every branch.
        this.mDirtyFlags = -1L;
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView01 = (BaseViewModelBinding) bindings[6];
        if (this.mboundView01 != null) {
            // containingBinding routes the include's rebind requests through this binding.
            this.mboundView01.containingBinding = this;
        }
        this.mboundView3 = (ConstraintLayout) bindings[1];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        setRootTag(view);
        // Callback ids as routed in onClickCallback: 1 is attached to button, 2 to textView1, 3
        // to textView2.
        this.mCallback53 = new ClickListener(this, 2);
        this.mCallback54 = new ClickListener(this, 3);
        this.mCallback52 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (23 != variableId) {
            return false;
        }
        setViewModel((NotificationsViewModel) variable);
        return true;
    }

    @Override // app.databinding.NotificationsBinding
    public final void setViewModel(NotificationsViewModel notificationsViewModel) {
        // Bit 8 is in every mask, so a new model refreshes all views and the include.
        this.viewModel = notificationsViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override // callback.OnClickHandler
    public final void onClick(int sourceId, View view) {
        // Each id calls setValue(null) on a different holder of the view model: 1 navigation
        // events, 2 errorMessage2, 3 notifications. With no view model, a click does nothing.
        if (sourceId == 1) {
            NotificationsViewModel notificationsViewModel = this.viewModel;
            if (notificationsViewModel != null) {
                notificationsViewModel.getNavigationEvents4().setValue(null);
                return;
            }
            return;
        }
        if (sourceId == 2) {
            NotificationsViewModel notificationsViewModel = this.viewModel;
            if (notificationsViewModel != null) {
                notificationsViewModel.getErrorMessage2().setValue(null);
                return;
            }
            return;
        }
        if (sourceId == 3) {
            NotificationsViewModel notificationsViewModel = this.viewModel;
            if (notificationsViewModel != null) {
                notificationsViewModel.getNotifications().setValue(null);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so changes reported mid-pass are
            // kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NotificationsViewModel notificationsViewModel = this.viewModel;
        LiveDataHolder liveDataHolder;
        androidx.databinding.ObservableArrayList observableList;
        int contentVisibility;
        int errorVisibility;
        int refreshingVisibility;
        // 31 covers all five bits. Each later write needs one of these bits, so the defaults in
        // the else branch are never applied.
        if ((dirtyFlags & 31) != 0) {
            long loadingFlags = dirtyFlags & 25;
            if (loadingFlags != 0) {
                // isInitialLoading is observed on slot 0. safeUnbox turns a null value or a
                // missing field into false, which leaves textView2 GONE.
                androidx.databinding.ObservableField observableField = notificationsViewModel != null ? notificationsViewModel.isInitialLoading() : null;
                updateRegistration(0, observableField);
                boolean initialLoading = androidx.databinding.ViewDataBinding.safeUnbox(observableField != null ? (Boolean) observableField.get() : null);
                if (loadingFlags != 0) {
                    dirtyFlags |= initialLoading ? 256L : 128L;
                }
                // textView2 is VISIBLE (0) while initial loading is true and GONE (8) otherwise.
                errorVisibility = initialLoading ? View.VISIBLE : View.GONE;
            } else {
                // This is a placeholder only. The write to textView2 is guarded by the same mask 25,
                // so this 0 is never applied.
                errorVisibility = 0;
            }
            if ((dirtyFlags & 26) != 0) {
                // The list is observed on slot 1 but the args holder is not, so a new holder alone
                // does not trigger a rebind.
                liveDataHolder = notificationsViewModel != null ? notificationsViewModel.getArgsBinding() : null;
                observableList = notificationsViewModel != null ? notificationsViewModel.getNotificationCache() : null;
                updateRegistration(1, observableList);
            } else {
                liveDataHolder = null;
                observableList = null;
            }
            // Mask 28 = 16|8|4. mboundView3 takes the refreshing visibility, and recyclerView
            // and textView1 take the opposite one. Refreshing true gives 0 and 8, and false gives 8
            // and 0, so the two groups never show at once.
            long refreshingFlags = dirtyFlags & 28;
            if (refreshingFlags != 0) {
                androidx.databinding.ObservableField refreshingField = notificationsViewModel != null ? notificationsViewModel.isRefreshing() : null;
                updateRegistration(2, refreshingField);
                // With no view model, refreshing is false: recyclerView and textView1 become
                // VISIBLE and mboundView3 GONE.
                boolean refreshing = androidx.databinding.ViewDataBinding.safeUnbox(refreshingField != null ? (Boolean) refreshingField.get() : null);
                boolean notRefreshing = !refreshing;
                if (refreshingFlags != 0) {
                    dirtyFlags |= notRefreshing ? 64L : 32L;
                }
                if ((dirtyFlags & 28) != 0) {
                    dirtyFlags |= refreshing ? 1024L : 512L;
                }
                contentVisibility = notRefreshing ? View.VISIBLE : View.GONE;
                refreshingVisibility = refreshing ? View.VISIBLE : View.GONE;
            } else {
                refreshingVisibility = 0;
                contentVisibility = 0;
            }
        } else {
            refreshingVisibility = 0;
            contentVisibility = 0;
            errorVisibility = 0;
            liveDataHolder = null;
            observableList = null;
        }
        // Bit 16 is set only by invalidateAll(), so the click listeners are attached once per full rebind and
        // not on each data change.
        if ((16 & dirtyFlags) != 0) {
            BindingAdapters.setClickListenerThrottled(this.button, this.mCallback52);
            BindingAdapters.setClickListenerThrottled(this.textView1, this.mCallback53);
            BindingAdapters.setClickListenerThrottled(this.textView2, this.mCallback54);
        }
        // The include gets the view model only when it is replaced or on a full rebind.
        if ((dirtyFlags & 24) != 0) {
            this.mboundView01.setViewModel(notificationsViewModel);
        }
        if ((dirtyFlags & 28) != 0) {
            this.mboundView3.setVisibility(refreshingVisibility);
            this.recyclerView.setVisibility(contentVisibility);
            this.textView1.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 26) != 0) {
            // bindItems receives both the holder and the list. It runs on a list change (bit 2) as
            // well as on a replacement or rebind.
            RecyclerBindingAdapters.bindItems(this.recyclerView, liveDataHolder, observableList);
        }
        if ((dirtyFlags & 25) != 0) {
            // Runs on bit 1, 8 or 16, with the value worked out under the same mask 25.
            this.textView2.setVisibility(errorVisibility);
        }
        executeBindingsOn(this.mboundView01);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own flags first, then the include's pending work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. Pending bits are replaced by 16, which every mask
            // in executeBindings() already covers.
            this.mDirtyFlags = 16L;
        }
        // The include is invalidated too, so a full rebind reaches its views.
        this.mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 initial loading, 1 notification list, 2 refreshing. A true result makes the
        // framework request a rebind.
        if (localFieldId == 0) {
            return mObserveIsInitialLoading((androidx.databinding.ObservableField) object, fieldId);
        }
        if (localFieldId == 1) {
            return mObserveNotifications((androidx.databinding.ObservableList) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return mObserveIsRefreshing((androidx.databinding.ObservableField) object, fieldId);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    private boolean mObserveIsInitialLoading(androidx.databinding.ObservableField observableField, int i) {
        // ObservableField.set reports field id 0. Other ids are ignored and request no rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean mObserveNotifications(androidx.databinding.ObservableList observableList, int i) {
        // List changes arrive with field id 0, so any add, remove or item change in the list sets
        // bit 2.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean mObserveIsRefreshing(androidx.databinding.ObservableField observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }
}
