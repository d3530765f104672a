/*
 * Binds a MyQrViewModel to a QR screen with name, mobile, amount and description texts, a
 * refresh/error progress bar and an included progress layout. Seven observed values, plus the view
 * model and a full-refresh flag, are tracked as bits in mDirtyFlags. executeBindings drains those
 * bits, re-subscribes to the current observables and updates only the affected views. The error
 * icon and message are combined into a single showError call. Taps on the amount and description
 * texts call onClick, and the progress bar's refresh listener is an ActionDispatcher built with
 * this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import app.binding.adapters.BindingAdapters;
import app.binding.callbacks.ActionDispatcher;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import binding.ObservableValue;

import callback.ClickListener;
import callback.OnClickHandler;
import listeners.RefreshHandler;

import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.MyQrViewModel;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public final class MyQrFragmentBinding2 extends MyQrBinding implements RefreshHandler, OnClickHandler {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_BY_ID;
    /**
     * Bits: 1 myQrsLabel, 2 errorIconRes, 4 scanCodeLabel, 8 loading, 16 errorMessage, 32 amount,
     * 64 description, 128 view model replaced, 256 full refresh.
     */
    public long mDirtyFlags = -1L;
    public final ProgressLayoutBinding progressLayout;
    public final ActionDispatcher mCallback3;
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;

    static {
        INCLUDES = new IncludedLayouts(10);
        // progress_layout is included under the root, and its binding is placed in slot 6.
        INCLUDES.setIncludes(0, new String[]{"progress_layout"}, new int[]{6}, new int[]{R.layout.progress_layout});
        VIEWS_BY_ID = new SparseIntArray();
        // The spinner, logout button and QR image carry no binding tags; they are found by id and
        // placed in slots 7 to 9.
        VIEWS_BY_ID.put(R.id.account_spinner, 7);
        VIEWS_BY_ID.put(R.id.logout_button, 8);
        VIEWS_BY_ID.put(R.id.qr_code_image, 9);
    }

    public MyQrFragmentBinding2(View view) {
        this(view, mapBindings(view, 10, INCLUDES, VIEWS_BY_ID));
    }

    private MyQrFragmentBinding2(View view, Object[] os) {
        // Slots 1 to 4 become the name, mobile, amount and description texts, and slot 5 becomes
        // the progress bar. Only those views and the root have their tags cleared below.
        super(null, view, (Spinner) os[7], (RefreshErrorProgressBar) os[5], (AppCompatImageView) os[9], (ConstraintLayout) os[8], (TypefacedTextView) os[1], (TypefacedTextView) os[2], (TypefacedTextView) os[3], (TypefacedTextView) os[4]);
        progressBar.setTag(null);
        ((ConstraintLayout) os[0]).setTag(null);
        progressLayout = (ProgressLayoutBinding) os[6];
        if (progressLayout != null) {
            progressLayout.containingBinding = this;
        }
        nameText.setTag(null);
        mobileText.setTag(null);
        amountText.setTag(null);
        descriptionText.setTag(null);
        setRootTag(view);
        mCallback3 = new ActionDispatcher(this, 3);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // invalidateAll leaves only bit 256 set and invalidates the included binding, so the first
        // pass attaches the listeners and binds every value.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean z;

        // Only the view-model variable id is handled; it is the same id used in
        // notifyPropertyChanged, and any other id returns false.
        if (23 == variableId) {
            setViewModel((MyQrViewModel) variable);
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final void setViewModel(MyQrViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x80 (128) is in every data mask (385, 402, 388, 392, 416, 448) and in 384, so a
            // new view model refreshes every view.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    /**
     * Asks the view model to fetch the QR payload again; this does nothing before a view model is
     * set.
     */
    @Override
    public final void onRetryClick() {
        MyQrViewModel vmValue = viewModel;
        if (vmValue != null) {
            vmValue.fetchQrPayload();
        }
    }

    @Override
    public final void onClick(int callbackId, View view) {
        MyQrViewModel vmValue;
        // Id 1 is attached to amountText and id 2 to descriptionText. Other ids, including 3, fall
        // through with no effect.
        if (callbackId == 1) {
            vmValue = viewModel;
            if (vmValue != null) {
                vmValue.copyQrEvent.setValue(null);
            }
        } else if (callbackId == 2) {
            vmValue = viewModel;
            if (vmValue != null) {
                vmValue.copyAccountEvent.setValue(null);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MyQrViewModel vmValue = viewModel;
        ObservableValue tmpVm;
        Object myQrsLabelValue;
        int showRetryText;
        Boolean viewModelLoadingGet;
        Object descriptionValue;
        Object viewModelAmountLiveDataGet;
        Object scanCodeLabelValue;
        Object errorMessageValue;
        int viewModelErrorIconResGetBinding0;
        // Mask 511 covers bits 1 through 256. When none is set, the else branch nulls every value.
        if ((511 & dirtyFlags) != 0) {
            // Mask 385 is 256|128|1: the name text is refreshed on a full refresh, on a new view
            // model, or when myQrsLabel's value changes.
            if ((dirtyFlags & 385) != 0) {
                if (vmValue != null) {
                    tmpVm = (ObservableValue) vmValue.myQrsLabel.getValue();
                } else {
                    tmpVm = null;
                }
                updateRegistration(0, tmpVm);
                myQrsLabelValue = tmpVm != null ? tmpVm.value : null;
            } else {
                myQrsLabelValue = null;
            }
            // Mask 402 is 256|128|16|2. The icon and message are read together because showError
            // needs both, so a change in either reloads both and re-registers slots 1 and 4.
            long errorFlags = dirtyFlags & 402;
            if (errorFlags != 0) {
                ObservableValue tmpVm2;
                ObservableValue observableValue;
                if (vmValue != null) {
                    tmpVm2 = vmValue.errorIconRes;
                    observableValue = vmValue.errorMessage;
                } else {
                    tmpVm2 = null;
                    observableValue = null;
                }
                updateRegistration(1, tmpVm2);
                updateRegistration(4, observableValue);

                Integer viewModelErrorIconResGet = tmpVm2 != null ? (Integer) tmpVm2.value : null;
                errorMessageValue = observableValue != null ? observableValue.value : null;
                // safeUnbox turns a missing icon, which happens with no view model or an unset
                // value, into 0.
                viewModelErrorIconResGetBinding0 = safeUnbox(viewModelErrorIconResGet);
                // Only an exact empty string gives 1. A null message gives 0 and stays null for
                // showError.
                showRetryText = "".equals(errorMessageValue) ? 1 : 0;
                if (errorFlags != 0) {
                    if (showRetryText != 0) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }
            } else {
                // These defaults are never shown, because showError is skipped when the error bits
                // are clean.
                showRetryText = 0;
                errorMessageValue = null;
                viewModelErrorIconResGetBinding0 = 0;
            }
            if ((dirtyFlags & 388) != 0) {
                if (vmValue != null) {
                    tmpVm = (ObservableValue) vmValue.scanCodeLabel.getValue();
                } else {
                    tmpVm = null;
                }
                updateRegistration(2, tmpVm);
                scanCodeLabelValue = tmpVm != null ? tmpVm.value : null;
            } else {
                scanCodeLabelValue = null;
            }
            if ((dirtyFlags & 392) != 0) {
                // Mask 392 is 256|128|8. Without a view model, loading stays null, and that null
                // is passed to setVisibleOrGone.
                tmpVm = vmValue != null ? vmValue.loading : null;
                updateRegistration(3, tmpVm);
                viewModelLoadingGet = tmpVm != null ? (Boolean) tmpVm.value : null;
            } else {
                viewModelLoadingGet = null;
            }
            if ((dirtyFlags & 416) != 0) {
                if (vmValue != null) {
                    // Amount and description come from getters, not fields. Masks 416 and 448 add
                    // bits 32 and 64 to the same pattern.
                    tmpVm = vmValue.getAmountLiveData();
                } else {
                    tmpVm = null;
                }
                updateRegistration(5, tmpVm);
                viewModelAmountLiveDataGet = tmpVm != null ? tmpVm.value : null;
            } else {
                viewModelAmountLiveDataGet = null;
            }
            if ((dirtyFlags & 448) != 0) {
                if (vmValue != null) {
                    tmpVm = vmValue.getDescriptionLiveData();
                } else {
                    tmpVm = null;
                }
                updateRegistration(6, tmpVm);
                descriptionValue = tmpVm != null ? tmpVm.value : null;
            } else {
                descriptionValue = null;
            }
        } else {
            myQrsLabelValue = null;
            showRetryText = 0;
            viewModelErrorIconResGetBinding0 = 0;
            errorMessageValue = null;
            viewModelAmountLiveDataGet = null;
            descriptionValue = null;
            scanCodeLabelValue = null;
            viewModelLoadingGet = null;
        }
        // Recomputed from the updated dirtyFlags. Bits 512 and 1024 lie outside 402, so the result
        // equals the earlier errorFlags.
        long errorFlags = dirtyFlags & 402;
        if (errorFlags != 0) {
            // An empty error message falls back to the default retry text.
            if (showRetryText != 0) {
                errorMessageValue = progressBar.getResources().getString(2132019229);
            }
        } else {
            // Cleared when the error bits are clean; the showError call below is skipped in that
            // case anyway.
            errorMessageValue = null;
        }
        if ((256 & dirtyFlags) != 0) {
            // The listener objects never change, so they are attached only on a full refresh. The
            // two text taps go through the throttled adapter.
            progressBar.setRefreshListener(mCallback3);
            BindingAdapters.setClickListenerThrottled(amountText, mCallback1);
            BindingAdapters.setClickListenerThrottled(descriptionText, mCallback2);
        }
        if ((dirtyFlags & 392) != 0) {
            BindingAdapters.setVisibleOrGone(progressBar, viewModelLoadingGet);
        }
        if (errorFlags != 0) {
            BindingAdapters.showError(progressBar, errorMessageValue, viewModelErrorIconResGetBinding0);
        }
        if ((384 & dirtyFlags) != 0) {
            // Mask 384 is 256|128: the included layout receives the view model when it is replaced
            // or on a full refresh.
            progressLayout.setViewModel(vmValue);
        }
        if ((dirtyFlags & 385) != 0) {
            BindingAdapters.setTextWithRequiredMark(nameText, myQrsLabelValue, null);
        }
        if ((388 & dirtyFlags) != 0) {
            // The scan-code label is set as formatted HTML, while the other texts use
            // setTextWithRequiredMark.
            BindingAdapters.setHtmlTextFormatted(mobileText, scanCodeLabelValue, null);
        }
        if ((416 & dirtyFlags) != 0) {
            BindingAdapters.setTextWithRequiredMark(amountText, viewModelAmountLiveDataGet, null);
        }
        if ((dirtyFlags & 448) != 0) {
            BindingAdapters.setTextWithRequiredMark(descriptionText, descriptionValue, null);
        }
        // Runs after this binding's own updates, so the included layout applies the view model it
        // was just given.
        executeBindingsOn(progressLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending for this one.
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: every mask tested in executeBindings contains bit 256.
            mDirtyFlags = 256L;
        }
        progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 6 map in order to bits 1, 2, 4, 8, 16, 32 and 64. Only field id 0 marks a
        // bit; any other id returns false.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16;
                    }
                    return true;
                }
                return false;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 32;
                    }
                    return true;
                }
                return false;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 64;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the included progress binding shares this binding's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        progressLayout.setLifecycleOwner(lifecycleOwner);
    }
}
