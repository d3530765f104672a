/*
 * Binds one add-money request row. The request text fields and three optional footer actions come
 * from a RequestData variable, and two caption labels and a loader visibility come from
 * observables on an AddMoneyRequestsViewModel. Setters and observable callbacks only OR bits into
 * mDirtyFlags and ask for a rebind. executeBindings later snapshots and clears those bits and
 * refreshes only the views whose inputs changed. The three footer views share one click path: each
 * ClickListener carries an id that onClick maps back to a footer of the current row before calling
 * the view model's handleAction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney.Footer;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney.RequestData;
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyRequestsViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import androidx.databinding.ViewDataBinding;
import binding.ObservableValue;
import callback.ClickHandler2;
import callback.ClickListener;
import app.binding.adapters.BindingAdapters;

/**
 * Bit layout of mDirtyFlags: 1, 2 and 4 mark the reference-id label, transaction-id label and
 * loader observables registered in slots 0 to 2; 8 marks a new RequestData, 16 a new view model
 * and 32 a full rebind. Every mask tested in executeBindings includes 32, so a full rebind
 * refreshes every view.
 */
public final class AddMoneyRequestsBinding3 extends RequestDataBinding implements ClickHandler2 {

    /**
     * Maps views that have no binding expressions to slots 10 and 11 of the 12-slot array that
     * mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ClickListener mCallback2;
    public final ClickListener mCallback4;
    public final ClickListener mCallback6;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 32 before
     * any binding pass runs.
     */
    public long mDirtyFlags = -1L;

    static  {
        sViewsWithIds.put(2131362151, 10);
        sViewsWithIds.put(2131362464, 11);
    }

    public AddMoneyRequestsBinding3(View rootView) {
        // 12 is the size of the slot array; no included layouts are passed.
        this(rootView, ViewDataBinding.mapBindings(rootView, 12, null, sViewsWithIds));
    }

    private AddMoneyRequestsBinding3(View rootView, Object[] bindings) {
        super(null, rootView, (TypefacedTextView)bindings[9], (TypefacedTextView)bindings[1], (TypefacedTextView)bindings[4], (TypefacedTextView)bindings[7], (TypefacedTextView)bindings[2], (TypefacedTextView)bindings[3], (TypefacedTextView)bindings[8], (TypefacedTextView)bindings[5], (TypefacedTextView)bindings[6]);
        ((ConstraintLayout)bindings[0]).setTag(null);
        // mapBindings finds the views by their tags, and the tags are cleared once the references
        // are held.
        amountText.setTag(null);
        referenceText.setTag(null);
        statusText.setTag(null);
        dateText.setTag(null);
        typeText.setTag(null);
        feeText.setTag(null);
        balanceText.setTag(null);
        remarksText.setTag(null);
        nameText.setTag(null);
        setRootTag(rootView);
        // onClick switches on the ids given here: mCallback2 carries 1, mCallback4 carries 2 and
        // mCallback6 carries 3.
        mCallback4 = new ClickListener(this, 2);
        mCallback6 = new ClickListener(this, 3);
        mCallback2 = new ClickListener(this, 1);
        // Sets the full-rebind bit and schedules the first pass. This has to come after the
        // callbacks exist, because that pass attaches them to the footer views.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 11 takes the row's RequestData and id 23 takes the view model; any other id
        // returns false. A value of the wrong type makes the cast throw ClassCastException.
        if (11 == variableId) {
            requestData = (RequestData) variable;
            synchronized (this) {
                // Bit 8 drives only the row text and footer block. For example, a new row leaves
                // flags at 0x8: 0x28 & 0x8 is non-zero, so the footer block runs, while 0x37 & 0x8
                // is zero, so the labels and loader are not re-read.
                mDirtyFlags |= 8L;
            }
            notifyPropertyChanged(11);
            requestRebind();
        } else if (23 == variableId) {
            requestsViewModel = (AddMoneyRequestsViewModel) variable;
            synchronized (this) {
                // Bit 16 is in the 0x31, 0x32 and 0x34 masks, so a new view model re-reads and
                // re-registers all three of its observables.
                mDirtyFlags |= 16L;
            }
            notifyPropertyChanged(23);
            requestRebind();
        } else {
            return false;
        }
        return true;
    }

