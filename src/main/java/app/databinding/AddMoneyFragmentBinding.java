/*
 * Binds an AddMoneyViewModel to a layout with a recycler list and two text views. setViewModel and
 * onFieldChange only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock, re-subscribes to the observables it reads, and updates
 * only the views whose bits are set. The credit/debit label drives the subtitle, the
 * recent-transactions label drives the title, and the list plus footer feed the recycler.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import app.binding.recycler.RecyclerBindingAdapters;

import androidx.databinding.ViewDataBinding;
import binding.ObservableList;
import binding.ObservableValue;

import de.LiveDataHolder;

import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public final class AddMoneyFragmentBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TypefacedTextView titleView;
    public final TypefacedTextView subtitleView;
    public final ConstraintLayout container;

    /**
     * Bits: 1 credit/debit label, 2 recent-transactions label, 4 recent-transactions list, 8 view
     * model replaced, 16 full refresh. The starting value -1 marks everything dirty until the
     * constructor's invalidateAll replaces it.
     */
    public long mDirtyFlags = -1L;
    public AddMoneyViewModel viewModel;

    public AddMoneyFragmentBinding(View view) {
        // Collects the layout's four tagged views into slots 0 to 3, with the root in slot 0; no
        // includes or id-only views are mapped.
        this(view, mapBindings(view, 4, null, null));
    }

    private AddMoneyFragmentBinding(View view, Object[] os) {
        super(3, view, null);
        this.recyclerView = (RecyclerView) os[3];
        this.titleView = (TypefacedTextView) os[1];
        this.subtitleView = (TypefacedTextView) os[2];
        this.container = (ConstraintLayout) os[0];
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(view);
        // Leaves only the full-refresh bit set, so the first executeBindings pushes every value
        // and also the divider color.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean z;

        // Only the view-model variable id is accepted, the same id this binding reports through
        // notifyPropertyChanged; any other id returns false.
        if (23 == variableId) {
            setViewModel((AddMoneyViewModel) variable);
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    public final void setViewModel(AddMoneyViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is part of masks 25, 26 and 28, so a new view model refreshes all three
            // data-driven views.
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        Object subtitleValue = null;
        Object recentTransactionsLabelValue = null;
        ObservableList viewModelRecentTransactionsList = null;
        LiveDataHolder viewModelFooterBinding = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking a snapshot and zeroing it under the lock keeps any change flagged during this
            // pass for the next pass instead of losing it.
            this.mDirtyFlags = 0L;
        }
        AddMoneyViewModel vmValue = this.viewModel;
        if ((dirtyFlags & 31) != 0) {
            // Mask 25 is 16|8|1: the subtitle is recomputed on a full refresh, on a new view
            // model, or when the observed credit/debit label changes.
            if ((dirtyFlags & 25) != 0) {
                ObservableValue tmpVm = vmValue != null ? vmValue.getCreditDebitLabel() : null;
                // Re-registers slot 0 to the current label observable, so after a view-model swap
                // only the new one reports as field 0.
                updateRegistration(0, tmpVm);
                if (tmpVm != null) {
                    subtitleValue = tmpVm.get();
                }
            }
            if ((dirtyFlags & 26) != 0) {
                ObservableValue tmpVm2 = vmValue != null ? vmValue.getRecentTransactionsLabel() : null;
                updateRegistration(1, tmpVm2);
                if (tmpVm2 != null) {
                    recentTransactionsLabelValue = tmpVm2.get();
                }
            }
            if ((dirtyFlags & 28) != 0) {
                if (vmValue != null) {
                    viewModelRecentTransactionsList = vmValue.getRecentTransactionsList();
                    viewModelFooterBinding = vmValue.getFooterBinding();
                }
                // Only the list gets a slot. The footer is read with it but is not observed, so a
                // footer change on its own triggers no rebind.
                updateRegistration(2, viewModelRecentTransactionsList);
            }
        }
        if ((dirtyFlags & 28) != 0) {
            RecyclerBindingAdapters.bindItems(this.recyclerView, viewModelFooterBinding, viewModelRecentTransactionsList);
        }
        if ((dirtyFlags & 16) != 0) {
            // The divider color depends on nothing observable and is applied only on a full
            // refresh (bit 16).
            BindingAdapters.setDividerColor(this.recyclerView, getColorFromResource(2131099882, this.recyclerView));
        }
        if ((dirtyFlags & 26) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.titleView, recentTransactionsLabelValue, null);
        }
        if ((dirtyFlags & 25) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.subtitleView, subtitleValue, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: bit 16 alone is enough, because every mask tested in
            // executeBindings contains it.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps observed slots 0, 1 and 2 to bits 1, 2 and 4. Only field id 0, meaning the whole
        // value changed, marks a bit; other ids return false.
        switch (localFieldId) {
            case 0:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 1:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            case 2:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }
}
