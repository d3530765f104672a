/*
 * Holds the views of a transaction history card and the two variables its subclass binds into
 * them: the card's transaction and the history view model. The constructor passes a local field
 * count of 1 to ViewDataBinding, leaving room for one observed field. It then stores each view the
 * subclass has mapped from the layout. Nothing here reads the variables or fills a view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.transactionhistory2.TransactionHistoryViewModel2;

import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.TransactionCardDto;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

/**
 * Base of the item_transaction_history_card binding (TransactionCardBinding3): the card's text
 * views, the transaction (variable 11) and the history view model (variable 23). It observes one
 * field, the view model's filter flag.
 */
public abstract class TransactionHistoryCardBinding extends ViewDataBinding {
    /**
     * Constructor parameters follow exactly this field order and are not grouped by value and
     * label. All of them are TypefacedTextView, so swapping two arguments still compiles but
     * stores the wrong view in a field.
     */
    public final TypefacedTextView beneficiaryAccountNoView;
    public final TypefacedTextView bsstTokenValueView;
    public final TypefacedTextView commentView;
    public final TypefacedTextView sessionIdView;
    public final TypefacedTextView tokenView;
    public final TypefacedTextView tokenValueView;
    public final TypefacedTextView beneficiaryAccountNoLabel;
    public final TypefacedTextView amountView;
    public final TypefacedTextView closingBalanceView;
    public final TypefacedTextView beneficiaryBankNameView;
    public final TypefacedTextView beneficiaryBankNameLabel;
    public final TypefacedTextView bsstTokenValueLabel;
    public final TypefacedTextView closingBalanceLabel;
    public final TypefacedTextView commentLabel;
    public final TypefacedTextView sessionIdLabel;
    public final TypefacedTextView ctaStatusView;
    public final TypefacedTextView transactionDateView;
    public final TypefacedTextView transactionTypeView;
    public final TypefacedTextView tokenLabel;
    public final TypefacedTextView tokenValueLabel;
    public final TypefacedTextView creditDebitView;

    /**
     * The card's transaction, bound as variable 11. The subclass sets it; nothing here reads it.
     */
    public TransactionCardDto mTransaction;
    /**
     * The history view model, bound as variable 23. The single observed slot reserved in the
     * constructor is meant for its filter flag.
     */
    public TransactionHistoryViewModel2 mTransactionViewModel;

    public TransactionHistoryCardBinding(Object bindingComponent, View root,
            TypefacedTextView beneficiaryAccountNoView, TypefacedTextView bsstTokenValueView,
            TypefacedTextView commentView, TypefacedTextView sessionIdView, TypefacedTextView tokenView,
            TypefacedTextView tokenValueView, TypefacedTextView beneficiaryAccountNoLabel,
            TypefacedTextView amountView, TypefacedTextView closingBalanceView,
            TypefacedTextView beneficiaryBankNameView, TypefacedTextView beneficiaryBankNameLabel,
            TypefacedTextView bsstTokenValueLabel, TypefacedTextView closingBalanceLabel,
            TypefacedTextView commentLabel, TypefacedTextView sessionIdLabel,
            TypefacedTextView ctaStatusView, TypefacedTextView transactionDateView,
            TypefacedTextView transactionTypeView, TypefacedTextView tokenLabel,
            TypefacedTextView tokenValueLabel, TypefacedTextView creditDebitView) {
        // A local field count of 1 gives the subclass one registration slot, index 0. Any
        // registration must use that index.
        super(1, root, bindingComponent);
        this.beneficiaryAccountNoView = beneficiaryAccountNoView;
        this.bsstTokenValueView = bsstTokenValueView;
        this.commentView = commentView;
        this.sessionIdView = sessionIdView;
        this.tokenView = tokenView;
        this.tokenValueView = tokenValueView;
        this.beneficiaryAccountNoLabel = beneficiaryAccountNoLabel;
        this.amountView = amountView;
        this.closingBalanceView = closingBalanceView;
        this.beneficiaryBankNameView = beneficiaryBankNameView;
        this.beneficiaryBankNameLabel = beneficiaryBankNameLabel;
        this.bsstTokenValueLabel = bsstTokenValueLabel;
        this.closingBalanceLabel = closingBalanceLabel;
        this.commentLabel = commentLabel;
        this.sessionIdLabel = sessionIdLabel;
        this.ctaStatusView = ctaStatusView;
        this.transactionDateView = transactionDateView;
        this.transactionTypeView = transactionTypeView;
        this.tokenLabel = tokenLabel;
        this.tokenValueLabel = tokenValueLabel;
        this.creditDebitView = creditDebitView;
    }
}
