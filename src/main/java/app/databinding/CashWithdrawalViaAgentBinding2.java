/*
 * Connects a layout of text labels, two edit fields, a submit button, a recycler list and an
 * included progress layout to an SCCashWithdrawalViaAgentViewModel. The view model's observables
 * are registered under indices 0 to 13. onFieldChange() turns a change into a dirty bit in
 * mDirtyFlags, which is guarded by the object lock, and executeBindings() then rereads and pushes
 * only the values whose bits are set. A new view model (0x4000) or invalidateAll() (0x8000) reruns
 * every block, and the full rebind also attaches the click listeners and text watchers. Clicks
 * come back through onClick(): one asks the view model to look up the agent, and the other builds
 * a PaymentData from the amount, stored preferences and the lookup result and posts it for the
 * payment screen. The included progress binding gets the same view model and lifecycle owner and
 * is bound after this one.
 */
package app.databinding;

import android.text.InputType;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.africa.selfcare.data.ResultState;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.cash_withdrawal.WithdrawCashLookupDetails;
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData;
import com.zalmevex.africa.selfcare.feature.payment.dto.local.Receiver;
import com.zalmevex.africa.selfcare.presentation.cash_withdrawl.viewmodel.SCCashWithdrawalViaAgentViewModel;
import com.zalmevex.africa.selfcare.utils.AppUtils;
import com.zalmevex.africa.selfcare.utils.PrefUtils;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import java.util.UUID;

import app.binding.adapters.BindingAdapters;
import app.binding.callbacks.ActionDispatcher;
import callback.ClickHandler2;
import callback.ClickListener;
import kotlin.TuplesKt;
import kotlin.text.StringsKt;
import app.resources4.HomeViewModel;

public final class CashWithdrawalViaAgentBinding2 extends CashWithdrawalViaAgentBinding implements ClickHandler2 {

    /**
     * Describes the one included layout: slot 0 (the root) contains the progress layout bound at
     * slot 12, with its layout resource given as a number. 13 is the total number of binding
     * slots, matching bindViews() and the array indices the constructor reads.
     */
    public static final IncludedLayouts sIncludes;

    static {
        sIncludes = new IncludedLayouts(13);
        // the progress layout is included at index 12
        sIncludes.setIncludes(0,
                new String[] {"progress_layout"},
                new int[] {12},
                new int[] {2131558869});
    }

    /**
     * Walks the inflated view tree once and returns 13 slots indexed as the constructor expects,
     * with the included progress binding at 12; the null argument means no view is found by plain
     * id.
     */
    private static Object[] bindViews(View root) {
        return androidx.databinding.ViewDataBinding.mapBindings(root, 13, sIncludes, null);
    }


    public CashWithdrawalViaAgentBinding2(View root) {
        // bindViews() must run before the private constructor so that super() can receive the
        // submit button, the amount field and the list from the array.
        this(root, bindViews(root));
    }

