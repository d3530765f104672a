/*
 * Fills a list item's title view with a transaction fee message: the item's own message when it
 * has one, otherwise the fee message held by the payment-detail view model. mDirtyFlags uses 0x1
 * for the registered fee message, 0x2 for a new item, 0x4 for a new view model and 0x8 for a full
 * pass. 0x10 and 0x20 are only set on the local copy inside executeBindings, to record which
 * branch the message took. setVariable accepts id 11 for the item and id 23 for the view model.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import app.binding.adapters.BindingAdapters;

import binding.ObservableValue;

import com.zalmevex.africa.selfcare.feature.reversals.dto.local.TransactionFeeMessage;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import paymentdetail.PaymentDetailViewModel;

public final class TransactionFeeMessageBinding extends BaseItemBinding {

    /**
     * Maps two view ids to binding indexes 2 and 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362116, 2);
        sViewsWithIds.put(2131362561, 3);
    }

    public long mDirtyFlags;

    public TransactionFeeMessageBinding(Object bindingComponent, View root, View innerView, TypefacedTextView titleView) {
        super(bindingComponent, root, innerView, titleView);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // The item and extra view are held by the base class and cast to this layout's types for
        // each pass.
        TransactionFeeMessage item = (TransactionFeeMessage) this.item;
        Object textEmpty = null;
        String message = null;
        boolean textIsEmpty = false;
        Object text = null;
        PaymentDetailViewModel extraView = (PaymentDetailViewModel) this.extraView;
        ObservableValue<?> feeMessage = null;

        // Any of the four stored bits re-reads the item's message; a null item leaves the message
        // null, which TextUtils.isEmpty counts as empty.
        if ((dirtyFlags & 0xfL) != 0) {
            if (item != null) {
                message = item.getMessage();
            }
            textEmpty = message;
            textIsEmpty = TextUtils.isEmpty(message);

            // Example: an empty message sets 0x20 and the fee message is looked up, while a
            // non-empty one sets 0x10 and the lookup is skipped.
            if (textIsEmpty) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
        }
        // the fee message is only looked up when the item has no message of its own
        if ((dirtyFlags & 0x20L) != 0) {
            if (extraView != null) {
                // The value is cast to ObservableValue and registered at local id 0, so a later
                // change comes back as 0x1, which lies inside 0xf and re-runs this whole pass.
                feeMessage = (ObservableValue<?>) extraView.feeMessage.getValue();
            }
            updateRegistration(0, feeMessage);
            if (feeMessage != null) {
                // With no view model or no fee message, the text stays null.
                text = feeMessage.data;
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // The fallback replaces the item's message only when that message was empty.
            if (textIsEmpty) {
                textEmpty = text;
            }
        }
        else {
            textEmpty = null;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            BindingAdapters.setTextWithRequiredMark((TypefacedTextView) this.titleView, textEmpty, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is inside the 0xf mask, so a full pass re-reads both the item and the
                // view model.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Id 11 sets the item and flag 0x2, id 23 sets the view model and flag 0x4, and any other
        // id returns false without touching state.
        if (11 == variableId) {
            this.item = (TransactionFeeMessage) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(11);
            requestRebind();
        }
        else {
            if (23 != variableId) {
                return false;
            }
            this.extraView = (PaymentDetailViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(23);
            requestRebind();
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeExtraViewFeeMessage((ObservableValue<?>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeExtraViewFeeMessage(ObservableValue<?> ExtraViewFeeMessage, int fieldId) {
        // Only field id 0 marks 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): extraView.feeMessage
        flag 1 (0x2L): item
        flag 2 (0x4L): extraView
        flag 3 (0x8L): null
        flag 4 (0x10L): item.message.empty
        flag 5 (0x20L): item.message.empty
    flag mapping end*/
}
