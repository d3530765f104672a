/*
 * Binds a ticket detail view model to a screen made of a refresh/error bar, an empty layout and a
 * list. Each observable the view model exposes holds a registration slot. onFieldChange turns a
 * change in a slot into a dirty bit, and executeBindings later snapshots the bits, re-reads only
 * what they cover, re-registers those observables and writes the affected views. The dirty bits
 * are shared by every method and guarded by the instance lock. The constructor must create
 * refreshCallback before its closing invalidateAll, because the first full pass attaches that
 * callback to the refresh bar.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import app.binding.callbacks.ActionDispatcher;
import app.binding.recycler.RecyclerBindingAdapters;
import androidx.databinding.ViewDataBinding;
import binding.ObservableList;
import binding.ObservableValue;
import de.LiveDataHolder;
import com.zalmevex.africa.selfcare.feature.helpandsupport.view.EmptyLayout;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import helpandsupport.viewmodel.TicketDetailViewModel;
import refresh.OnRefreshListener;

public final class RefreshListBinding2 extends ViewDataBinding implements OnRefreshListener {

    public TicketDetailViewModel viewModel;
    public final RefreshErrorProgressBar refreshBar;
    public final RecyclerView itemsList;
    /**
     * Bits 0x1 to 0x20 mark changes in slots 0 to 5: loading flag, fallback message, footer count,
     * footer text, footer visibility and comments list. Bit 0x40 marks a new view model and 0x80 a
     * full invalidation. Bits 0x100 and 0x200 are only ever set on the local copy inside
     * executeBindings, to choose between footer text and fallback message.
     */
    public long dirtyFlags;
    public final EmptyLayout emptyLayout;
    public final ActionDispatcher refreshCallback;

    public RefreshListBinding2(View root) {
        // Four views are mapped: index 0 is the root ConstraintLayout, 1 the list, 2 the refresh
        // bar and 3 the empty layout.
        this(root, ViewDataBinding.mapBindings(root, 4, null, null));
    }
    private RefreshListBinding2(View root, Object[] bindings) {
        // Six matches the registration slots 0 through 5 used by updateRegistration and
        // onFieldChange.
        super(6, root, null);
        this.refreshBar = (RefreshErrorProgressBar) bindings[2];
        this.itemsList = (RecyclerView) bindings[1];
        // Overwritten by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1L;
        // The tags are cleared once mapBindings has read them, so the views do not keep them.
        this.refreshBar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.emptyLayout = (EmptyLayout) bindings[3];
        this.emptyLayout.setTag(null);
        this.itemsList.setTag(null);

        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Created before invalidateAll, because the first full pass hands it to the refresh bar.
        this.refreshCallback = new ActionDispatcher(this, 1);
        invalidateAll();
    }
    @Override
    public final boolean setVariableInternal(int variableId, Object variable) {
        boolean variableSet;
        if (23 == variableId) {
            setViewModel((TicketDetailViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    public final void setViewModel(TicketDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x40 is part of every view-model-derived mask (0xc1, 0xde, 0xd0 and 0xe0). A new
            // view model therefore re-reads and re-registers every observable on the next pass.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each registration slot to the handler that owns its dirty bit. An unknown slot
        // changes nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelFallbackMessage((ObservableValue) object, fieldId);
            case 2 :
                return onChangeViewModelFooterCount((ObservableValue) object, fieldId);
            case 3 :
                return onChangeViewModelFooterText((ObservableValue) object, fieldId);
            case 4 :
                return onChangeViewModelFooterVisibility((ObservableValue) object, fieldId);
            case 5 :
                return onChangeViewModelComments((ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(ObservableBoolean ViewModelIsLoading, int fieldId) {
        // Only a whole-object change, field id 0, marks the bit and reports a change. The five
        // handlers below follow the same pattern with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeViewModelFallbackMessage(ObservableValue ViewModelFallbackMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeViewModelFooterCount(ObservableValue ViewModelFooterCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeViewModelFooterText(ObservableValue ViewModelFooterText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeViewModelFooterVisibility(ObservableValue ViewModelFooterVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeViewModelComments(ObservableList ViewModelComments, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public final void onRefresh() {
        TicketDetailViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.fetchTicketDetail();
        }
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock. A change arriving mid-pass then sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TicketDetailViewModel viewModel = this.viewModel;
        boolean viewModelIsLoadingGet = false;
        boolean hasError = false;
        boolean showRefreshBar = false;
        int footerCountValue = 0;
        boolean isMessageEmpty = false;
        Object footerTextValue = null;
        LiveDataHolder viewModelWalletCurrencyBinding = null;
        ObservableList viewModelComments = null;

        // When no change bit is set, re-reading is skipped and the locals keep their defaults.
        // Every view write below is gated by a mask that is also clear in that case.
        if ((dirtyFlags & 0xffL) != 0L) {
            // Mask 0xc1 is invalidate | view model | loading flag.
            if ((dirtyFlags & 0xc1L) != 0L) {
                ObservableBoolean viewModelIsLoading = viewModel != null ? viewModel.isLoading : null;
                updateRegistration(0, viewModelIsLoading);
                if (viewModelIsLoading != null) {
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
            }
            // Mask 0xde covers invalidate, view model and all four footer-related slots, fallback
            // message included. A fallback change alone therefore re-enters this block and
            // re-chooses the message.
            long errorFlags = dirtyFlags & 0xdeL;
            if (errorFlags != 0L) {
                ObservableValue viewModelFooterCount = null;
                ObservableValue viewModelFooterText = null;
                ObservableValue viewModelFooterVisibility = null;
                if (viewModel != null) {
                    viewModelFooterCount = viewModel.footerCount;
                    viewModelFooterText = viewModel.footerText;
                    viewModelFooterVisibility = viewModel.footerVisibility;
                }
                updateRegistration(2, viewModelFooterCount);
                updateRegistration(3, viewModelFooterText);
                updateRegistration(4, viewModelFooterVisibility);
                // A null holder or null value becomes a count of 0 and a visibility of false once
                // passed through safeUnbox below.
                Integer footerCount = viewModelFooterCount != null ? (Integer) viewModelFooterCount.value : null;
                if (viewModelFooterText != null) {
                    footerTextValue = viewModelFooterText.value;
                }
                Boolean footerVisibility = viewModelFooterVisibility != null ? (Boolean) viewModelFooterVisibility.value : null;
                footerCountValue = ViewDataBinding.safeUnbox(footerCount);
                // Example: with footer text "", isMessageEmpty is true, so bit 0x200 is set and
                // the fallback message becomes the error message. With footer text "Timeout", bit
                // 0x100 is set instead, the fallback slot is not read, and "Timeout" is shown.
                isMessageEmpty = "".equals(footerTextValue);
                hasError = ViewDataBinding.safeUnbox(footerVisibility);
                // 0x200 makes the fallback message be read and shown instead of an empty one
                if (errorFlags != 0L) {
                    if (isMessageEmpty) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // The refresh bar shows only when there is no error. The false default never
                // reaches the view, because the write below is gated by the same 0xd0 mask.
                showRefreshBar = (dirtyFlags & 0xd0L) != 0L ? !hasError : false;
            }
            // Mask 0xe0 is invalidate | view model | comments. walletCurrencyBinding is read here
            // but not registered, so only the comments list can trigger this block on its own.
            if ((dirtyFlags & 0xe0L) != 0L) {
                if (viewModel != null) {
                    viewModelWalletCurrencyBinding = viewModel.walletCurrencyBinding;
                    viewModelComments = viewModel.commentsField;
                }
                updateRegistration(5, viewModelComments);
            }
        }
        Object fallbackMessage = null;
        if ((dirtyFlags & 0x200L) != 0L) {
            // This is reached only when the footer text is empty. Otherwise slot 1 keeps its
            // earlier registration and the fallback value is not read.
            ObservableValue viewModelFallbackMessage = viewModel != null ? viewModel.getFallbackMessage() : null;
            updateRegistration(1, viewModelFallbackMessage);
            if (viewModelFallbackMessage != null) {
                fallbackMessage = viewModelFallbackMessage.value;
            }
        }
        long errorFlags = 0xdeL & dirtyFlags;
        // Outside the error mask the message stays null, but it is only used under that same mask
        // below.
        Object errorMessage = errorFlags != 0L ? (isMessageEmpty ? fallbackMessage : footerTextValue) : null;
        if ((dirtyFlags & 0x80L) != 0L) {
            // Bit 0x80 is set only by invalidateAll. The listener is therefore attached on the
            // constructor's first pass and after each full invalidation, not on view model
            // changes.
            this.refreshBar.setRefreshListener(this.refreshCallback);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.refreshBar, showRefreshBar);
        }
        if (errorFlags != 0L) {
            // The chosen message, footer count and error flag are applied together, so any
            // footer-related change refreshes the whole error state.
            BindingAdapters.updateErrorState(this.refreshBar, errorMessage, footerCountValue, true, hasError);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            // The empty layout's visibility follows the loading flag directly.
            BindingAdapters.setVisibleOrGone(this.emptyLayout, viewModelIsLoadingGet);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            // The list is rebound from the comments list together with the view model's
            // walletCurrencyBinding. Both are null while no view model is set.
            RecyclerBindingAdapters.bindItems(this.itemsList, viewModelWalletCurrencyBinding, viewModelComments);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a lone 0x80 from invalidateAll, means a pass is pending.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing is enough here. Bit 0x80 lies in every mask, so the next
            // pass redoes every read and write regardless.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }
}