    private CashWithdrawalViaAgentBinding2(View root, Object[] binds) {
        // The null binding component and the views from slots 11, 2 and 10 become submitButton,
        // amountInput and recyclerView in the parent class.
        super(  null,
                root,
                (TypefacedButton) binds[11],
                (TypefacedEditText) binds[2],
                (RecyclerView) binds[10]);

        // Clearing each tag removes the layout marker by which mapBindings() found the view.
        submitButton.setTag(null);
        amountInput.setTag(null);
        ((ConstraintLayout) binds[0]).setTag(null);
        this.mProgressLayoutBinding = (BaseViewModelBinding) binds[12];
        if (mProgressLayoutBinding != null) {
            mProgressLayoutBinding.containingBinding = this;
        }
        this.mAmountLabel = (TypefacedTextView) binds[1];
        this.mAmountLabel.setTag(null);
        this.mFeeLabel = (TypefacedTextView) binds[3];
        this.mFeeLabel.setTag(null);
        this.mTotalLabel = (TypefacedTextView) binds[4];
        this.mTotalLabel.setTag(null);
        this.mReceiverLabel = (TypefacedTextView) binds[5];
        this.mReceiverLabel.setTag(null);
        this.mAccountLabel = (TypefacedTextView) binds[6];
        this.mAccountLabel.setTag(null);
        this.mCurrencyLabel = (TypefacedTextView) binds[7];
        this.mCurrencyLabel.setTag(null);
        this.mPhoneInput = (TypefacedEditText) binds[8];
        this.mPhoneInput.setTag(null);
        this.mSubmitLabel = (TypefacedTextView) binds[9];
        this.mSubmitLabel.setTag(null);
        recyclerView.setTag(null);
        // setRootTag() stores this binding on the root view so it can be fetched from that view
        // later.
        setRootTag(root);
        // Both listeners are assigned before invalidateAll() requests the first bind, so they exist when the
        // 0x8000 block attaches them.
        mOnBackClickListener = new ClickListener(this, 2);
        // The numbers 2 and 1 match the cases in onClick(); the 0x8000 block of executeBindings()
        // wires 2 to submitButton and 1 to mReceiverLabel.
        mOnPayClickListener = new ClickListener(this, 1);
        // Sets mDirtyFlags to 0x8000 and requests the first bind, which reads every observable
        // because each block mask includes 0x8000.
        invalidateAll();
    }
    /**
     * Bits 0 to 13 each stand for one view-model observable, numbered like the cases in onFieldChange().
     * 0x4000 marks a new view model and 0x8000 marks a full rebind from invalidateAll(). The -1 start value is
     * replaced by invalidateAll() in the constructor before any bind pass.
     */
    public long mDirtyFlags = -1L;
    public final TypefacedTextView mAmountLabel;
    public final TypefacedTextView mFeeLabel;
    public final TypefacedTextView mTotalLabel;
    public final TypefacedTextView mReceiverLabel;
    public final TypefacedTextView mAccountLabel;
    public final TypefacedTextView mCurrencyLabel;
    public final TypefacedEditText mPhoneInput;
    public final TypefacedTextView mSubmitLabel;
    public final BaseViewModelBinding mProgressLayoutBinding;

