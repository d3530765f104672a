/*
 * Binds a PaymentDetailViewModel's item list to a recycler view, and its loading flag to the
 * visibility of a relative layout. The list and the loading observable are registered in slots 0
 * and 1. Their change bits (0x1, 0x2), setViewModel's 0x4 and invalidateAll's 0x8 decide which of
 * the two groups executeBindings re-reads and writes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import binding.ObservableList;
import binding.ObservableValue;
import de.LiveDataHolder;
import paymentdetail.PaymentDetailViewModel;
import app.binding.recycler.RecyclerBindingAdapters;

public final class ContentListBinding2 extends ViewDataBinding
{

    // Views
    public final RecyclerView recyclerView;
    public final RelativeLayout rootLayout;


    // variables
    public PaymentDetailViewModel viewModel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * the first pass.
     */
    public long mDirtyFlags = -1L;

    public ContentListBinding2(View root) {
        // Maps 3 view slots with no includes or id table: slot 0 is the root FrameLayout, 1 the
        // recycler and 2 the relative layout.
        this(root, ViewDataBinding.mapBindings(root, 3, null, null));
    }

    /** Inflates the transaction request review sheet (tag "layout/transaction_request_detail_bottom_sheet_0"). */
    public static ContentListBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new ContentListBinding2(inflater.inflate(com.zalmevex.africa.selfcare.R.layout.transaction_request_detail_bottom_sheet, root, attachToRoot));
    }

    private ContentListBinding2(View root, Object[] objs) {
        // Passes 2 as the observable slot count, matching the two updateRegistration calls in
        // executeBindings.
        super(2, root, null);
        ((FrameLayout) objs[0]).setTag(null);
        this.recyclerView = (RecyclerView) objs[1];
        this.recyclerView.setTag(null);
        this.rootLayout = (RelativeLayout) objs[2];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The first rebind runs with 0x8, which is in both group masks, so both views are filled.
        invalidateAll();
    }


    @Override
    public final boolean setVariable (int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 23 is accepted; any other id returns false and changes nothing.
        if (23 == variableId) {
            setViewModel((PaymentDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setViewModel(PaymentDetailViewModel viewModel) {
        // Setting bit 0x4 makes both groups re-read from the new view model and re-register their
        // observables.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        PaymentDetailViewModel viewModel = this.viewModel;
        Boolean paymentProgressVisibileObserver = null;
        LiveDataHolder listBinder = null;
        ObservableList childItemList;
        // 0xf covers all four bits; if none is set, both values stay null and neither view is
        // written.
        if ((dirtyFlags & 0xfL) != 0) {
            // flag 0x1: item list, flag 0x4: view model
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // The item binding is fetched along with the list, but only the list is
                    // observed, in slot 0.
                    childItemList = viewModel.getItemList();
                    listBinder = viewModel.getItemBinding();
                } else {
                    childItemList = null;
                    listBinder = null;
                }
                updateRegistration(0, childItemList);
            } else {
                childItemList = null;
                listBinder = null;
            }
            // flag 0x2: progress visibility, flag 0x4: view model
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableValue paymentProgressVisibileObserver1;
                if (viewModel != null) {
                    paymentProgressVisibileObserver1 = viewModel.getLoading();
                } else {
                    paymentProgressVisibileObserver1 = null;
                }
                // Re-registers slot 1. When there is no view model, null is registered here, which
                // drops the old observer.
                updateRegistration(1, paymentProgressVisibileObserver1);
                if (paymentProgressVisibileObserver1 != null) {
                    // A null loading value stays null and is handed to setVisibleOrGone as null.
                    paymentProgressVisibileObserver = (Boolean) paymentProgressVisibileObserver1.get();
                }
            }
        } else {
            paymentProgressVisibileObserver = null;
            childItemList = null;
        }
        // 0xd is the list bit, the view-model bit and the invalidate bit; a loading change alone
        // does not rebind the items.
        if ((dirtyFlags & 0xdL) != 0) {
            RecyclerBindingAdapters.bindItems(this.recyclerView, listBinder, childItemList);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // 0xe is the loading bit, the view-model bit and the invalidate bit; the layout is
            // shown or hidden based on the loading value.
            BindingAdapters.setVisibleOrGone(this.rootLayout, paymentProgressVisibileObserver);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x8 is in both 0xd and 0xe, so one invalidation refreshes both views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the item list and slot 1 the loading observable; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onItemListChange((ObservableList) object, fieldId);
            case 1 :
                return onProgressVisibleChange((ObservableValue) object, fieldId);
        }
        return false;
    }
    private boolean onItemListChange(ObservableList ObservableList, int fieldId) {
        // Only field id 0 marks the list dirty. The loading handler below does the same with bit
        // 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onProgressVisibleChange(ObservableValue ObservableValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
