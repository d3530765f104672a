/*
 * Concrete binding that fills a transaction card's six text views from a TransactionCardDto. These
 * show the amount with a currency highlight, the closing balance, the status message and colour,
 * the date, the transaction type text, and a credit-or-other label with its colour. setVariable
 * with id 11 stores the item and marks bit 1. executeBindings clears the bits under the lock and,
 * when the item bit or the reset bit is present, reads every value from the item and writes all
 * six views at once. There are no included layouts, so pending checks and invalidation cover only
 * this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;

import app.binding.adapters.BindingAdapters;

import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.TransactionCardDto;
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.HomeFragmentViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

/**
 * Binds one transaction card from a TransactionCardDto. It observes nothing, so changes arrive
 * only through setVariable().
 */
public final class TransactionCardBindingImpl extends TypefacedTextsBinding {
    /**
     * Maps two view ids to binding slots 7 and 8 so mapBindings can hand those views back. The
     * array it fills has nine slots, 0 to 8.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Dirty bits: 1 is the item and 4 a full reset, and mask 5 tests either. Bits 8, 16, 32 and 64
     * are added only to the local copy inside executeBindings().
     */
    public long dirtyFlags;

    public TransactionCardBindingImpl(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 9, null, VIEW_IDS));
    }

    private TransactionCardBindingImpl(View root, Object[] bindings) {
        super(null, root, (TypefacedTextView) bindings[6], (TypefacedTextView) bindings[2], (TypefacedTextView) bindings[4], (TypefacedTextView) bindings[3], (TypefacedTextView) bindings[1], (TypefacedTextView) bindings[5]);
        this.dirtyFlags = -1L;
        ((CardView) bindings[0]).setTag((Object) null);
        this.firstText.setTag((Object) null);
        this.secondText.setTag((Object) null);
        this.thirdText.setTag((Object) null);
        this.fourthText.setTag((Object) null);
        ((TypefacedTextView) this.divider).setTag((Object) null);
        ((TypefacedTextView) this.extraText).setTag((Object) null);
        setRootTag(root);
        // Replaces the -1 set above with reset bit 4 and schedules the first pass.
        invalidateAll();
    }

    static {
        // Static initialisers run when the class loads, before any constructor, so these entries
        // are in place even though the block sits below the constructors.
        VIEW_IDS.put(2131363295, 7);
        VIEW_IDS.put(2131362593, 8);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // 11 is the item id, matching the notifyPropertyChanged call below. Ids not handled here
        // return false.
        if (11 == variableId) {
            this.item = (TransactionCardDto) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(11);
            requestRebind();
        } else if (23 != variableId) {
            handled = false;
        } else {
            HomeFragmentViewModel homeFragmentViewModel = (HomeFragmentViewModel) variable;
        }
        return handled;
    }

    @Override
    public final void executeBindings() {
        String currencySymbol;
        int statusColor;
        String transactionTypeText;
        String statusMessage;
        String dateText;
        String closingBalance;
        String typeLabel;
        String amountText;
        int typeColor;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TransactionCardDto transactionCardDto = (TransactionCardDto) this.item;
        // 5 = item 1 + reset 4. A reset alone rebuilds every value from the current item, even a
        // null one.
        long itemFlags = flags & 5L;
        boolean isCredit = false;
        if (itemFlags != 0L) {
            String transactionType;
            if (transactionCardDto != null) {
                statusColor = transactionCardDto.ctaStatusTitleColor("Left");
                amountText = transactionCardDto.getCurrencySymbolAndAmountText();
                transactionType = transactionCardDto.getTransactionType();
                closingBalance = transactionCardDto.getClosingBalance();
                transactionTypeText = transactionCardDto.getTransactionTypeText();
                currencySymbol = transactionCardDto.getCurrencySymbol();
                statusMessage = transactionCardDto.ctaStatusMessage("Left");
                // The string resource is run through String.format with no arguments before
                // getTransactionDateText receives it.
                dateText = transactionCardDto.getTransactionDateText(String.format(this.fourthText.getResources().getString(2132017746)));
            } else {
                // With no item, every text becomes null and the status colour 0, which as a colour
                // int is fully transparent.
                currencySymbol = null;
                dateText = null;
                statusMessage = null;
                amountText = null;
                transactionType = null;
                closingBalance = null;
                transactionTypeText = null;
                statusColor = 0;
            }
            // A null type counts as not credit, so a missing item still gets the non-credit label
            // and colour below.
            if (transactionType != null) {
                // Only the exact, case-sensitive "CR" marks a credit; for example "cr" or "DR"
                // takes the other branch.
                isCredit = transactionType.equals("CR");
            }
            if (itemFlags != 0L) {
                if (isCredit) {
                    flags |= 80L;
                } else {
                    flags |= 40L;
                }
            }
            // Example: type "CR" picks the first string and colour resource of each pair; any
            // other value picks the second.
            typeLabel = ((TypefacedTextView) this.extraText).getResources().getString(isCredit ? 2132018883 : 2132019262);
            typeColor = androidx.databinding.ViewDataBinding.getColorFromResource((TypefacedTextView) this.extraText, isCredit ? 2131100755 : 2131099650);
        } else {
            amountText = null;
            closingBalance = null;
            transactionTypeText = null;
            statusMessage = null;
            dateText = null;
            currencySymbol = null;
            typeLabel = null;
            typeColor = 0;
            statusColor = 0;
        }
        // All six views are written together. There is no per-field bit, so any item change
        // rewrites every view.
        if ((flags & 5L) != 0L) {
            BindingAdapters.setHtmlTextWithHighlight(this.firstText, amountText, currencySymbol, null);
            app.util2.TextBindingAdapters.setText(this.secondText, closingBalance);
            app.util2.TextBindingAdapters.setText(this.thirdText, statusMessage);
            this.thirdText.setTextColor(statusColor);
            app.util2.TextBindingAdapters.setText(this.fourthText, dateText);
            BindingAdapters.setHtmlTextFormatted((TypefacedTextView) this.divider, transactionTypeText, null);
            app.util2.TextBindingAdapters.setText((TypefacedTextView) this.extraText, typeLabel);
            ((TypefacedTextView) this.extraText).setTextColor(typeColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending item bit is replaced by reset bit 4, which
            // satisfies the same mask 5.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object bindable, int localFieldId) {
        return false;
    }
}
