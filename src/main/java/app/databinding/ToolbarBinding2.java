package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.ViewDataBinding.IncludedLayouts;
import app.transactionhistory2.TransactionHistoryViewModel;
import androidx.databinding.ViewDataBinding;
import com.zalmevex.africa.selfcare.R;

/**
 * Toolbar frame binding. It includes the network status layout and passes a
 * TransactionHistoryViewModel through to it.
 */
public final class ToolbarBinding2 extends ToolbarFrameBinding {
    public static final IncludedLayouts includeBinding;
    public static final SparseIntArray viewIdsByKey;
    public long alphabeticalSorter;
    public final ItemTitleBinding networkStatusBinding;

    static {
        IncludedLayouts binding = new IncludedLayouts(4);
        includeBinding = binding;
        // The include sits in the root LinearLayout at index 0, and its binding occupies index 1.
        binding.setIncludes(0, new String[]{"network_status_layout"}, new int[]{1}, new int[]{2131558843});
        SparseIntArray arg0 = new SparseIntArray();
        viewIdsByKey = arg0;
        // The toolbar and content take indexes 2 and 3, filling the 4 mapped slots.
        arg0.put(R.id.toolbar, 2);
        arg0.put(R.id.content, 3);
    }

    public ToolbarBinding2(View component) {
        this(component, ViewDataBinding.mapBindings(component, 4, includeBinding, viewIdsByKey));
    }

    private ToolbarBinding2(View component, Object[] objs) {
        super(null, component, (FrameLayout) objs[3], (Toolbar) objs[2]);
        // Replaced by invalidateAll at the end of the constructor.
        this.alphabeticalSorter = -1;
        ItemTitleBinding binding = (ItemTitleBinding) objs[1];
        this.networkStatusBinding = binding;
        if (binding != null) {
            binding.containingBinding = this;
        }
        ((LinearLayout) objs[0]).setTag((Object) null);
        setRootTag(component);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int component, Object objectI) {
        if (23 != component) {
            return false;
        }
        setViewModel((TransactionHistoryViewModel) objectI);
        return true;
    }

    @Override
    public final void setViewModel(TransactionHistoryViewModel aViewModel) {
        this.viewModel = aViewModel;
        synchronized (this) {
            // Bit 1 is a new model and bit 2 the full rebind from invalidateAll. Mask 3 covers
            // both.
            this.alphabeticalSorter |= 1;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j2;
        synchronized (this) {
            j2 = this.alphabeticalSorter;
            this.alphabeticalSorter = 0;
        }
        TransactionHistoryViewModel msgViewModel = this.viewModel;
        if ((j2 & 3) != 0) {
            this.networkStatusBinding.setViewModel(msgViewModel);
        }
        // Flushed every pass so the child's own pending changes are applied with this one.
        executeBindingsOn(this.networkStatusBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.alphabeticalSorter != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here.
        return this.networkStatusBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.alphabeticalSorter = 2;
        }
        this.networkStatusBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int atoInlineUndefinedI, Object objectI, int objectI2) {
        // Nothing is observed by this binding, so every field change is ignored.
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner arg0) {
        super.setLifecycleOwner(arg0);
        this.networkStatusBinding.setLifecycleOwner(arg0);
    }
}
