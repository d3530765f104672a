/*
 * Binds a transaction-success screen. Five observable fields of an update-success view model set
 * text and visibility on label and value views, a fixed string fills two more, and a click on one
 * text view is reported to the view model. setViewModel, invalidateAll and field changes each set
 * bits in mDirtyFlags and ask for a rebind. executeBindings() takes and clears the bits under the
 * lock, reads only the values whose bits are set, re-registers their fields and updates only the
 * views tied to those bits. The binding is its own click handler, through the listener made in the
 * constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.adapters.BindingAdapters;
import callback.ClickHandler2;
import callback.ClickListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.WellaNorUpdateSuccessViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public final class WellaNorUpdateSuccessBinding2 extends WellaNorUpdateSuccessBinding implements ClickHandler2 {
    /**
     * Indexes 9 and 10 are found by view id. Index 9 is a linear layout kept only as a local in
     * the constructor, and index 10 is the image view passed to the super constructor.
     */
    public static final SparseIntArray sparseIds = new SparseIntArray();
    /**
     * Bits: 1 total, 2 transactionFee, 4 recipient, 8 customerCare and 16 amount, each set by
     * onFieldChange; 32 a new view model; 64 invalidateAll().
     */
    public long mDirtyFlags;
    public final TypefacedTextView mboundView1;
    public final ClickListener mboundView11;

    static {
        sparseIds.put(2131362447, 9);
        sparseIds.put(2131362599, 10);
    }

    public WellaNorUpdateSuccessBinding2(View view) {
        // Eleven views are mapped, with no included layouts.
        this(view, ViewDataBinding.mapBindings(view, 11, null, sparseIds));
    }

    // The child views are mapped once and handed on, so the super constructor can receive them
    private WellaNorUpdateSuccessBinding2(View view, Object[] mapChildren) {
        // The index order 8, 6, 5, 3, 10, 4, 7, 2 must match the parameter order of the super
        // constructor, or views land in the wrong fields or fail their casts.
        super((Object) null, view, (AppCompatTextView) mapChildren[8], (AppCompatTextView) mapChildren[6], (AppCompatTextView) mapChildren[5], (AppCompatTextView) mapChildren[3], (AppCompatImageView) mapChildren[10], (AppCompatTextView) mapChildren[4], (AppCompatTextView) mapChildren[7], (TypefacedTextView) mapChildren[2]);
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) mapChildren[9];
        // All bits stay set until invalidateAll() below replaces them with bit 64.
        this.mDirtyFlags = -1;
        this.amountLabel.setTag((Object) null);
        this.amountValue.setTag((Object) null);
        this.customercare.setTag((Object) null);
        this.customercareValue.setTag((Object) null);
        ((ConstraintLayout) mapChildren[0]).setTag((Object) null);
        TypefacedTextView typefacedTextView = (TypefacedTextView) mapChildren[1];
        this.mboundView1 = typefacedTextView;
        typefacedTextView.setTag((Object) null);
        this.transactionFeeLabel.setTag((Object) null);
        this.transactionFeeValue.setTag((Object) null);
        this.vatLabel.setTag((Object) null);
        setRootTag(view);
        // The listener is created once, after the views are mapped. executeBindings() attaches it only when bit
        // 64 is set, which happens only through invalidateAll().
        this.mboundView11 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (23 != i) {
            return false;
        }
        setViewModel((WellaNorUpdateSuccessViewModel) obj);
        return true;
    }

    @Override
    public final void setViewModel(WellaNorUpdateSuccessViewModel wellaNorUpdateSuccessViewModel) {
        this.mViewModel = wellaNorUpdateSuccessViewModel;
        synchronized (this) {
            // Bit 32 is part of every read mask below (96, 97, 98, 100, 104, 112), so a new view
            // model makes every value be read again. It does not reattach the click listener,
            // which needs bit 64.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void onClick(int i, View view) {
        // The listener id and the view are ignored. With no view model set, the click does
        // nothing.
        WellaNorUpdateSuccessViewModel wellaNorUpdateSuccessViewModel = this.mViewModel;
        if (wellaNorUpdateSuccessViewModel != null) {
            // Only the act of setting a value matters here, and the value is null.
            wellaNorUpdateSuccessViewModel.doneClicked.setValue((Object) null);
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        WellaNorUpdateSuccessViewModel wellaNorUpdateSuccessViewModel = this.mViewModel;
        Object total;
        Object transactionFee;
        String recipient;
        Object customerCare;
        String currency;
        Object amount;
        // 127 is all seven bits. If none is set, every value stays null and no view below is
        // touched, since each view update has its own mask test.
        if ((j & 127) != 0) {
            // 97 = 64 | 32 | 1, so total is read after invalidateAll(), a new view model or a
            // change to total. For example, flags of 2 give 2 & 97 = 0, so total is left null.
            if ((j & 97) != 0) {
                ObservableField totalField = wellaNorUpdateSuccessViewModel != null ? wellaNorUpdateSuccessViewModel.total : null;
                // Registered at slot 0 even when null, which drops the watch on an earlier view
                // model's field.
                updateRegistration(0, totalField);
                if (totalField != null) {
                    total = totalField.get();
                } else {
                    total = null;
                }
            } else {
                total = null;
            }
            if ((j & 98) != 0) {
                // Here the view model member is first unwrapped with getValue(), and only the
                // ObservableField inside is registered at slot 1.
                ObservableField transactionFeeField = wellaNorUpdateSuccessViewModel != null ? (ObservableField) wellaNorUpdateSuccessViewModel.transactionFee.getValue() : null;
                updateRegistration(1, transactionFeeField);
                if (transactionFeeField != null) {
                    transactionFee = transactionFeeField.get();
                } else {
                    transactionFee = null;
                }
            } else {
                transactionFee = null;
            }
            if ((j & 100) != 0) {
                ObservableField recipientField = wellaNorUpdateSuccessViewModel != null ? wellaNorUpdateSuccessViewModel.recipient : null;
                updateRegistration(2, recipientField);
                if (recipientField != null) {
                    recipient = (String) recipientField.get();
                } else {
                    recipient = null;
                }
            } else {
                recipient = null;
            }
            if ((j & 104) != 0) {
                ObservableField customerCareField = wellaNorUpdateSuccessViewModel != null ? (ObservableField) wellaNorUpdateSuccessViewModel.customerCare.getValue() : null;
                updateRegistration(3, customerCareField);
                if (customerCareField != null) {
                    customerCare = customerCareField.get();
                } else {
                    customerCare = null;
                }
            } else {
                customerCare = null;
            }
            // 96 = 64 | 32. The constant depends only on a view model being present, not on any
            // field, so field changes never rewrite it.
            if ((j & 96) != 0 && wellaNorUpdateSuccessViewModel != null) {
                currency = "\u20a6";
            } else {
                currency = null;
            }
            // 112 = 64 | 32 | 16 covers amount, in the same way 100 covers recipient and 104
            // covers customerCare.
            if ((j & 112) != 0) {
                ObservableField amountField = wellaNorUpdateSuccessViewModel != null ? wellaNorUpdateSuccessViewModel.amount : null;
                updateRegistration(4, amountField);
                if (amountField != null) {
                    amount = amountField.get();
                } else {
                    amount = null;
                }
            } else {
                amount = null;
            }
        } else {
            amount = null;
            total = null;
            transactionFee = null;
            recipient = null;
            customerCare = null;
            currency = null;
        }
        // Each block below tests the same mask its value was read under, so a value left null
        // because its bit was clear never reaches a view.
        if ((j & 97) != 0) {
            BindingAdapters.setVisibilityFromValue(this.amountLabel, total);
            BindingAdapters.setTextWithRequiredMark(this.amountLabel, total, null);
            BindingAdapters.setVisibilityFromValue(this.amountValue, total);
            BindingAdapters.setVisibilityFromValue(this.transactionFeeValue, total);
        }
        if ((j & 98) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.amountValue, transactionFee, null);
        }
        if ((j & 112) != 0) {
            BindingAdapters.setVisibilityFromValue(this.customercare, amount);
            BindingAdapters.setTextWithRequiredMark(this.customercare, amount, null);
            BindingAdapters.setVisibilityFromValue(this.customercareValue, amount);
            BindingAdapters.setVisibilityFromValue(this.transactionFeeLabel, amount);
        }
        if ((j & 104) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.customercareValue, customerCare, null);
        }
        if ((j & 64) != 0) {
            // Only bit 64 attaches the listener, so it is set after construction or
            // invalidateAll(), never on a field change.
            this.mboundView1.setOnClickListener(this.mboundView11);
        }
        if ((j & 96) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.transactionFeeLabel, currency, null);
            BindingAdapters.setTextWithRequiredMark(this.transactionFeeValue, currency, null);
        }
        if ((j & 100) != 0) {
            // The recipient goes through the HTML formatting adapter, unlike the other values.
            BindingAdapters.setHtmlTextFormatted(this.vatLabel, recipient, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 64 rather than OR-ing it replaces any pending field bits. Nothing is lost,
            // because 64 alone passes every mask and so refreshes every view.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Each index is the one its field was passed to C with in executeBindings(): 0 total, 1 transactionFee,
        // 2 recipient, 3 customerCare, 4 amount. The two must stay paired, or a change sets the
        // wrong bit.
        if (i == 0) {
            return onChangeViewModelTotal((ObservableField) obj, i2);
        }
        if (i == 1) {
            return onChangeViewModelTransactionFee((ObservableField) obj, i2);
        }
        if (i == 2) {
            return onChangeViewModelRecipient((ObservableField) obj, i2);
        }
        if (i == 3) {
            return onChangeViewModelCustomerCare((ObservableField) obj, i2);
        }
        if (i != 4) {
            return false;
        }
        return onChangeViewModelAmount((ObservableField) obj, i2);
    }

    private boolean onChangeViewModelTotal(ObservableField observableField, int i) {
        // Only change id 0 counts; other ids return false and leave the flags alone. The four
        // handlers below follow the same rule, each with its own bit.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelTransactionFee(ObservableField observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelRecipient(ObservableField observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelCustomerCare(ObservableField observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelAmount(ObservableField observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }
}
