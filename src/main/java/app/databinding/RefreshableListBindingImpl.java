/*
 * setViewModel stores a PaymentTimerViewModel, and executeBindings reads three of its observables,
 * registering each in its own slot. A later change to one of them reaches onFieldChange, sets that
 * slot's bit and schedules a rebind of only the view that depends on it. The view-model and
 * full-rebind bits are part of all three masks, so either of them refreshes everything.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import app.addmoney.flow.PaymentTimerViewModel;
import app.binding.adapters.BindingAdapters;
import app.binding.recycler.RecyclerBindingAdapters;
import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import de.LiveDataHolder;

/**
 * Binds refreshable_list, the pending-transaction screen (ProcessingFragment): the processing label
 * (the view model's processing observable; while nothing fills it, the app's "Processing payment"),
 * the countdown to the status request (timerText) and the pending transaction's rows
 * (pendingTransactions, each a pending_detail_row through viewBinder). Bits 0x1 to 0x4 follow
 * observed slots 0 to 2, 0x8 is the view model and 0x10 a full rebind.
 */
public final class RefreshableListBindingImpl extends RefreshableListBinding {

    /**
     * Starts at -1 so that every block runs on the first executeBindings, whatever was set before.
     */
    public long mDirtyFlags = -1L;

    public RefreshableListBindingImpl(View root) {
        this(root, mapBindings(root, 6, null, null));
    }

    private RefreshableListBindingImpl(View root, Object[] objs) {
        super(null, root, (RefreshErrorProgressBar) objs[1], (RecyclerView) objs[2], (TypefacedTextView) objs[3],
                (TypefacedTextView) objs[4], (TypefacedTextView) objs[5]);
        ((FrameLayout) objs[0]).setTag(null);
        // The tags that mapBindings used to locate these views are cleared once the views are
        // found.
        this.refreshBar.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyText.setTag(null);
        this.titleText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (23 == variableId) {
            setViewModel((PaymentTimerViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(PaymentTimerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentTimerViewModel viewModel = this.viewModel;
        // 0x19 is slot 0 (timer) plus 0x8 and 0x10. A new view model re-registers slot 0 on its
        // timer field; a null view model registers null, so the footer is given null text.
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableField<String> timerText = viewModel != null ? viewModel.getTimerText() : null;
            updateRegistration(0, timerText);
            BindingAdapters.setTextWithRequiredMark(this.footerText, timerText != null ? timerText.get() : null, null);
        }
        // 0x1a pairs slot 1 with the view-model and full-rebind bits.
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableField<String> processing = viewModel != null ? viewModel.getProcessingObservable() : null;
            updateRegistration(1, processing);
            String label = processing != null ? processing.get() : null;
            // A null or empty label falls back to the string resource, so a view model with no
            // value yet still shows a title.
            if (label == null || label.isEmpty()) {
                label = this.titleText.getResources().getString(R.string.processing_payment);
            }
            BindingAdapters.setTextWithRequiredMark(this.titleText, label, null);
        }
        // 0x1c pairs slot 2 with the same two bits. The row binder is read on each pass but not
        // observed, so a changed binder is picked up only with a change to the transactions, a new
        // view model or a full rebind.
        if ((dirtyFlags & 0x1cL) != 0) {
            ObservableArrayList<Object> transactions = viewModel != null ? viewModel.getPendingTransactions() : null;
            LiveDataHolder rowBinding = viewModel != null ? viewModel.getViewBinder() : null;
            updateRegistration(2, transactions);
            RecyclerBindingAdapters.bindItems(this.recyclerView, rowBinding, transactions);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 0x10 is enough because each mask includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n marks bit 1 << n; only a change of the whole value (field id 0) counts.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }
}
