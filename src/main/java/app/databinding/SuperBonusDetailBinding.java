/*
 * Binds a payment summary screen layout to a PaymentViewModel2. Each of sixteen observed view
 * model fields has its own dirty bit, 0 to 15, which its change callback sets. Setting the view
 * model sets bit 16, and invalidateAll sets bit 17. executeBindings copies the bits, reads and
 * re-registers only the fields whose bit, or bit 16 or 17, is set, and writes only to the views
 * that depend on them. Extra branch bits record derived choices, so fallback fields are read only
 * when the chosen branch needs them. Clicks and the refresh callback reach onClick and onRefresh
 * by numeric id, and these methods act on the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import app.binding.callbacks.ActionDispatcher;
import callback.ClickHandler2;
import callback.ClickListener;
import app.binding.listeners.RefreshHandler;
import app.binding.recycler.RecyclerBindingAdapters;
import filter.FilterState;
import de.LiveDataHolder;
import app.payment2.PaymentViewModel2;

import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public final class SuperBonusDetailBinding extends SummaryScreenBinding implements RefreshHandler, ClickHandler2 {

    // Views that are only looked up by id, mapped to their slot in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bits 0-15: observed view model fields, bit 16: the view model, bit 17: initial binding
    public long mDirtyFlags = -1L;
    /**
     * Three callbacks share this binding and are told apart only by id: 3 for refresh, 1 for the
     * title text click and 2 for the image click. The ids must match the cases in onClick.
     */
    public final ActionDispatcher mRefreshCallback;
    public final ClickListener mOnErrorClick;
    public final ClickListener mOnRetryClick;

    static {
        // Slots 10 and 11, the toolbar and the fragment container, carry no binding expressions
        // and are found by id.
        sViewsWithIds.put(2131363217, 10);
        sViewsWithIds.put(2131362103, 11);
    }

    public SuperBonusDetailBinding(View root) {
        // 12 slots in total: 0 to 9 come from tagged views, and 10 and 11 come from the ids above.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 12, null, sViewsWithIds));
    }

    private SuperBonusDetailBinding(View root, Object[] bindings) {
        // Slot 0, the root frame, is not passed to the base class. Its tag is still cleared below.
        super(null, root, (CardView) bindings[1], (AppCompatImageView) bindings[4], (CircularProgressBar) bindings[8],
                (RefreshErrorProgressBar) bindings[9], (RecyclerView) bindings[5], (RecyclerView) bindings[7],
                (TypefacedTextView) bindings[3], (TypefacedTextView) bindings[2], (Toolbar) bindings[10],
                (TypefacedTextView) bindings[6]);
        FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[11];
        // The tags were only needed by mapBindings to locate each view, so they are cleared once
        // the views are mapped.
        this.cardView.setTag(null);
        this.imageView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.progressView.setTag(null);
        this.refreshErrorBar.setTag(null);
        this.recyclerView.setTag(null);
        this.secondaryRecyclerView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        // Tags the root with this binding so the binding can be recovered from the view.
        setRootTag(root);
        this.mRefreshCallback = new ActionDispatcher(this, 3);
        this.mOnErrorClick = new ClickListener(this, 1);
        this.mOnRetryClick = new ClickListener(this, 2);
        // Replaces the all-ones start value with bit 17 alone and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (23 == variableId) {
            setViewModel((PaymentViewModel2) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(PaymentViewModel2 viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void onRefresh() {
        PaymentViewModel2 viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.refresh();
        }
    }

    @Override
    public final void onClick(int handlerId, View view) {
        if (handlerId != 1) {
            if (handlerId == 2) {
                PaymentViewModel2 viewModel = this.viewModel;
                if (viewModel != null) {
                    ObservableBoolean isVisible = viewModel.isVisible;
                    boolean visible = isVisible.get();
                    androidx.databinding.ObservableField paymentIconRes = viewModel.paymentIconRes;
                    // Toggle the section and swap its indicator icon
                    if (visible) {
                        // Both values are observed fields, so these sets raise bits 14 and 1
                        // through onFieldChange, and the next pass updates the image and the main
                        // list's visibility.
                        paymentIconRes.set(2131231444);
                        isVisible.set(false);
                    } else {
                        paymentIconRes.set(2131231445);
                        isVisible.set(true);
                    }
                }
            }
        } else {
            PaymentViewModel2 viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.editClickEvent.setValue(null);
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeFilterState((FilterState) object, fieldId);
            }
            case 1: {
                return onChangeIsVisible((ObservableBoolean) object, fieldId);
            }
            case 2: {
                return onChangeViewModelPaymentRepository((androidx.databinding.ObservableArrayList) object, fieldId);
            }
            case 3: {
                return onChangeViewModelIsFormValid((androidx.databinding.ObservableField) object, fieldId);
            }
            case 4: {
                return onChangeViewModelCashoutLabel((androidx.databinding.ObservableField) object, fieldId);
            }
            case 5: {
                return onChangeViewModelGetAmountLabel((androidx.databinding.ObservableField) object, fieldId);
            }
            case 6: {
                return onChangeViewModelAmountLimit((androidx.databinding.ObservableField) object, fieldId);
            }
            case 7: {
                return onChangeViewModelConfirmLabel((androidx.databinding.ObservableField) object, fieldId);
            }
            case 8: {
                return onChangeViewModelIsProcessing((androidx.databinding.ObservableField) object, fieldId);
            }
            case 9: {
                return onChangeViewModelTransactionAmount((androidx.databinding.ObservableField) object, fieldId);
            }
            case 10: {
                return onChangeViewModelEditLabel((androidx.databinding.ObservableField) object, fieldId);
            }
            case 11: {
                return onChangeViewModelIsLoading((androidx.databinding.ObservableField) object, fieldId);
            }
            case 12: {
                return onChangeViewModelIsLocked((androidx.databinding.ObservableField) object, fieldId);
            }
            case 13: {
                return onChangeViewModelIsSubmitted((androidx.databinding.ObservableField) object, fieldId);
            }
            case 14: {
                return onChangeViewModelPaymentIconRes((androidx.databinding.ObservableField) object, fieldId);
            }
            case 15: {
                return onChangeViewModelAmountError((androidx.databinding.ObservableField) object, fieldId);
            }
            default:
                return false;
        }
    }

    private boolean onChangeFilterState(FilterState filterState, int fieldId) {
        // Only field id 0, the id used for a change to the whole observable, marks bit 0. Other
        // property ids of the filter state return false without a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsVisible(ObservableBoolean isVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPaymentRepository(androidx.databinding.ObservableArrayList paymentRepository, int fieldId) {
        // The list is registered in slot 2, so list changes reported with field id 0 raise bit 2
        // and rebind the main recycler's items.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsFormValid(androidx.databinding.ObservableField isFormValid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCashoutLabel(androidx.databinding.ObservableField cashoutLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelGetAmountLabel(androidx.databinding.ObservableField amountLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAmountLimit(androidx.databinding.ObservableField amountLimit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelConfirmLabel(androidx.databinding.ObservableField confirmLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsProcessing(androidx.databinding.ObservableField isProcessing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTransactionAmount(androidx.databinding.ObservableField transactionAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEditLabel(androidx.databinding.ObservableField editLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableField isLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLocked(androidx.databinding.ObservableField isLocked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsSubmitted(androidx.databinding.ObservableField isSubmitted, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPaymentIconRes(androidx.databinding.ObservableField paymentIconRes, int fieldId) {
        // onClick's toggle changes this field too, so the image follows the user's toggle as well
        // as the view model's own updates.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAmountError(androidx.databinding.ObservableField amountError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PaymentViewModel2 viewModel = this.viewModel;
        FilterState filterState;
        LiveDataHolder filterOptions;
        boolean isVisible;
        androidx.databinding.ObservableArrayList paymentRepository;
        LiveDataHolder paymentOptions;
        boolean isFormValid;
        int amountLimit;
        boolean amountErrorEmpty;
        String transactionAmount;
        boolean hasTransactionAmount;
        boolean isNotLocked;
        boolean isLoading;
        Object amountError;
        Object confirmLabel;
        Boolean isSubmitted;
        int paymentIconRes;
        Boolean isProcessing;
        Object editLabel;
        androidx.databinding.ObservableField isLockedField;
        Boolean isLocked;
        // 0x3ffff covers bits 0 to 17. If none of them is set, every local takes its default in
        // the else branch. Each block below tests its own field bit plus 0x30000 (view model or
        // full rebind).
        if ((0x3ffffL & dirtyFlags) != 0L) {
            // filterOptions is read with filterState but is not registered. It is therefore
            // refreshed only by a filter state change, a new view model or a full rebind.
            if ((dirtyFlags & 0x30001L) != 0L) {
                if (viewModel != null) {
                    filterState = viewModel.filterState;
                    filterOptions = viewModel.filterOptions;
                } else {
                    filterState = null;
                    filterOptions = null;
                }
                updateRegistration(0, filterState);
            } else {
                filterState = null;
                filterOptions = null;
            }
            if ((dirtyFlags & 0x30002L) != 0L) {
                ObservableBoolean isVisibleField;
                if (viewModel != null) {
                    isVisibleField = viewModel.isVisible;
                } else {
                    isVisibleField = null;
                }
                // A missing view model or field leaves isVisible false.
                updateRegistration(1, isVisibleField);
                if (isVisibleField != null) {
                    isVisible = isVisibleField.get();
                } else {
                    isVisible = false;
                }
            } else {
                isVisible = false;
            }
            // paymentOptions is read alongside the registered list and, like filterOptions, has no
            // listener of its own.
            if ((dirtyFlags & 0x30004L) != 0L) {
                if (viewModel != null) {
                    paymentRepository = viewModel.paymentRepository;
                    paymentOptions = viewModel.paymentOptions;
                } else {
                    paymentOptions = null;
                    paymentRepository = null;
                }
                updateRegistration(2, paymentRepository);
            } else {
                paymentOptions = null;
                paymentRepository = null;
            }
            // The footer's visibility also depends on the lock state, so this mask adds bit 12 to
            // bit 3.
            long formValidFlags = dirtyFlags & 0x31008L;
            if (formValidFlags != 0L) {
                androidx.databinding.ObservableField isFormValidField;
                if (viewModel != null) {
                    isFormValidField = viewModel.isFormValid;
                } else {
                    isFormValidField = null;
                }
                updateRegistration(3, isFormValidField);
                // safeUnbox turns a missing field or a null value into false.
                isFormValid = androidx.databinding.ViewDataBinding.safeUnbox(isFormValidField != null ? (Boolean) isFormValidField.get() : null);
                if (formValidFlags != 0L) {
                    // Bit 21 (true) or bit 20 (false) is kept in the local copy only. Bit 21 later
                    // decides whether the lock state must be read for the footer.
                    dirtyFlags |= isFormValid ? 0x200000L : 0x100000L;
                }
            } else {
                isFormValid = false;
            }
            // 0x38060 joins the amount label (bit 5), the amount limit (bit 6) and the amount
            // error (bit 15). The error bar shows either the error or the label, always together
            // with the limit.
            long amountFlags = dirtyFlags & 0x38060L;
            if (amountFlags != 0L) {
                androidx.databinding.ObservableField amountLimitField;
                androidx.databinding.ObservableField amountErrorField;
                if (viewModel != null) {
                    amountLimitField = viewModel.amountLimit;
                    amountErrorField = viewModel.amountError;
                } else {
                    amountLimitField = null;
                    amountErrorField = null;
                }
                updateRegistration(6, amountLimitField);
                updateRegistration(15, amountErrorField);
                Integer amountLimitValue = amountLimitField != null ? (Integer) amountLimitField.get() : null;
                if (amountErrorField != null) {
                    amountError = amountErrorField.get();
                } else {
                    amountError = null;
                }
                amountLimit = androidx.databinding.ViewDataBinding.safeUnbox(amountLimitValue);
                // Only an empty string counts as empty, and a null error gives false. An empty
                // error sets bit 23 so the amount label is shown. An error such as "Too high" sets
                // bit 22 and is shown itself. A null error sets bit 22, and the bar receives null.
                amountErrorEmpty = "".equals(amountError);
                if (amountFlags != 0L) {
                    if (amountErrorEmpty) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
            } else {
                amountLimit = 0;
                amountError = null;
                amountErrorEmpty = false;
            }
            if ((dirtyFlags & 0x30080L) != 0L) {
                androidx.databinding.ObservableField confirmLabelField;
                if (viewModel != null) {
                    // Slot 7 registers the field object the holder yields at bind time, so the
                    // listener follows that object rather than the holder.
                    confirmLabelField = (androidx.databinding.ObservableField) viewModel.confirmLabel.getValue();
                } else {
                    confirmLabelField = null;
                }
                updateRegistration(7, confirmLabelField);
                if (confirmLabelField != null) {
                    confirmLabel = confirmLabelField.get();
                } else {
                    confirmLabel = null;
                }
            } else {
                confirmLabel = null;
            }
            if ((dirtyFlags & 0x30100L) != 0L) {
                androidx.databinding.ObservableField isProcessingField;
                if (viewModel != null) {
                    isProcessingField = viewModel.isProcessing;
                } else {
                    isProcessingField = null;
                }
                updateRegistration(8, isProcessingField);
                if (isProcessingField != null) {
                    isProcessing = (Boolean) isProcessingField.get();
                } else {
                    isProcessing = null;
                }
            } else {
                isProcessing = null;
            }
            // This mask includes bit 4, the cashout label, because the subtitle falls back to that
            // label when no transaction amount is set.
            long transactionAmountFlags = dirtyFlags & 0x30210L;
            if (transactionAmountFlags != 0L) {
                androidx.databinding.ObservableField transactionAmountField;
                if (viewModel != null) {
                    transactionAmountField = viewModel.transactionAmount;
                } else {
                    transactionAmountField = null;
                }
                updateRegistration(9, transactionAmountField);
                if (transactionAmountField != null) {
                    transactionAmount = (String) transactionAmountField.get();
                } else {
                    transactionAmount = null;
                }
                // Only null counts as absent, so an empty amount string still selects the amount.
                // Bit 25 marks present and bit 24 marks absent.
                hasTransactionAmount = transactionAmount != null;
                if (transactionAmountFlags != 0L) {
                    if (hasTransactionAmount) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            } else {
                transactionAmount = null;
                hasTransactionAmount = false;
            }
            if ((dirtyFlags & 0x30400L) != 0L) {
                androidx.databinding.ObservableField editLabelField;
                if (viewModel != null) {
                    editLabelField = (androidx.databinding.ObservableField) viewModel.editLabel.getValue();
                } else {
                    editLabelField = null;
                }
                updateRegistration(10, editLabelField);
                if (editLabelField != null) {
                    editLabel = editLabelField.get();
                } else {
                    editLabel = null;
                }
            } else {
                editLabel = null;
            }
            // Card visibility needs both loading and lock state, hence bits 11 and 12.
            long loadingFlags = dirtyFlags & 0x31800L;
            if (loadingFlags != 0L) {
                androidx.databinding.ObservableField isLoadingField;
                if (viewModel != null) {
                    isLoadingField = viewModel.isLoading;
                } else {
                    isLoadingField = null;
                }
                updateRegistration(11, isLoadingField);
                isLoading = androidx.databinding.ViewDataBinding.safeUnbox(isLoadingField != null ? (Boolean) isLoadingField.get() : null);
                if (loadingFlags != 0L) {
                    // Bit 19 (loading) or bit 18 (not loading) tells the lock re-check below
                    // whether the card needs isNotLocked.
                    dirtyFlags |= isLoading ? 0x80000L : 0x40000L;
                }
            } else {
                isLoading = false;
            }
            if ((dirtyFlags & 0x31000L) != 0L) {
                if (viewModel != null) {
                    isLockedField = viewModel.isLocked;
                } else {
                    isLockedField = null;
                }
                updateRegistration(12, isLockedField);
                if (isLockedField != null) {
                    isLocked = (Boolean) isLockedField.get();
                } else {
                    isLocked = null;
                }
                // A null isLocked unboxes to false, so the screen counts as unlocked.
                isNotLocked = !androidx.databinding.ViewDataBinding.safeUnbox(isLocked);
            } else {
                isLockedField = null;
                isLocked = null;
                isNotLocked = false;
            }
            if ((dirtyFlags & 0x32000L) != 0L) {
                androidx.databinding.ObservableField isSubmittedField;
                if (viewModel != null) {
                    isSubmittedField = viewModel.isSubmitted;
                } else {
                    isSubmittedField = null;
                }
                updateRegistration(13, isSubmittedField);
                if (isSubmittedField != null) {
                    isSubmitted = (Boolean) isSubmittedField.get();
                } else {
                    isSubmitted = null;
                }
            } else {
                isSubmitted = null;
            }
            if ((dirtyFlags & 0x34000L) != 0L) {
                androidx.databinding.ObservableField paymentIconResField;
                if (viewModel != null) {
                    paymentIconResField = viewModel.paymentIconRes;
                } else {
                    paymentIconResField = null;
                }
                updateRegistration(14, paymentIconResField);
                paymentIconRes = androidx.databinding.ViewDataBinding.safeUnbox(paymentIconResField != null ? (Integer) paymentIconResField.get() : null);
            } else {
                // Without bit 14 or 16/17 the icon stays 0, and the image setter below is skipped.
                paymentIconRes = 0;
            }
        } else {
            paymentIconRes = 0;
            isProcessing = null;
            filterState = null;
            paymentOptions = null;
            isVisible = false;
            paymentRepository = null;
            filterOptions = null;
            isSubmitted = null;
            isFormValid = false;
            amountLimit = 0;
            editLabel = null;
            amountErrorEmpty = false;
            isLocked = null;
            amountError = null;
            transactionAmount = null;
            confirmLabel = null;
            hasTransactionAmount = false;
            isNotLocked = false;
            isLoading = false;
            isLockedField = null;
        }
        Object cashoutLabel;
        // The cashout label is fetched, and slot 4 registered, only when the amount was null (bit
        // 24). While an amount is present this label is never read.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            androidx.databinding.ObservableField cashoutLabelField;
            if (viewModel != null) {
                cashoutLabelField = (androidx.databinding.ObservableField) viewModel.cashoutLabel.getValue();
            } else {
                cashoutLabelField = null;
            }
            updateRegistration(4, cashoutLabelField);
            if (cashoutLabelField != null) {
                cashoutLabel = cashoutLabelField.get();
            } else {
                cashoutLabel = null;
            }
        } else {
            cashoutLabel = null;
        }
        Object errorBarText;
        // The amount label is fetched, and slot 5 registered, only when the error is empty (bit
        // 23).
        if ((dirtyFlags & 0x800000L) != 0L) {
            androidx.databinding.ObservableField amountLabelField;
            if (viewModel != null) {
                amountLabelField = viewModel.getAmountLabel();
            } else {
                amountLabelField = null;
            }
            updateRegistration(5, amountLabelField);
            if (amountLabelField != null) {
                errorBarText = amountLabelField.get();
            } else {
                errorBarText = null;
            }
        } else {
            errorBarText = null;
        }
        // 0x280000 is bit 19 (loading) or bit 21 (form valid). Either way a visibility below needs
        // isNotLocked, so the lock field is read even when bits 12, 16 and 17 are clear.
        if ((dirtyFlags & 0x280000L) != 0L) {
            if (viewModel != null) {
                isLockedField = viewModel.isLocked;
            }
            updateRegistration(12, isLockedField);
            if (isLockedField != null) {
                isLocked = (Boolean) isLockedField.get();
            }
            isNotLocked = !androidx.databinding.ViewDataBinding.safeUnbox(isLocked);
        }
        long loadingFlags = dirtyFlags & 0x31800L;
        // Loading with isLocked false gives a visible card. Loading with isLocked true, or not
        // loading, hides the card.
        boolean cardVisible = loadingFlags != 0L && isLoading ? isNotLocked : false;
        long formValidFlags = dirtyFlags & 0x31008L;
        // The footer shows only when the form is valid and the screen is not locked. A null
        // isFormValid already became false.
        boolean footerVisible = formValidFlags != 0L && isFormValid ? isNotLocked : false;
        long amountFlags = dirtyFlags & 0x38060L;
        if (amountFlags != 0L) {
            // A non-empty amount error replaces the amount label
            if (!amountErrorEmpty) {
                errorBarText = amountError;
            }
        } else {
            errorBarText = null;
        }
        long transactionAmountFlags = dirtyFlags & 0x30210L;
        // The transaction amount wins when non-null, otherwise the cashout label is used. For
        // example, a null amount with label L shows L.
        Object amountText = transactionAmountFlags != 0L ? !hasTransactionAmount ? cashoutLabel : transactionAmount : null;
        if (loadingFlags != 0L) {
            BindingAdapters.setVisibleOrGone(this.cardView, cardVisible);
        }
        // Bit 17 is set only by invalidateAll, so the retry, refresh and error-click listeners are
        // attached once per full rebind.
        if ((0x20000L & dirtyFlags) != 0L) {
            BindingAdapters.setClickListenerThrottled(imageView, mOnRetryClick);
            refreshErrorBar.setRefreshListener(mRefreshCallback);
            BindingAdapters.setClickListenerThrottled(titleText, mOnErrorClick);
        }
        if ((0x34000L & dirtyFlags) != 0L) {
            // Runs on bit 14 or 16/17, so toggles from onClick reach the image.
            BindingAdapters.setImageFromResource(imageView, paymentIconRes);
        }
        if ((0x31000L & dirtyFlags) != 0L) {
            // The progress view follows isLocked directly, while the secondary list follows its
            // negation.
            BindingAdapters.setVisibleOrGone(this.progressView, isLocked);
            BindingAdapters.setVisibleOrGone(secondaryRecyclerView, isNotLocked);
        }
        if (amountFlags != 0L) {
            // Both the text and the limit come from the same amountFlags block, so they are always
            // set together.
            BindingAdapters.showError(refreshErrorBar, errorBarText, amountLimit);
        }
        if ((dirtyFlags & 0x30002L) != 0L) {
            BindingAdapters.setVisibleOrGone(recyclerView, isVisible);
        }
        if ((dirtyFlags & 0x30004L) != 0L) {
            // The main list takes payment options and repository, and refreshes on bit 2 or 16/17.
            RecyclerBindingAdapters.bindItems(recyclerView, paymentOptions, paymentRepository);
        }
        if ((dirtyFlags & 0x30001L) != 0L) {
            // The secondary list takes filter options and state, and refreshes on bit 0 or 16/17.
            RecyclerBindingAdapters.bindItems(secondaryRecyclerView, filterOptions, filterState);
        }
        if ((0x32000L & dirtyFlags) != 0L) {
            // titleText is driven from three places, each on its own bit: visibility by
            // isSubmitted, HTML text by editLabel, and its click listener by the full-rebind
            // block.
            BindingAdapters.setVisibleOrGone(titleText, isSubmitted);
        }
        if ((dirtyFlags & 0x30400L) != 0L) {
            BindingAdapters.setHtmlTextFormatted(titleText, editLabel, null);
        }
        if ((dirtyFlags & 0x30100L) != 0L) {
            // subtitleText takes visibility from isProcessing (bit 8) and text from the amount
            // choice above.
            BindingAdapters.setVisibleOrGone(subtitleText, isProcessing);
        }
        if (transactionAmountFlags != 0L) {
            BindingAdapters.setTextWithRequiredMark(subtitleText, amountText, null);
        }
        if (formValidFlags != 0L) {
            BindingAdapters.setVisibleOrGone(footerText, footerVisible);
        }
        if ((dirtyFlags & 0x30080L) != 0L) {
            // The footer's text depends only on the confirm label, while its visibility above also
            // depends on form validity and lock state.
            BindingAdapters.setTextWithRequiredMark(footerText, confirmLabel, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 131072L;
        }
        requestRebind();
    }
}