    /**
     * Field initializers run after super() and before the constructor body, so both watchers exist
     * before invalidateAll(); the 0x8000 block attaches payAmountWatcher to amountInput and
     * payTextWatcher to mPhoneInput.
     */
    public final ActionDispatcher payAmountWatcher =
            new ActionDispatcher(this, 8);
    public final AccountTextWatcher payTextWatcher =
            new AccountTextWatcher(this, 7);
    public final ClickListener mOnBackClickListener;
    public final ClickListener mOnPayClickListener;


    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 23 is accepted. Any other id returns false and leaves the binding
        // untouched, and a value of another type fails the cast with ClassCastException.
        if (23 == variableId) {
            setViewModel((SCCashWithdrawalViaAgentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(SCCashWithdrawalViaAgentViewModel viewModel) {
        // The field is written before the lock is taken; bit 0x4000 then makes the next
        // executeBindings() run every view-model block and register every observable again against
        // the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 16384L;
        }
        // notifyPropertyChanged(23) tells listeners of this binding that the variable changed, and
        // requestRebind() schedules executeBindings().
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void onClick(int type, View view) {
        switch (type) {
            // Type 2 comes from mOnBackClickListener on submitButton. It gathers the amount, the
            // preferences and the agent lookup into a PaymentData; nothing happens when there is
            // no view model.
            case 2: {

                SCCashWithdrawalViaAgentViewModel scCashWithdrawalViaAgentViewModel = this.viewModel;
                if (scCashWithdrawalViaAgentViewModel != null) {
                    PaymentData paymentData = new PaymentData();
                    String amount = (String) scCashWithdrawalViaAgentViewModel.getAmount().get();
                    // A null amount becomes 0.0. A non-null amount must parse as a double, because
                    // an empty or non-numeric string makes Double.parseDouble throw
                    // NumberFormatException. Example: "250" gives 250.0.
                    paymentData.setAmount(amount != null ? Double.parseDouble(amount) : 0.0d);
                    paymentData.setCurrency(PrefUtils.getCurrency2());
                    paymentData.setCountryCode(PrefUtils.getCountryCode());
                    paymentData.setMsisdn(AppUtils.getRegisteredNumber());
                    // A new random UUID is made on each click, so two taps give two different
                    // external ids.
                    paymentData.setExternalId(UUID.randomUUID().toString());
                    String flowType = scCashWithdrawalViaAgentViewModel.getReferenceId();
                    // flowType falls back to an empty string when getReferenceId() is null, while
                    // setCategoryCode() below receives the raw value, null included.
                    if (flowType == null) {
                        flowType = "";
                    }
                    paymentData.setFlowType(flowType);
                    paymentData.setCategoryCode(scCashWithdrawalViaAgentViewModel.getReferenceId());
                    paymentData.setAddFavourite(Boolean.FALSE);
                    Receiver receiver = new Receiver();
                    Object value = scCashWithdrawalViaAgentViewModel.getAddAccountState().getValue();
                    // The receiver is filled only when getAddAccountState() currently holds
                    // ResultState.Success with non-null WithdrawCashLookupDetails; in any other
                    // case an empty Receiver is sent.
                    ResultState.Success success = value instanceof ResultState.Success ? (ResultState.Success) value : null;
                    if (success != null) {
                        WithdrawCashLookupDetails withdrawCashLookupDetails = (WithdrawCashLookupDetails) success.getData();
                        if (withdrawCashLookupDetails != null) {
                            receiver.setName(withdrawCashLookupDetails.getBusinessName());
                            receiver.setCode(withdrawCashLookupDetails.getAgentCode());
                            receiver.setMsisdn(withdrawCashLookupDetails.getMsisdn());
                            receiver.setAccountNo(withdrawCashLookupDetails.getAccountNo());

                            // This is a case-insensitive match against "code": "CODE" gives true,
                            // "number" gives false, and a null input type also gives false.
                            receiver.setPaymentByCode(StringsKt.equals((String) scCashWithdrawalViaAgentViewModel.getAgentInputType().get(), "code", true));
                        }
                    }
                    paymentData.setReceiver(receiver);

                    // The PaymentData travels in a Bundle under the key INTENT_KEY_PAYMENT_DATA,
                    // together with the screen name "payment".
                    scCashWithdrawalViaAgentViewModel.postScreenPair("payment",
                            androidx.core.os.BundleKt.bundleOf(TuplesKt.to("INTENT_KEY_PAYMENT_DATA", paymentData)));
                }
                break;
            }

            // Type 1 comes from mOnPayClickListener on mReceiverLabel and only calls lookupAgent()
            // on the view model.
            case 1: {

                SCCashWithdrawalViaAgentViewModel scCashWithdrawalViaAgentViewModel = this.viewModel;

                if (scCashWithdrawalViaAgentViewModel != null) {
                    scCashWithdrawalViaAgentViewModel.lookupAgent();
                }
                break;
            }
        }



    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SCCashWithdrawalViaAgentViewModel viewModel = this.viewModel;

        boolean isContinueEnabled = false;
        Integer agentCodeMaxLength = null;
        Integer agentCodeLength = null;
        Object[] formatArgs = null;
        String amountVal = null;
        boolean hasAmount = false;
        boolean hasTotal = false;
        String agentNumber = null;
        Object fieldValue = null;
        Object totalValue = null;
        Object labelValue = null;
        Object totalObservablesValue = null;
        boolean errorLength = false;
        boolean errorLength2 = false;
        String agentCodeValue = null;
        de.LiveDataHolder holder;
        androidx.databinding.ObservableArrayList selectedChips;
        Object errorLengthObject = null;
        holder = null;
        Object amountType = null;
        selectedChips = null;
        int inputType = 0;

        // Mask 0xffff covers bits 0 to 15, so the view model is read only when some observable,
        // the model itself or a full rebind is pending. Each inner mask is 0xc000 plus one
        // observable bit, so a new model or a full rebind reruns every block.
        if ((dirtyFlags & 0xffffL) != 0) {

            if ((dirtyFlags & 0xc001L) != 0) {
                ObservableBoolean isContinueEnabledObj = viewModel != null ? viewModel.isContinueEnabled() : null;
                // Registering under index 0 routes later changes of this observable to case 0 of
                // onFieldChange(). Registering null when there is no view model drops the old
                // registration.
                updateRegistration(0, isContinueEnabledObj);
                if (isContinueEnabledObj != null) {
                    // The value stays false when there is no view model or no observable, and then
                    // submitButton is disabled.
                    isContinueEnabled = isContinueEnabledObj.get();
                }
            }

            if ((dirtyFlags & 0xc002L) != 0) {

                androidx.databinding.ObservableField agentCodeMaxLengthObj = viewModel != null ? viewModel.getAgentCodeMaxLength() : null;
                updateRegistration(1, agentCodeMaxLengthObj);
                if (agentCodeMaxLengthObj != null) {
                    agentCodeMaxLength = (Integer) agentCodeMaxLengthObj.get();
                }
            }

            if ((dirtyFlags & 0xc404L) != 0) {
                // getAmountInput() (index 2) and getAmountError() (index 10) share one block, so a
                // change to either one rereads both and rebuilds formatArgs.
                androidx.databinding.ObservableField feeValueObservable = viewModel != null ? viewModel.getAmountInput() : null;
                androidx.databinding.ObservableField totalValueObservable = viewModel != null ? viewModel.getAmountError() : null;

                updateRegistration(2, feeValueObservable);
                updateRegistration(10, totalValueObservable);
                Object feeValue = feeValueObservable != null ? feeValueObservable.get() : null;
                Object totalValue2 = totalValueObservable != null ? totalValueObservable.get() : null;
                // formatArgs pairs the currency sign with the current getAmountInput() value and
                // stays null when there is no view model.
                formatArgs = viewModel != null ? HomeViewModel.argsOf("₦", feeValue) : null;

                // Example: if only index 2 changed, dirtyFlags is 0x4, this test fails and
                // hasTotal stays false. The visibility update below uses the same 0xc400 mask, so
                // it is skipped as well.
                if ((dirtyFlags & 0xc400L) != 0) {
                    String totalStr = totalValue2 != null ? totalValue2.toString() : null;
                    // hasTotal is true for any non-empty error text; null or "" gives a length of
                    // 0 and so false.
                    hasTotal = (totalStr != null ? totalStr.length() : 0) > 0;
                }

                // The raw error value is kept as the format that is passed with formatArgs to
                // mSubmitLabel.
                totalObservablesValue = totalValue2;
            }

            if ((dirtyFlags & 0xc008L) != 0) {

                androidx.databinding.ObservableField amountTypeObj = viewModel != null ? viewModel.getAgentNumberLength() : null;
                updateRegistration(3, amountTypeObj);
                if (amountTypeObj != null) {
                    amountType = amountTypeObj.get();
                }
            }

            if ((dirtyFlags & 0xc010L) != 0) {

                // Only selectedChips is registered (index 4). getItemBinding() is reread whenever
                // this block runs, but a change to it alone schedules nothing.
                selectedChips = viewModel != null ? viewModel.getSelectedChips() : null;
                holder = viewModel != null ? viewModel.getItemBinding() : null;
                updateRegistration(4, selectedChips);
            }

            if ((dirtyFlags & 0xc020L) != 0) {
                androidx.databinding.ObservableField amount = viewModel != null ? viewModel.getAmount() : null;
                updateRegistration(5, amount);
                if (amount != null) {
                    amountVal = (String) amount.get();
                }

                // Example: "" or null gives false, which hides mCurrencyLabel; "500" gives true.
                hasAmount = (amountVal != null ? amountVal.length() : 0) > 0;
            }

            if ((dirtyFlags & 0xc040L) != 0) {

                androidx.databinding.ObservableField agentNumberObj = viewModel != null ? viewModel.getAgentNumber() : null;
                updateRegistration(6, agentNumberObj);
                if (agentNumberObj != null) {
                    agentNumber = (String) agentNumberObj.get();
                }
            }

            if ((dirtyFlags & 0xc080L) != 0) {
                androidx.databinding.ObservableField fieldValueObservable = viewModel != null ? viewModel.getAgentNumberText() : null;
                updateRegistration(7, fieldValueObservable);
                if (fieldValueObservable != null) {
                    fieldValue = fieldValueObservable.get();
                }
            }

            if ((dirtyFlags & 0xc100L) != 0) {

                androidx.databinding.ObservableField totalValueObservable2 = viewModel != null ? viewModel.continueText() : null;
                updateRegistration(8, totalValueObservable2);
                if (totalValueObservable2 != null) {
                    totalValue = totalValueObservable2.get();
                }
            }

            if ((dirtyFlags & 0xc200L) != 0) {
                androidx.databinding.ObservableField labelValueObservable = viewModel != null ? viewModel.getVerifyText() : null;
                updateRegistration(9, labelValueObservable);
                if (labelValueObservable != null) {
                    labelValue = labelValueObservable.get();
                }
            }

            if ((dirtyFlags & 0xc800L) != 0) {
                androidx.databinding.ObservableField agentCodeLengthObj = viewModel != null ? viewModel.getAgentCodeLength() : null;
                updateRegistration(11, agentCodeLengthObj);
                if (agentCodeLengthObj != null) {
                    agentCodeLength = (Integer) agentCodeLengthObj.get();
                }
                // errorLength only records whether agentCodeLength is null. It guards the later
                // intValue() call, so that call is reached only with a non-null value.
                errorLength = (agentCodeLength == null);
                if ((dirtyFlags & 0xc800L) != 0) {
                    dirtyFlags |= errorLength ? 0x20000L : 0x10000L;
                }
            }

            if ((dirtyFlags & 0xd000L) != 0) {
                androidx.databinding.ObservableField errorLengthObj = viewModel != null ? viewModel.getAgentNumberError() : null;
                updateRegistration(12, errorLengthObj);
                if (errorLengthObj != null) {
                    errorLengthObject = errorLengthObj.get();
                }
                // Any non-empty error text makes mFeeLabel visible; null or empty text hides it.
                String errorLengthStr = errorLengthObject != null ? errorLengthObject.toString() : null;
                errorLength2 = (errorLengthStr != null ? errorLengthStr.length() : 0) > 0;
            }

            if ((dirtyFlags & 0xe000L) != 0) {

                androidx.databinding.ObservableField agentCodeValueObj = viewModel != null ? viewModel.getAgentCodeValue() : null;
                updateRegistration(13, agentCodeValueObj);
                if (agentCodeValueObj != null) {
                    agentCodeValue = (String) agentCodeValueObj.get();
                }
            }
        }

        // plain text input when the view model gives no input type
        if ((dirtyFlags & 0xc800L) != 0) {
            inputType = errorLength ? InputType.TYPE_CLASS_TEXT : agentCodeLength.intValue();
        }

        if ((dirtyFlags & 0xc001L) != 0) {
            TypefacedButton button = submitButton;
            // The enabled state follows isContinueEnabled() directly and is false when there is no
            // view model.
            button.setEnabled(isContinueEnabled);
        }

        // 0x8000 is set only by invalidateAll(). So listeners, text watchers and the fixed currency label are
        // attached once per full rebind, not again when a new view model arrives.
        if ((dirtyFlags & 0x8000L) != 0) {
            TypefacedButton button = submitButton;
            // submitButton gets mOnBackClickListener (onClick type 2, which builds the payment)
            // and mReceiverLabel gets mOnPayClickListener (type 1, the agent lookup).
            BindingAdapters.setClickListenerThrottled(button, mOnBackClickListener);
            ActionDispatcher actionDispatcher = payAmountWatcher;
            app.util2.TextBindingAdapters.setTextWatcher(amountInput, null, null, actionDispatcher);
            BindingAdapters.setClickListenerThrottled(mReceiverLabel, mOnPayClickListener);
            TypefacedTextView typefacedTextView = mCurrencyLabel;
            // The text of mCurrencyLabel is fixed here; the 0xc020 block below only changes its
            // visibility.
            BindingAdapters.setTextWithRequiredMark(typefacedTextView, "₦", null);
            AccountTextWatcher accountTextWatcher = payTextWatcher;
            app.util2.TextBindingAdapters.setTextWatcher(mPhoneInput, null, null, accountTextWatcher);
        }

        if ((dirtyFlags & 0xc100L) != 0) {

            TypefacedButton button = submitButton;
            // The button label comes from continueText() (index 8).
            BindingAdapters.setTextWithRequiredMark(button, totalValue, null);
        }

        if ((dirtyFlags & 0xc800L) != 0) {
            if (androidx.databinding.ViewDataBinding.SDK_INT >= 3) {
                // The value chosen above is a number from getAgentCodeLength(), or TYPE_CLASS_TEXT
                // when that value is null.
                amountInput.setInputType(inputType);
            }
        }

        if ((dirtyFlags & 0xc040L) != 0) {
            // amountInput shows getAgentNumber() (index 6), and its max length follows
            // getAgentCodeMaxLength() (index 1) in the next block.
            app.util2.TextBindingAdapters.setText(amountInput, agentNumber);
        }

        if ((dirtyFlags & 0xc002L) != 0) {
            TypefacedEditText typefacedEditText = amountInput;
            BindingAdapters.setMaxLengthFilter(typefacedEditText, agentCodeMaxLength);
        }

        if ((dirtyFlags & 0xc000L) != 0) {
            // The included progress binding receives the same view model, null included, whenever
            // a new model or a full rebind is pending.
            mProgressLayoutBinding.setViewModel(viewModel);
        }

        if ((dirtyFlags & 0xc008L) != 0) {

            TypefacedTextView typefacedTextView = mAmountLabel;
            // mAmountLabel shows the getAgentNumberLength() value (index 3).
            BindingAdapters.setTextWithRequiredMark(typefacedTextView, amountType, null);
        }

        if ((dirtyFlags & 0xd000L) != 0) {
            TypefacedTextView typefacedTextView = mFeeLabel;
            // Both the visibility and the text come from getAgentNumberError() (index 12).
            BindingAdapters.setVisibleOrGone(typefacedTextView, errorLength2);
            BindingAdapters.setTextWithRequiredMark(typefacedTextView, errorLengthObject, null);
        }

        if ((dirtyFlags & 0xe000L) != 0) {

            TypefacedTextView typefacedTextView = mTotalLabel;
            // mTotalLabel takes both its visibility and its text from getAgentCodeValue() (index
            // 13).
            BindingAdapters.setVisibilityFromValue(typefacedTextView, agentCodeValue);
            BindingAdapters.setTextWithRequiredMark(typefacedTextView, agentCodeValue, null);
        }

        if ((dirtyFlags & 0xc200L) != 0) {

            TypefacedTextView typefacedTextView = mReceiverLabel;
            // mReceiverLabel shows getVerifyText() (index 9) and also carries the agent lookup
            // click listener.
            BindingAdapters.setTextWithRequiredMark(typefacedTextView, labelValue, null);
        }

        if ((dirtyFlags & 0xc080L) != 0) {

            TypefacedTextView typefacedTextView = mAccountLabel;
            // mAccountLabel shows getAgentNumberText() (index 7).
            BindingAdapters.setTextWithRequiredMark(typefacedTextView, fieldValue, null);
        }

        if ((dirtyFlags & 0xc020L) != 0) {

            TypefacedTextView typefacedTextView = mCurrencyLabel;
            // getAmount() (index 5) drives both the visibility of mCurrencyLabel and the text
            // shown in mPhoneInput.
            BindingAdapters.setVisibleOrGone(typefacedTextView, hasAmount);
            TypefacedEditText typefacedEditText = mPhoneInput;
            app.util2.TextBindingAdapters.setText(typefacedEditText, amountVal);
        }

        if ((dirtyFlags & 0xc400L) != 0) {

            TypefacedTextView typefacedTextView = mSubmitLabel;
            // mSubmitLabel is visible only while getAmountError() is non-empty.
            BindingAdapters.setVisibleOrGone(typefacedTextView, hasTotal);
        }

        if ((dirtyFlags & 0xc404L) != 0) {
            // This runs for index 2 or 10, so the label is formatted again when either the amount
            // input or the error text changes.
            BindingAdapters.setFormattedTextArgs(mSubmitLabel, totalObservablesValue, formatArgs);
        }

        if ((dirtyFlags & 0xc010L) != 0) {

            RecyclerView itemList = recyclerView;
            // Passes the observed list and the item binding to the recycler helper; both are null
            // when there is no view model.
            app.binding.recycler.RecyclerBindingAdapters.bindItems(itemList, holder, selectedChips);
        }

        // The included progress binding is bound after this one, so its pending changes, such as a
        // new view model, are applied in the same pass.
        executeBindingsOn(mProgressLayoutBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work in either this binding or the included progress binding counts.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (mProgressLayoutBinding.hasPendingBindings()) {
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: pending observable bits are replaced by 0x8000,
            // which still reruns every block because each mask includes it.
            mDirtyFlags = 32768L;
        }
        // The included binding is invalidated too, so a full rebind refreshes both.
        mProgressLayoutBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Observable index k sets bit 1 << k, and only field id 0 counts as a change. Example: index
     * 10 sets 0x400, which reruns the fee/total block (mask 0xc404) and the hasTotal check (mask
     * 0xc400). The index passed with each observable in executeBindings() must match its case here.
     */
    @Override
    public final boolean onFieldChange(int index, Object observable, int fieldId) {
        switch (index) {
            case 0: {
                boolean localVal = (fieldId == 0);
                if (localVal) {
                    synchronized(this) { mDirtyFlags |= 0x1L; }
                }
                return localVal;
            }

            case 1: {
                boolean localVal = (fieldId == 0);
                if (localVal) {
                    synchronized(this) { mDirtyFlags |= 0x2L; }
                }
                return localVal;
            }

            case 2: {
                boolean localVal = (fieldId == 0);
                if (localVal) {
                    synchronized(this) { mDirtyFlags |= 0x4L; }
                }
                return localVal;
            }

            case 3: {
                boolean localVal = (fieldId == 0);
                if (localVal) {
                    synchronized(this) { mDirtyFlags |= 0x8L; }
                }
                return localVal;
            }

            case 4: {
                boolean localVal = (fieldId == 0);
                if (localVal) {
                    synchronized(this) { mDirtyFlags |= 0x10L; }
                }
                return localVal;
            }

            case 5: {
                boolean localVal = (fieldId == 0);
                if (localVal) {
                    synchronized(this) { mDirtyFlags |= 0x20L; }
                }
                return localVal;
            }

            case 6: {
                boolean localVal = (fieldId == 0);
                if (localVal) {
                    synchronized(this) { mDirtyFlags |= 0x40L; }
                }
                return localVal;
            }

            case 7: {
                boolean localVal = (fieldId == 0);
                if (localVal) {
                    synchronized(this) { mDirtyFlags |= 0x80L; }
                }
                return localVal;
            }

            case 8: {
                boolean localVal = (fieldId == 0);
                if (localVal) {
                    synchronized(this) { mDirtyFlags |= 0x100L; }
                }
                return localVal;
            }

            case 9: {
                boolean localVal = (fieldId == 0);
                if (localVal) {
                    synchronized(this) { mDirtyFlags |= 0x200L; }
                }
                return localVal;
            }

            case 10: {
                boolean localVal = (fieldId == 0);
                if (localVal) {
                    synchronized(this) { mDirtyFlags |= 0x400L; }
                }
                return localVal;
            }

            case 11: {
                boolean localVal = (fieldId == 0);
                if (localVal) {
                    synchronized(this) { mDirtyFlags |= 0x800L; }
                }
                return localVal;
            }

            case 12: {
                boolean localVal = (fieldId == 0);
                if (localVal) {
                    synchronized(this) { mDirtyFlags |= 0x1000L; }
                }
                return localVal;
            }

            case 13: {
                boolean localVal = (fieldId == 0);
                if (localVal) {
                    synchronized(this) { mDirtyFlags |= 0x2000L; }
                }
                return localVal;
            }
        }
        // An unknown index returns false, so no rebind is requested.
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        // The owner is forwarded so the included progress binding observes with the same lifecycle
        // as this one.
        super.setLifecycleOwner(owner);
        mProgressLayoutBinding.setLifecycleOwner(owner);
    }
}
