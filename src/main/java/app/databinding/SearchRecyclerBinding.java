/*
 * Binds a RechargeActivity to a search screen made of a SearchView, a RecyclerView, an empty-state
 * text and an included progress_layout binding. Dirty bits are 1 secondary title, 2 data source
 * list, 4 primary title, 8 new view model and 32 invalidateAll. executeBindings takes the flags
 * under the lock, reads only values whose masks match, re-registers the three observables in slots
 * 0 to 2, updates the widgets and then runs the included binding's pending work. Observable
 * changes return through onFieldChange, which raises the matching bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import app.binding.recycler.RecyclerBindingAdapters;
import app.media.processing.MixedTaskHandler;
import app.purchase.IBuyBundleQuery;
import app.purchase.RechargeActivity;
import androidx.databinding.ViewDataBinding;
import binding.ObservableList;
import binding.ObservableValue;
import de.LiveDataHolder;

import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public final class SearchRecyclerBinding extends SearchResultsBinding2 {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray sViewsWithIds;

    /**
     * Created on the first pass that has a view model and reused afterwards; only its payload is
     * replaced.
     */
    public MixedTaskHandler itemListener;
    public long dirtyFlags;
    public final ProgressLayoutBinding progressLayout;

    static {
        // Seven binding slots; the layout at index 2 includes progress_layout, whose binding is
        // stored at index 5.
        includedLayouts = new IncludedLayouts(7);
        includedLayouts.setIncludes(2, new String[]{"progress_layout"}, new int[]{5}, new int[]{R.layout.progress_layout});
        sViewsWithIds = new SparseIntArray();
        // Maps this view id to slot 6, which the constructor reads as a CardView.
        sViewsWithIds.put(2131362073, 6);
    }

    public SearchRecyclerBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 7, includedLayouts, sViewsWithIds));
    }

    private SearchRecyclerBinding(View view, Object[] bindings) {
        // Slot order from mapBindings: 0 root layout, 1 SearchView, 2 inner layout, 3 empty text,
        // 4 RecyclerView, 5 included progress binding, 6 card.
        super(null, view, (RecyclerView) bindings[4], (SearchView) bindings[1], (TypefacedTextView) bindings[3]);
        CardView cardView = (CardView) bindings[6];
        dirtyFlags = -1L;

        ConstraintLayout DcConstraintLayout2 = (ConstraintLayout) bindings[0];
        DcConstraintLayout2.setTag(null);
        ConstraintLayout DcConstraintLayout3 = (ConstraintLayout) bindings[2];
        DcConstraintLayout3.setTag(null);
        progressLayout = (ProgressLayoutBinding) bindings[5];
        if (progressLayout != null)
            progressLayout.containingBinding = this;


        mRecyclerView.setTag(null);
        mSearchView.setTag(null);
        mEmptyText.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = false;
        if (23 == variableId) {
            setViewModel((RechargeActivity) value);
            handled = true;
        } else if (17 == variableId) {
            IBuyBundleQuery adapter = (IBuyBundleQuery) value;
            handled = true;
        }
        return handled;
    }

    @Override
    public final void setViewModel(RechargeActivity value) {
        mViewModel = value;
        synchronized (this) {
            // Bit 8 falls inside every mask in executeBindings, so a new view model refreshes all
            // bound values.
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long Query;
        synchronized (this) {
            Query = dirtyFlags;
            dirtyFlags = 0L;
        }
        RechargeActivity vm = mViewModel;
        Object secondaryTitle = null;
        Object primaryTitle = null;
        MixedTaskHandler bindOnSearchChangeListener = null;
        ObservableList<?> list = null;
        LiveDataHolder itemBinding = null;

        if ((Query & 0x2FL) != 0L) {
            // 0x29 is bits 32, 8 and 1, so invalidation, a new view model or a secondary-title
            // change re-reads the empty text; a primary-title change (bit 4) skips this block.
            if ((Query & 0x29L) != 0L) {
                // The field holds an observable wrapper whose own value is read next; with no view
                // model, slot 0 is registered with null and the text becomes null.
                ObservableValue<?> secondaryTitleField = vm != null ? (ObservableValue<?>) vm.secondaryTitle.getValue() : null;
                updateRegistration(0, secondaryTitleField);
                secondaryTitle = secondaryTitleField != null ? secondaryTitleField.value : null;
            }
            // 0x2A adds bit 2, so a change signalled by the data source list rebinds the
            // RecyclerView items with the current item binding.
            if ((Query & 0x2AL) != 0L) {
                if (vm != null) {
                    list = vm.dataSource;
                    itemBinding = vm.binding;
                }
                updateRegistration(1, list);
            }
            // 0x2C adds bit 4, so primary-title changes refresh only the SearchView's query hint.
            if ((Query & 0x2CL) != 0L) {
                ObservableValue<?> primaryTitleField = vm != null ? (ObservableValue<?>) vm.primaryTitle.getValue() : null;
                updateRegistration(2, primaryTitleField);
                primaryTitle = primaryTitleField != null ? primaryTitleField.value : null;
            }
            // Listener setup needs bit 32 or 8 and a non-null view model; otherwise
            // bindOnSearchChangeListener stays null and null is passed to the SearchView.
            if ((Query & 0x28L) != 0L && vm != null) {
                if (sdkInt >= 11) {
                    if (itemListener == null) {
                        itemListener = bindOnSearchChangeListener = new MixedTaskHandler(10, false);
                    } else {
                        bindOnSearchChangeListener = itemListener;
                    }
                    // Pointing the reused handler at the current view model keeps query callbacks
                    // on the latest model without a new instance.
                    bindOnSearchChangeListener.payload = vm;
                }
            }
        }

        if ((Query & 0x28L) != 0L) {
            // The included progress binding gets the same view model on each pass with bit 8 or
            // 32.
            progressLayout.setViewModel(vm);
            BindingAdapters.setQueryTextListener(mSearchView, bindOnSearchChangeListener);
        }
        if ((Query & 0x2AL) != 0L) {
            RecyclerBindingAdapters.bindItems(mRecyclerView, itemBinding, list);
        }
        if ((Query & 0x2CL) != 0L) {
            BindingAdapters.setQueryHintText(mSearchView, primaryTitle);
        }
        if ((Query & 0x29L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(mEmptyText, secondaryTitle, null);
        }
        // Runs after this binding's own updates so the included layout's pending changes apply in
        // the same pass.
        progressLayout.executeBindingsInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        // Pending work in the included binding also counts, so a clean parent with a dirty child
        // reports true.
        if (progressLayout.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 matches every mask in executeBindings, so the next pass rebinds everything; the
            // included binding is invalidated too.
            dirtyFlags = 32;
        }
        progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 secondary title, 1 data source, 2 primary
        // title, raising bits 1, 2 and 4; other slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeSecondaryTitle((ObservableValue<?>) object, fieldId);
            case 1:
                return onchangeDataSource((ObservableList<?>) object, fieldId);
            case 2:
                return onChangePrimaryTitle((ObservableValue<?>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSecondaryTitle(ObservableValue<?> secondaryTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onchangeDataSource(ObservableList<?> dataSource, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePrimaryTitle(ObservableValue<?> primaryTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner as this one.
        progressLayout.setLifecycleOwner(lifecycleOwner);
    }
}