    // 1, 2 and 3 are the left, center and right footer actions
    @Override
    public final void onClick(int i, View view) {
        if (i == 1) {
            // The fields are read at click time, so the action uses whichever row and view model
            // are bound now. If either is null, the click is ignored.
            RequestData requestData1 = requestData;
            AddMoneyRequestsViewModel addMoneyRequestsViewModel = requestsViewModel;
            if (addMoneyRequestsViewModel != null && requestData1 != null) {
                addMoneyRequestsViewModel.handleAction(requestData1.getLeftFooter(), requestData1);
            }
        } else if (i == 2) {
            RequestData requestData1 = requestData;
            AddMoneyRequestsViewModel addMoneyRequestsViewModel = requestsViewModel;
            if (addMoneyRequestsViewModel != null && requestData1 != null) {
                addMoneyRequestsViewModel.handleAction(requestData1.getCenterFooter(), requestData1);
            }
        } else if (i == 3) {
            RequestData requestData1 = requestData;
            AddMoneyRequestsViewModel addMoneyRequestsViewModel = requestsViewModel;
            if (addMoneyRequestsViewModel != null && requestData1 != null) {
                addMoneyRequestsViewModel.handleAction(requestData1.getRightFooter(), requestData1);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Snapshot and clear under the lock. Changes that arrive while binding runs set fresh bits
        // and lead to another pass instead of being lost.
        synchronized  (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Local copies make every read in this pass use the same RequestData and view model.
        RequestData requestData1 = requestData;
        AddMoneyRequestsViewModel addMoneyRequestsViewModel = requestsViewModel;
        // Non-zero only when the row changed (8) or on a full rebind (32). For example, flags 0x10
        // from a new view model give 0, so the row views keep their text.
        long requestDataFlags = 0x28L & flags;
        String transactionId;
        String referenceNo;
        String requestHeading;
        boolean hasLeftFooter;
        boolean hasCenterFooter;
        boolean hasRightFooter;
        String leftColorCode;
        String centerTitle;
        String rightTitle;
        String requestTime;
        String leftTitle;
        String centerColorCode;
        String rightColorCode;
        if (requestDataFlags != 0L) {
            Footer leftFooter;
            Footer centerFooter;
            Footer rightFooter;
            // A null row gives null texts and absent footers, which hides all three footer views
            // below.
            if (requestData1 != null) {
                leftFooter = requestData1.getLeftFooter();
                transactionId = requestData1.getTransactionId();
                centerFooter = requestData1.getCenterFooter();
                referenceNo = requestData1.getReferenceNo();
                requestHeading = requestData1.getRequestHeading();
                requestTime = requestData1.convertLongToTime();
                rightFooter = requestData1.getRightFooter();
            } else {
                rightFooter = null;
                leftFooter = null;
                transactionId = null;
                centerFooter = null;
                referenceNo = null;
                requestHeading = null;
                requestTime = null;
            }
            // Only the presence of a footer decides whether its view is shown; its title and
            // colour may still be null.
            hasLeftFooter = leftFooter != null;
            hasCenterFooter = centerFooter != null;
            hasRightFooter = rightFooter != null;
            if (leftFooter != null) {
                leftTitle = leftFooter.getTitle();
                leftColorCode = leftFooter.getColorCode();
            } else {
                leftColorCode = null;
                leftTitle = null;
            }
            if (centerFooter != null) {
                centerColorCode = centerFooter.getColorCode();
                centerTitle = centerFooter.getTitle();
            } else {
                centerTitle = null;
                centerColorCode = null;
            }
            if (rightFooter != null) {
                rightColorCode = rightFooter.getColorCode();
                rightTitle = rightFooter.getTitle();
            } else {
                rightTitle = null;
                rightColorCode = null;
            }
        } else {
            hasLeftFooter = false;
            hasCenterFooter = false;
            hasRightFooter = false;
            rightTitle = null;
            rightColorCode = null;
            leftColorCode = null;
            transactionId = null;
            centerTitle = null;
            referenceNo = null;
            requestHeading = null;
            requestTime = null;
            leftTitle = null;
            centerColorCode = null;
        }
        Object referenceLabel;
        Object transIdLabel;
        boolean loading;
        // 0x37 covers the three observable bits plus the view-model and full-rebind bits. When
        // none of them is set, the label and loader views are skipped below as well.
        if ((flags & 0x37L) != 0L) {
            if ((flags & 0x31L) != 0L) {
                ObservableValue referenceLabelValue;
                if (addMoneyRequestsViewModel != null) {
                    referenceLabelValue = (ObservableValue) addMoneyRequestsViewModel.getReferenceIdLabel();
                } else {
                    referenceLabelValue = null;
                }
                // Points the slot 0 listener at the current observable, so its later changes come
                // back through onFieldChange case 0 as bit 1. With no view model, null is
                // registered.
                updateRegistration(0, referenceLabelValue);
                if (referenceLabelValue != null) {
                    referenceLabel = referenceLabelValue.get();
                } else {
                    referenceLabel = null;
                }
            } else {
                referenceLabel = null;
            }
            if ((flags & 0x32L) != 0L) {
                ObservableValue transIdLabelValue;
                if (addMoneyRequestsViewModel != null) {
                    transIdLabelValue = (ObservableValue) addMoneyRequestsViewModel.getTransIdLabel();
                } else {
                    transIdLabelValue = null;
                }
                updateRegistration(1, transIdLabelValue);
                if (transIdLabelValue != null) {
                    transIdLabel = transIdLabelValue.get();
                } else {
                    transIdLabel = null;
                }
            } else {
                transIdLabel = null;
            }
            if ((flags & 0x34L) != 0L) {
                ObservableBoolean showLoader;
                if (addMoneyRequestsViewModel != null) {
                    showLoader = addMoneyRequestsViewModel.getShowLoader();
                } else {
                    showLoader = null;
                }
                updateRegistration(2, showLoader);
                if (showLoader != null) {
                    loading = showLoader.get();
                } else {
                    loading = false;
                }
            } else {
                loading = false;
            }
        } else {
            transIdLabel = null;
            referenceLabel = null;
            loading = false;
        }
        // Only a full rebind attaches the listeners, so they are set once and not on every row
        // change. The right, left and center footer views get click ids 3, 1 and 2.
        if ((0x20L & flags) != 0L) {
            BindingAdapters.setClickListenerThrottled(amountText, mCallback6);
            BindingAdapters.setClickListenerThrottled(dateText, mCallback2);
            BindingAdapters.setClickListenerThrottled(balanceText, mCallback4);
        }
        if (requestDataFlags != 0L) {
            // Each footer view takes its colour, visibility and title from one footer: amountText
            // from the right, dateText from the left and balanceText from the center footer,
            // matching the click ids attached above.
            BindingAdapters.setTextColorFromHex(amountText, rightColorCode);
            BindingAdapters.setVisibleOrGone(amountText, hasRightFooter);
            BindingAdapters.setTextWithRequiredMark(amountText, rightTitle, null);
            BindingAdapters.setHtmlTextFormatted(referenceText, requestHeading, null);
            BindingAdapters.setTextWithRequiredMark(statusText, requestTime, null);
            BindingAdapters.setTextColorFromHex(dateText, leftColorCode);
            BindingAdapters.setVisibleOrGone(dateText, hasLeftFooter);
            BindingAdapters.setTextWithRequiredMark(dateText, leftTitle, null);
            BindingAdapters.setTextWithRequiredMark(feeText, referenceNo, null);
            BindingAdapters.setTextColorFromHex(balanceText, centerColorCode);
            BindingAdapters.setVisibleOrGone(balanceText, hasCenterFooter);
            BindingAdapters.setTextWithRequiredMark(balanceText, centerTitle, null);
            // transactionId drives the visibility of both remarksText and nameText, and nameText
            // also shows it as text.
            BindingAdapters.setVisibilityFromValue(remarksText, transactionId);
            BindingAdapters.setVisibilityFromValue(nameText, transactionId);
            BindingAdapters.setTextWithRequiredMark(nameText, transactionId, null);
        }
        if ((flags & 0x34L) != 0L) {
            // typeText and feeText are shown or hidden together by the loader flag; feeText still
            // takes its text from referenceNo above.
            BindingAdapters.setVisibleOrGone(typeText, loading);
            BindingAdapters.setVisibleOrGone(feeText, loading);
        }
        if ((flags & 0x31L) != 0L) {
            // typeText shows the view model's reference-id label, and remarksText below shows its
            // transaction-id label.
            BindingAdapters.setTextWithRequiredMark(typeText, referenceLabel, null);
        }
        if ((flags & 0x32L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(remarksText, transIdLabel, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized  (this) {
            // Pending while any dirty bit is set, including bits from observable changes that are
            // not yet bound.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized  (this) {
            // Plain assignment is enough here: 32 alone triggers every block, because every mask
            // includes it.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the reference-id label, 1 the
        // transaction-id label and 2 the loader. Only fieldId 0 sets a bit and returns true, which
        // lets the base class request a rebind. Other field ids and unknown slots return false.
        switch (localFieldId) {

        case 0:
            ObservableValue referenceLabelField = (ObservableValue) obj;
            if (fieldId == 0) {
                synchronized  (this) {
                    mDirtyFlags |= 1L;
                }

                return true;
            }
            break;

        case 1:
            ObservableValue transIdLabelField = (ObservableValue) obj;
            if (fieldId == 0) {
                synchronized  (this) {
                    mDirtyFlags |= 2L;
                }

                return true;
            }
            break;

        case 2:
            ObservableBoolean loaderFlag = (ObservableBoolean) obj;
            if (fieldId == 0) {
                synchronized  (this) {
                    mDirtyFlags |= 4L;
                }

                return true;
            }
            break;
        }
        return false;
    }
}
