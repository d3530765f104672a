/*
 * Base binding for one transaction card: it holds value and label text views for amount, date,
 * status, fee, balance, parties, reference, channel and more, plus the card data and a listener.
 * Concrete subclasses are left to read transactionCard and listener and fill the views.
 */
package app.databinding;

import android.view.View;

import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.TransactionCardDto;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import transaction.TransactionCardListener;

public abstract class TransactionCardBinding2 extends androidx.databinding.ViewDataBinding {
    public final TypefacedTextView amountLabelText;
    public final TypefacedTextView amountText;
    public final TypefacedTextView balanceLabelText;
    public final TypefacedTextView balanceText;
    public final TypefacedTextView channelText;
    public final TypefacedTextView currencyText;
    public final TypefacedTextView dateLabelText;
    public final TypefacedTextView dateText;
    public final TypefacedTextView descriptionText;
    public final TypefacedTextView feeLabelText;
    public final TypefacedTextView feeText;

    /**
     * Public and null until assigned, so whatever binds the card sets it directly.
     */
    public TransactionCardDto transactionCard = null;

    /**
     * Also starts null; nothing in this class reads it.
     */
    public TransactionCardListener listener = null;
    public final TypefacedTextView noteText;
    public final TypefacedTextView counterpartyText;
    public final TypefacedTextView receiverText;
    public final TypefacedTextView referenceText;
    public final TypefacedTextView senderText;
    public final TypefacedTextView statusLabelText;
    public final TypefacedTextView statusText;
    public final TypefacedTextView timeText;
    public final TypefacedTextView titleText;
    public final TypefacedTextView typeText;

    /**
     * Callers must pass the 21 text views in exactly this parameter order, which differs from the
     * field declaration order. Because every argument is a TypefacedTextView, swapping two of them
     * compiles silently and only shows as wrong text on screen. Each parameter is assigned to the
     * field of the same name.
     */
    public TransactionCardBinding2(Object obj, View view, TypefacedTextView amountText, TypefacedTextView dateText, TypefacedTextView titleText, TypefacedTextView balanceText, TypefacedTextView referenceText, TypefacedTextView statusText, TypefacedTextView channelText, TypefacedTextView counterpartyText, TypefacedTextView descriptionText, TypefacedTextView receiverText, TypefacedTextView feeText, TypefacedTextView noteText, TypefacedTextView senderText, TypefacedTextView amountLabelText, TypefacedTextView dateLabelText, TypefacedTextView statusLabelText, TypefacedTextView typeText, TypefacedTextView feeLabelText, TypefacedTextView balanceLabelText, TypefacedTextView currencyText, TypefacedTextView timeText) {
        super(1, view, obj);
        this.amountText = amountText;
        this.channelText = channelText;
        this.counterpartyText = counterpartyText;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
        this.noteText = noteText;
        this.titleText = titleText;
        this.balanceText = balanceText;
        this.receiverText = receiverText;
        this.referenceText = referenceText;
        this.senderText = senderText;
        this.statusText = statusText;
        this.feeText = feeText;
        this.currencyText = currencyText;
        this.timeText = timeText;
        this.amountLabelText = amountLabelText;
        this.dateLabelText = dateLabelText;
        this.statusLabelText = statusLabelText;
        this.typeText = typeText;
        this.feeLabelText = feeLabelText;
        this.balanceLabelText = balanceLabelText;
    }
}
