/*
 * Hands the payment view model's two item sources to the screen's two RecyclerViews through
 * RecyclerBindingAdapters.bindItems. recyclerView gets paymentRepository laid out by
 * paymentOptionsOf, and secondaryRecyclerView gets filterState laid out by paymentOptionsOfHolder.
 * Binding happens only on a view model swap (0x1) or a full rebind (0x2). This binding registers
 * no fields of its own, so onFieldChange never schedules a pass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.recycler.RecyclerBindingAdapters;
import app.payment2.PaymentViewModel2;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

/**
 * Completes SummaryScreenBinding: the payment's detail rows (the view model's paymentRepository,
 * laid out by paymentOptionsOf) and the payment options (filterState, laid out by
 * paymentOptionsOfHolder), followed as they change.
 */
public final class SummaryScreenBindingImpl extends SummaryScreenBinding {

    /**
     * Starts as all ones; the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public SummaryScreenBindingImpl(View root) {
        this(root, mapBindings(root, 11, null, null));
    }

    private SummaryScreenBindingImpl(View root, Object[] bindings) {
        super(null, root, (CardView) bindings[2], (AppCompatImageView) bindings[3],
                (CircularProgressBar) bindings[9], (RefreshErrorProgressBar) bindings[10],
                (RecyclerView) bindings[6], (RecyclerView) bindings[7], (TypefacedTextView) bindings[4],
                (TypefacedTextView) bindings[5], (Toolbar) bindings[1], (TypefacedTextView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(PaymentViewModel2 viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (23 == variableId) {
            setViewModel((PaymentViewModel2) variable);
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
        PaymentViewModel2 model = viewModel;
        // Both bits lead to the same work. A null view model leaves both lists as they were,
        // because bindItems is never called.
        if ((flags & 0x3L) != 0L && model != null) {
            RecyclerBindingAdapters.bindItems(recyclerView, model.getPaymentOptionsOf(), model.getPaymentRepository());
            RecyclerBindingAdapters.bindItems(secondaryRecyclerView, model.getPaymentOptionsOfHolder(), model.getFilterState());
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
            // Assigning rather than or-ing drops any pending 0x1. This loses nothing, since both
            // bits trigger the same binding work.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
