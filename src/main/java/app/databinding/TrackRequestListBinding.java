/*
 * Binds a ticket list screen, made of a refresh bar, an empty-state layout, a tab strip and a
 * pager, to a TicketListViewModel's observable fields. Each observable is registered in a numbered
 * local slot, and when one changes, onFieldChange() sets that slot's dirty bit. executeBindings()
 * then reads and clears the bits under the lock, re-registers and reads the affected observables,
 * and updates only the views that depend on them. The class also acts as the refresh handler,
 * asking the view model to fetch tickets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.viewpager.widget.ViewPager;

import app.binding.adapters.BindingAdapters;
import app.binding.callbacks.ActionDispatcher;
import app.binding.listeners.RefreshHandler;
import com.zalmevex.africa.selfcare.feature.helpandsupport.view.EmptyLayout;
import com.zalmevex.africa.selfcare.feature.helpandsupport.view.TrackRequestTab;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import helpandsupport.viewmodel.TicketListViewModel;

/**
 * Dirty bits: 1 isEmpty, 2 empty-state message, 4 error code, 8 error message, 16 refreshing, 32
 * view model, 64 full rebind. Bits 128 and 256 are set only inside executeBindings().
 */
public final class TrackRequestListBinding extends TrackRequestBinding implements RefreshHandler {

    /**
     * These are the ids for the tab strip and the pager, at indexes 3 and 4; the constructor
     * reaches the other mapped views by index.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(2131363116, 3);
        viewIdToIndex.put(2131363507, 4);
    }

    /**
     * The constructor's call to invalidateAll() replaces this -1 with 64.
     */
    public long dirtyFlags = -1L;

    public TrackRequestListBinding(View root) {
        // Maps the five views under root once, then hands the array to the private constructor.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 5, null, viewIdToIndex));
    }

