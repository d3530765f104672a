/*
 * Binds one transaction history card: a TransactionCardDto fills twenty-one text views and labels,
 * and a view model supplies a filter flag and receives card clicks. Setting either variable, or a
 * change in the view model's isFilterEnabled, only sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes those bits. A transaction change updates the card text and
 * row visibilities, while a filter or view-model change updates only the closing-balance
 * visibility. A click on the root card hands the current transaction to the view model's
 * refreshEvent.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.cardview.widget.CardView
import app.binding.adapters.BindingAdapters
import callback.ClickListener
import callback.OnClickHandler
import app.transactionhistory2.TransactionHistoryViewModel2
import app.util2.TextBindingAdapters
import androidx.databinding.ViewDataBinding
import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.TransactionCardDto
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.views.TypefacedTextView

/**
 * Slot 0 is the root card, kept as mboundView0. Slots 1 to 21 feed the superclass's twenty-one
 * text views in the order its constructor expects, which is not slot order.
 */
class TransactionCardBinding3 private constructor(view: View, bindings: Array<Any?>) :
    TransactionHistoryCardBinding(
        null, view,
        bindings[5] as TypefacedTextView, bindings[11] as TypefacedTextView, bindings[15] as TypefacedTextView,
        bindings[13] as TypefacedTextView, bindings[7] as TypefacedTextView, bindings[9] as TypefacedTextView,
        bindings[4] as TypefacedTextView, bindings[21] as TypefacedTextView, bindings[17] as TypefacedTextView,
        bindings[3] as TypefacedTextView, bindings[2] as TypefacedTextView, bindings[10] as TypefacedTextView,
        bindings[16] as TypefacedTextView, bindings[14] as TypefacedTextView, bindings[12] as TypefacedTextView,
        bindings[19] as TypefacedTextView, bindings[18] as TypefacedTextView, bindings[1] as TypefacedTextView,
        bindings[6] as TypefacedTextView, bindings[8] as TypefacedTextView, bindings[20] as TypefacedTextView
    ),
    OnClickHandler {
    // bit 1: filter flag changed, 2: transaction set, 4: view model set, 8: full rebind
    var mDirtyFlags = -1L
    // views
    val mboundView0: CardView
    // listeners
    val mCallback: ClickListener

    /**
     * Maps 23 slots with no includes: the tag-located views of the layout plus one view found by
     * its id through sViewsWithIds.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(view, 23, null, sViewsWithIds))

    init {
        // Clears the binding tags on every bound view, the root included, before the root tag is
        // set for this binding.
        beneficiaryAccountNoView.setTag(null)
        bsstTokenValueView.setTag(null)
        commentView.setTag(null)
        mboundView0 = bindings[0] as CardView
        mboundView0.setTag(null)
        sessionIdView.setTag(null)
        tokenView.setTag(null)
        tokenValueView.setTag(null)
        beneficiaryAccountNoLabel.setTag(null)
        amountView.setTag(null)
        closingBalanceView.setTag(null)
        beneficiaryBankNameView.setTag(null)
        beneficiaryBankNameLabel.setTag(null)
        bsstTokenValueLabel.setTag(null)
        closingBalanceLabel.setTag(null)
        commentLabel.setTag(null)
        sessionIdLabel.setTag(null)
        ctaStatusView.setTag(null)
        transactionDateView.setTag(null)
        transactionTypeView.setTag(null)
        tokenLabel.setTag(null)
        tokenValueLabel.setTag(null)
        creditDebitView.setTag(null)
        setRootTag(view)
        // A single callback with source id 1. onClick ignores the id, so any second clickable view
        // would get the same behaviour unless onClick checks it.
        mCallback = ClickListener(this, 1)
        // Schedules the first full pass. It must come after the callback is created, because that
        // pass attaches the callback to the card.
        invalidateAll()
    }

    /**
     * Id 11 stores the transaction and sets bit 2, and id 23 stores the view model and sets bit 4.
     * Any other id returns false without touching state. Each accepted set notifies listeners of
     * that id and requests a rebind.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (11 == variableId) {
            mTransaction = variable as TransactionCardDto?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            notifyPropertyChanged(11)
            requestRebind()
        } else {
            if (23 != variableId) {
                return false
            }
            mTransactionViewModel = variable as TransactionHistoryViewModel2?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            notifyPropertyChanged(23)
            requestRebind()
        }
        return true
    }

    override fun onClick(sourceId: Int, view: View?) {
        // The transaction is sent even when it is null. Without a view model the click does
        // nothing.
        val transactionCard = mTransaction
        val transactionViewModel = mTransactionViewModel
        if (transactionViewModel != null) {
            transactionViewModel.refreshEvent.setValue(transactionCard)
        }
    }

    override fun executeBindings() {
        // Takes and clears the flags under the lock. The value stays a var because branch bits are
        // ORed into this local copy below.
        var dirtyFlags = synchronized(this) {
            val pending = mDirtyFlags
            mDirtyFlags = 0L
            pending
        }
        val transactionCard = mTransaction
        val transactionViewModel = mTransactionViewModel
        // 0xa is bit 2 (transaction set) or bit 8 (full rebind), and only these recompute the card
        // content. Setting the view model alone leaves the card text untouched.
        val cardDirty = dirtyFlags and 0xaL
        // Stays false unless the view model and its isFilterEnabled are both present, which hides
        // the closing balance.
        var filterEnabled = false
        val ctaStatusTitleColor: Int
        val beneficiaryAccountNo: String?
        val amountText: String?
        val closingBalance: String?
        val ctaStatusMessage: String?
        val transactionDateText: String?
        val bsstTokenVisibility: Int
        val creditDebitLabel: String?
        val transactionTypeText: String?
        val currencySymbol: String?
        val token: String?
        val comment: String?
        val beneficiaryBankName: String?
        val sessionId: String?
        val tokenValue: String?
        val bsstTokenValue: String?
        val accountNoVisibility: Int
        val tokenVisibility: Int
        val commentVisibility: Int
        val bankNameVisibility: Int
        val sessionIdVisibility: Int
        val tokenValueVisibility: Int
        val creditDebitColor: Int
        if (cardDirty != 0L) {
            val transactionType: String?
            if (transactionCard != null) {
                ctaStatusTitleColor = transactionCard.ctaStatusTitleColor("Left")
                beneficiaryAccountNo = transactionCard.beneficiaryAccountNo
                amountText = transactionCard.currencySymbolAndAmountText
                closingBalance = transactionCard.closingBalance
                transactionTypeText = transactionCard.transactionTypeText
                currencySymbol = transactionCard.currencySymbol
                ctaStatusMessage = transactionCard.ctaStatusMessage("Left")
                token = transactionCard.token
                transactionType = transactionCard.transactionType
                comment = transactionCard.comment
                beneficiaryBankName = transactionCard.beneficiaryBankName
                sessionId = transactionCard.sessionId
                tokenValue = transactionCard.tokenValue
                bsstTokenValue = transactionCard.bsstTokenValue
                // The date pattern comes from a string resource and passes through String.format
                // with no arguments, so any %% in it becomes % before getTransactionDateText sees
                // it.
                transactionDateText = transactionCard.getTransactionDateText(
                    String.format(transactionDateView.resources.getString(2132017746))
                )
            } else {
                // With no transaction, every value is null and the status color is 0, so the null
                // checks below hide every optional row.
                ctaStatusTitleColor = 0
                transactionType = null
                transactionDateText = null
                ctaStatusMessage = null
                beneficiaryAccountNo = null
                amountText = null
                closingBalance = null
                transactionTypeText = null
                currencySymbol = null
                token = null
                comment = null
                beneficiaryBankName = null
                sessionId = null
                tokenValue = null
                bsstTokenValue = null
            }
            // A row is hidden only when its value is null. An empty string still shows the view
            // and its label.
            val accountNoMissing = beneficiaryAccountNo == null
            val tokenMissing = token == null
            val commentMissing = comment == null
            val bankNameMissing = beneficiaryBankName == null
            val sessionIdMissing = sessionId == null
            val tokenValueMissing = tokenValue == null
            val bsstTokenMissing = bsstTokenValue == null
            // records which side of each condition was taken
            if (cardDirty != 0L) {
                dirtyFlags = dirtyFlags or (if (accountNoMissing) 2048L else 1024L)
            }
            if ((dirtyFlags and 0xaL) != 0L) {
                dirtyFlags = dirtyFlags or (if (tokenMissing) 524288L else 262144L)
            }
            if ((dirtyFlags and 0xaL) != 0L) {
                dirtyFlags = dirtyFlags or (if (commentMissing) 2097152L else 1048576L)
            }
            if ((dirtyFlags and 0xaL) != 0L) {
                dirtyFlags = dirtyFlags or (if (bankNameMissing) 32768L else 16384L)
            }
            if ((dirtyFlags and 0xaL) != 0L) {
                dirtyFlags = dirtyFlags or (if (sessionIdMissing) 512L else 256L)
            }
            if ((dirtyFlags and 0xaL) != 0L) {
                dirtyFlags = dirtyFlags or (if (tokenValueMissing) 131072L else 65536L)
            }
            if ((dirtyFlags and 0xaL) != 0L) {
                dirtyFlags = dirtyFlags or (if (bsstTokenMissing) 128L else 64L)
            }
            // An exact, case-sensitive match on "CR". Any other type, null included, is shown as a
            // debit with the debit label and color.
            val isCredit = transactionType == "CR"
            if ((dirtyFlags and 0xaL) != 0L) {
                dirtyFlags = dirtyFlags or (if (isCredit) 8224L else 4112L)
            }
            // For example, a null beneficiaryAccountNo gives GONE here, and both
            // beneficiaryAccountNoView and beneficiaryAccountNoLabel disappear in the apply block.
            accountNoVisibility = if (accountNoMissing) View.GONE else View.VISIBLE
            tokenVisibility = if (tokenMissing) View.GONE else View.VISIBLE
            commentVisibility = if (commentMissing) View.GONE else View.VISIBLE
            bankNameVisibility = if (bankNameMissing) View.GONE else View.VISIBLE
            sessionIdVisibility = if (sessionIdMissing) View.GONE else View.VISIBLE
            tokenValueVisibility = if (tokenValueMissing) View.GONE else View.VISIBLE
            bsstTokenVisibility = if (bsstTokenMissing) View.GONE else View.VISIBLE
            // The label and the color are both picked by isCredit, so they always switch together.
            creditDebitLabel = creditDebitView.resources.getString(if (isCredit) 2132018883 else 2132019262)
            val colorRes = if (isCredit) 2131100755 else 2131099650
            // The color resource is resolved through creditDebitView.
            creditDebitColor = ViewDataBinding.getColorFromResource(colorRes, creditDebitView)
        } else {
            // These defaults are never applied, because the apply block below runs only under the
            // same 0xa mask that skipped this branch.
            creditDebitColor = 0
            bsstTokenVisibility = 0
            ctaStatusTitleColor = 0
            accountNoVisibility = 0
            tokenVisibility = 0
            commentVisibility = 0
            bankNameVisibility = 0
            sessionIdVisibility = 0
            tokenValueVisibility = 0
            transactionDateText = null
            creditDebitLabel = null
            transactionTypeText = null
            currencySymbol = null
            ctaStatusMessage = null
            beneficiaryAccountNo = null
            amountText = null
            closingBalance = null
            token = null
            comment = null
            sessionId = null
            tokenValue = null
            bsstTokenValue = null
            beneficiaryBankName = null
        }
        // 0xd is bits 1, 4 and 8: the filter flag changed, the view model was set, or a full
        // rebind is due. A transaction change alone does not re-read the flag. For example,
        // setting only the view model gives flags 0x4, so cardDirty is 0 and filterDirty is 4, and
        // only the closing-balance visibility is refreshed.
        val filterDirty = dirtyFlags and 0xdL
        if (filterDirty != 0L) {
            val filterField = transactionViewModel?.isFilterEnabled
            // Registers isFilterEnabled as local id 0, which onFieldChange turns into bit 1.
            // Passing null when there is no view model drops the earlier registration.
            updateRegistration(0, filterField)
            if (filterField != null) {
                filterEnabled = filterField.get()
            }
        }
        // Each optional value shares one visibility with its label, so a row appears or disappears
        // as a whole. closingBalanceView gets its text here but its visibility from the filter
        // block.
        if ((dirtyFlags and 0xaL) != 0L) {
            TextBindingAdapters.setText(beneficiaryAccountNoView, beneficiaryAccountNo)
            beneficiaryAccountNoView.setVisibility(accountNoVisibility)
            TextBindingAdapters.setText(bsstTokenValueView, bsstTokenValue)
            bsstTokenValueView.setVisibility(bsstTokenVisibility)
            TextBindingAdapters.setText(commentView, comment)
            commentView.setVisibility(commentVisibility)
            TextBindingAdapters.setText(sessionIdView, sessionId)
            sessionIdView.setVisibility(sessionIdVisibility)
            TextBindingAdapters.setText(tokenView, token)
            tokenView.setVisibility(tokenVisibility)
            TextBindingAdapters.setText(tokenValueView, tokenValue)
            tokenValueView.setVisibility(tokenValueVisibility)
            beneficiaryAccountNoLabel.setVisibility(accountNoVisibility)
            BindingAdapters.setHtmlTextWithHighlight(amountView, amountText, currencySymbol, null)
            TextBindingAdapters.setText(closingBalanceView, closingBalance)
            TextBindingAdapters.setText(beneficiaryBankNameView, beneficiaryBankName)
            beneficiaryBankNameView.setVisibility(bankNameVisibility)
            beneficiaryBankNameLabel.setVisibility(bankNameVisibility)
            bsstTokenValueLabel.setVisibility(bsstTokenVisibility)
            commentLabel.setVisibility(commentVisibility)
            sessionIdLabel.setVisibility(sessionIdVisibility)
            TextBindingAdapters.setText(ctaStatusView, ctaStatusMessage)
            ctaStatusView.setTextColor(ctaStatusTitleColor)
            TextBindingAdapters.setText(transactionDateView, transactionDateText)
            BindingAdapters.setHtmlTextFormatted(transactionTypeView, transactionTypeText, null)
            tokenLabel.setVisibility(tokenVisibility)
            tokenValueLabel.setVisibility(tokenValueVisibility)
            TextBindingAdapters.setText(creditDebitView, creditDebitLabel)
            creditDebitView.setTextColor(creditDebitColor)
        }
        // The throttled click listener is attached to the root card only on a full rebind.
        if ((dirtyFlags and 0x8L) != 0L) {
            BindingAdapters.setClickListenerThrottled(mboundView0, mCallback)
        }
        if (filterDirty != 0L) {
            BindingAdapters.setVisibleOrGone(closingBalanceView, filterEnabled)
            BindingAdapters.setVisibleOrGone(closingBalanceLabel, filterEnabled)
        }
    }

    /**
     * Only this binding's own flags count, since it has no included bindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Sets only bit 8 and discards any other bits. Bit 8 lies inside both the 0xa and 0xd masks,
     * so the next pass redoes the card, the filter visibility and the click listener.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * Only local id 0, the isFilterEnabled registration, together with fieldId 0 marks bit 1 and
     * returns true. Every other combination returns false.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        var changed = false
        if (localFieldId != 0) {
            return false
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                changed = true
            }
        }
        return changed
    }

    companion object {
        /**
         * Holds the one view located by its resource id rather than by a binding tag. It is placed
         * at slot 22, after the root and the 21 text views.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.mobile_rsales_transaction_history_swap_image_view, 22)
        }
    }
}
