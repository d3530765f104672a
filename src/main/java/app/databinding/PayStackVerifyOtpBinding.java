/*
 * Binds the OTP verification screen: a recycler of payment options from the view state, a dialog
 * area whose visibility follows the view model, and an included progress layout that receives the
 * view state. Setters and observed data changes set dirty bits and request a rebind.
 * executeBindings reads the bits once, re-registers the observed LiveData and observable value,
 * and updates only the views whose mask matches. Pending checks, invalidation and the lifecycle
 * owner are all passed on to the included progress binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import app.binding.recycler.RecyclerBindingAdapters;
import app.payment2.PaymentOptionsViewModel;
import app.resources4.HomeViewModel;

import androidx.databinding.ViewDataBinding;
import binding.ObservableValue;

import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.feature.payment.viewmodel.SharedPayStackVerifyOtpViewModel;

import de.LiveDataHolder;

import java.util.List;

public final class PayStackVerifyOtpBinding extends VerifyOtpBinding {

    public static final IncludedLayouts sIncludes;
    public long mDirtyFlags = -1L;
    public final RecyclerView mboundView1;
    public final RelativeLayout mboundView2;
    public final ProgressLayoutBinding mboundView3;

    static {
        sIncludes = new IncludedLayouts(4);
        // progress_layout is included inside view slot 2 and mapped to slot 3, which is read back
        // below as mboundView3.
        sIncludes.setIncludes(2, new String[]{"progress_layout"}, new int[]{3}, new int[]{R.layout.progress_layout});
    }

    public PayStackVerifyOtpBinding(View root) {
        super(2, root, null);

        final Object[] bindings = ViewDataBinding.mapBindings(root, 4, sIncludes, null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ProgressLayoutBinding) bindings[3];
        if (this.mboundView3 != null) {
            // The include is linked to this binding as its container only when it is non-null.
            this.mboundView3.containingBinding = this;
        }

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean res = true;
        switch (variableId) {
            case 23:
                setViewState((PaymentOptionsViewModel) value);
                break;
            case 17:
                setViewModel((SharedPayStackVerifyOtpViewModel) value);
                break;
            default:
                res = false;
                break;
        }
        return res;
    }

    @Override
    public final void setViewModel(SharedPayStackVerifyOtpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final void setViewState(PaymentOptionsViewModel ViewState) {
        this.mViewState = ViewState;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentOptionsViewModel viewState = mViewState;
        HomeViewModel viewModel = mViewModel;
        LiveData ioptionsObservable = null;
        LiveDataHolder iDataHolder = null;
        List iOptionsObservableGetValue = null;
        ObservableValue mdialogVisibleIsVisible = null;
        Boolean dialogVisible = null;

        // The bits are 0x1 for options changed, 0x2 for dialog flag changed, 0x4 for view state
        // set, 0x8 for view model set and 0x10 for full refresh. Mask 21 (0x15) covers options,
        // view state and full refresh. So a new options value alone re-reads the list without
        // touching the dialog, which needs mask 26 (0x1A).
        if ((dirtyFlags & 21L) != 0) {

            if (viewState != null) {
                // read viewState.dataHolder
                iDataHolder = viewState.dataHolder;
                // read viewState.options
                ioptionsObservable = viewState.options;
            }
            // Observation slot 0 is moved to the current options LiveData, so its later changes
            // arrive in onFieldChange case 0. A null view state leaves nothing to register in that
            // slot.
            updateLiveDataRegistration(0, ioptionsObservable);


            if (ioptionsObservable != null) {
                // read viewState.options.getValue()
                iOptionsObservableGetValue = (List) ioptionsObservable.getValue();
            }
        }
        if ((dirtyFlags & 26L) != 0) {

            if (viewModel != null) {
                // read viewModel.dialogVisible
                mdialogVisibleIsVisible = viewModel.dialogVisible;
            }
            // Slot 1 is tied to the dialog observable in the same way, matching case 1 in
            // onFieldChange.
            updateRegistration(1, mdialogVisibleIsVisible);


            if (mdialogVisibleIsVisible != null) {
                // read viewModel.dialogVisible.value
                dialogVisible = (Boolean) mdialogVisibleIsVisible.value;
            }
        }
        if ((dirtyFlags & 21L) != 0) {
            RecyclerBindingAdapters.bindItems(this.mboundView1, iDataHolder, iOptionsObservableGetValue);
        }
        if ((dirtyFlags & 26L) != 0) {
            BindingAdapters.setVisibleOrGone(this.mboundView2, dialogVisible);
        }
        // Mask 20 (0x14) is view state plus full refresh, so options or dialog changes do not
        // resend the state to the progress include.
        if ((dirtyFlags & 20L) != 0) {
            this.mboundView3.setViewModel(viewState);
        }
        // This is called on every pass, so the include's own pending changes are flushed together
        // with this binding.
        executeBindingsOn(mboundView3);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        mboundView3.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                LiveData Options = (LiveData) object;
                // Only field id 0 marks this binding dirty. Other field ids from either observable
                // return false and are ignored.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                ObservableValue DialogVisibleIsVisible = (ObservableValue) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The include gets the same lifecycle owner, so its own LiveData bindings follow the
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

}