    private TrackRequestListBinding(View root, Object[] views) {
        // Views 1, 3 and 4 go to the superclass as refresh bar, tab strip and pager, while view 2
        // is kept here as emptyLayout.
        super(null, root,
                (RefreshErrorProgressBar) views[1],
                (TrackRequestTab) views[3],
                (ViewPager) views[4]);
        // Tags on the mapped views are cleared once the views are held in fields.
        this.refreshBar.setTag(null);

        ConstraintLayout container = (ConstraintLayout) views[0];
        container.setTag(null);

        this.emptyLayout = (EmptyLayout) views[2];
        this.emptyLayout.setTag(null);

        setRootTag(root);
        // This must be assigned before invalidateAll(), because the rebind under bit 64 hands it to the
        // refresh bar.
        this.refreshListener = new ActionDispatcher(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 64 is in every mask executeBindings() tests, so every view is refreshed.
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration() calls in executeBindings(): 0 isEmpty, 1
        // empty-state message, 2 error code, 3 error message, 4 refreshing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsEmpty((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelEmptyStateMessage((androidx.databinding.ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelErrorCode((androidx.databinding.ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelErrorMessage((androidx.databinding.ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelRefreshing((androidx.databinding.ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelIsEmpty(ObservableBoolean emptyFlag, int fieldId) {
        // Only field id 0 marks the binding dirty; any other id returns false and leaves the flags
        // alone, and the four handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmptyStateMessage(androidx.databinding.ObservableField message, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelErrorCode(androidx.databinding.ObservableField errorCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelErrorMessage(androidx.databinding.ObservableField errorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRefreshing(androidx.databinding.ObservableField refreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = false;
        if (23 == variableId) {
            // Only id 23 is claimed, and a non-null value of another type throws
            // ClassCastException.
            setViewModel((TicketListViewModel) variable);
            handled = true;
        }
        return handled;
    }

    @Override
    public final void setViewModel(TicketListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 32 falls in masks 97, 112 and 126, so a new view model re-registers all its
            // observables and redraws every view. The refresh listener is the exception, because
            // only bit 64 attaches it.
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void onRefresh() {
        // Reading the field once into a local means a concurrent setViewModel() cannot swap it
        // between the null check and the call. With no view model, the refresh does nothing.
        TicketListViewModel current = viewModel;
        if (current != null) {
            current.fetchTickets();
        }
    }

    @Override
    public final void executeBindings() {
        long currentDirtyFlags;
        boolean isEmptyValue;
        boolean shouldShowMessage;
        boolean isLoading;
        boolean showRefreshBar;
        int errorType;
        Object message;

        synchronized (this) {
            // Copying and clearing in one locked step keeps a change that arrives mid-rebind as a
            // new dirty bit for the next pass.
            currentDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }

        TicketListViewModel viewModel = this.viewModel;

        if ((127L & currentDirtyFlags) != 0L) {
            // Mask 97 covers the isEmpty bit, a new view model or a full rebind.
            if ((97L & currentDirtyFlags) != 0L) {
                ObservableBoolean isEmpty = viewModel != null ? viewModel.isEmpty : null;
                // Re-registering before reading moves the slot-0 listener to the current view
                // model's isEmpty, or removes it when there is none, so a replaced view model
                // stops triggering rebinds.
                updateRegistration(0, isEmpty);
                // A missing view model or observable reads as not empty.
                isEmptyValue = isEmpty != null ? isEmpty.get() : false;
            } else {
                isEmptyValue = false;
            }

            // Mask 126 covers every bit except isEmpty. Any of them forces the error code, message
            // and refreshing state to be re-read together, because updateErrorState() takes all
            // three.
            long stateFlags = currentDirtyFlags & 126L;
            if (stateFlags != 0L) {
                androidx.databinding.ObservableField errorCodeObservable;
                androidx.databinding.ObservableField messageObservable;
                androidx.databinding.ObservableField refreshingObservable;
                if (viewModel != null) {
                    errorCodeObservable = viewModel.errorCode;
                    messageObservable = viewModel.errorMessage;
                    refreshingObservable = viewModel.refreshing;
                } else {
                    errorCodeObservable = null;
                    messageObservable = null;
                    refreshingObservable = null;
                }

                updateRegistration(2, errorCodeObservable);
                updateRegistration(3, messageObservable);
                updateRegistration(4, refreshingObservable);

                // A value of another type in errorCode or refreshing throws ClassCastException at
                // these casts, while null unboxes to 0 and false.
                Integer errorCode = errorCodeObservable != null ? (Integer) errorCodeObservable.get() : null;
                message = messageObservable != null ? messageObservable.get() : null;
                Boolean refreshing = refreshingObservable != null ? (Boolean) refreshingObservable.get() : null;

                errorType = androidx.databinding.ViewDataBinding.safeUnbox(errorCode);
                // An error message equal to the empty string switches the shown text to the
                // empty-state message. A null or non-empty message is passed on as it is.
                shouldShowMessage = "".equals(message);
                isLoading = androidx.databinding.ViewDataBinding.safeUnbox(refreshing);

                // 0x100 pulls in the empty state message, 0x80 keeps the error message
                if (stateFlags != 0L) {
                    if (shouldShowMessage) {
                        currentDirtyFlags |= 256L;
                    } else {
                        currentDirtyFlags |= 128L;
                    }
                }

                // The refresh bar is shown only while not loading. For example, refreshing true
                // gives isLoading true and passes false to setVisibleOrGone().
                showRefreshBar = (currentDirtyFlags & 112L) != 0L ? !isLoading : false;
            } else {
                message = null;
                errorType = 0;
                shouldShowMessage = false;
                isLoading = false;
                showRefreshBar = false;
            }
        } else {
            message = null;
            errorType = 0;
            shouldShowMessage = false;
            isEmptyValue = false;
            isLoading = false;
            showRefreshBar = false;
        }

        Object emptyStateMessage;
        // Slot 1 is re-registered and read only on a pass where bit 256 was chosen above.
        if ((256L & currentDirtyFlags) != 0L) {
            androidx.databinding.ObservableField emptyStateObservable = viewModel != null ? viewModel.getEmptyStateMessage() : null;
            updateRegistration(1, emptyStateObservable);
            emptyStateMessage = emptyStateObservable != null ? emptyStateObservable.get() : null;
        } else {
            emptyStateMessage = null;
        }

        long messageFlags = 126L & currentDirtyFlags;
        // For example, an error message of "" with an empty-state message present sets bit 256,
        // and the empty-state message is displayed. An error message holding text sets bit 128,
        // and that text is displayed.
        Object displayedMessage = messageFlags != 0L ? (shouldShowMessage ? emptyStateMessage : message) : null;

        if ((64L & currentDirtyFlags) != 0L) {
            // Attaching the listener only under bit 64 sets it once per full rebind instead of on
            // every data change.
            this.refreshBar.setRefreshListener(this.refreshListener);
        }

        if ((112L & currentDirtyFlags) != 0L) {
            BindingAdapters.setVisibleOrGone(this.refreshBar, showRefreshBar);
        }

        if (messageFlags != 0L) {
            // The error state receives the chosen message, the unboxed error code, a constant true
            // and the loading flag.
            BindingAdapters.updateErrorState(this.refreshBar, displayedMessage, errorType, true, isLoading);
        }

        if ((97L & currentDirtyFlags) != 0L) {
            // The empty layout's visibility follows isEmpty directly.
            BindingAdapters.setVisibleOrGone(this.emptyLayout, isEmptyValue);
        }
    }

    public final EmptyLayout emptyLayout;
    /**
     * Built in the constructor before the first rebind, and passed to the refresh bar only under
     * bit 64.
     */
    public final ActionDispatcher refreshListener;
}
