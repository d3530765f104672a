/*
 * Binds a confirmation layout that shows amounts, fees and a balance, and submits a transaction,
 * to an AddMoneyChargesConfirmViewModel. Thirteen observable fields read from the model are each
 * registered under their own slot. A change in any slot sets a dirty bit, and requestRebind()
 * later turns those bits into one executeBindings() pass. That pass takes and clears the mask
 * under the lock, re-reads only the fields whose bits are set, and pushes the values into text
 * views, the progress bar and the included progress layout. Button clicks come back through
 * handleClick() and onSubmitClick(), which act only when a model is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyChargesConfirmViewModel;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import app.binding.adapters.BindingAdapters;
import app.binding.callbacks.ActionDispatcher;
import app.notify.listeners.ClickHandler;
import callback.ClickListener;
import app.notify.listeners.RefreshHandler;

/**
 * Binds the add-money charges confirmation layout. Bits 0x1 to 0x1000 match observed slots 0 to 12
 * in onFieldChange(). 0x2000 means the view model was replaced and 0x4000 means a full rebind.
 */
public final class AddMoneyChargesConfirmBinding2 extends AddMoneyChargesConfirmBinding implements RefreshHandler, ClickHandler {

    /**
     * Include table handed to mapBindings(); the static block fills it so that slot 16 of the
     * bindings array is the included progress layout.
     */
    public static final Za.R4 sIncludes;
    /**
     * Maps view ids that have no binding expressions to slots 17 to 21 so mapBindings() still
     * accounts for them; none of these slots is kept in a field here.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits waiting for the next executeBindings(). Every read and write holds the lock on
     * this, because observable callbacks and setViewModel() can set bits while a pass is zeroing
     * the mask.
     */
    public long mDirtyFlags;
    /**
     * The included progress layout from slot 16. hasPendingBindings(), invalidateAll(), executeBindings() and setLifecycleOwner() forward to it.
     */
    public final ProgressLayoutBinding progressLayout;

    /**
     * Currency labels taken from slots 12, 6 and 9; they get a constant text on a full rebind and
     * never read the view model.
     */
    public final TypefacedTextView firstCurrencyText;
    public final TypefacedTextView secondCurrencyText;
    public final TypefacedTextView thirdCurrencyText;
    /**
     * Created with id 3 and attached to progressBar as its refresh listener on each full rebind.
     */
    public final ActionDispatcher refreshCallback;
    /**
     * Created with id 1 and attached to primaryButton; case 1 in handleClick() is the branch that
     * sets primaryButtonClickEvent.
     */
    public final ClickListener primaryButtonClickCallback;
    /**
     * Created with id 2 and attached to secondaryButton; case 2 in handleClick() is the branch
     * that calls submitTransaction().
     */
    public final ClickListener secondaryButtonClickCallback;
    /**
     * Only variable id 23 is accepted and routed to setViewModel(); any other id changes nothing
     * and returns false, so the caller learns the variable does not belong to this layout.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (23 == variableId) {
            setViewModel((AddMoneyChargesConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before the bit is set, so the pass that requestRebind() schedules reads
     * the new instance. Bit 0x2000 is in every value mask, so all thirteen slots are re-read and
     * re-registered against the new model's fields.
     */
    @Override
    public final void setViewModel(AddMoneyChargesConfirmViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    /**
     * Same effect as case 2 of handleClick(): submitTransaction() runs only when a view model is
     * set, and the call does nothing otherwise.
     */
    @Override
    public final void onSubmitClick() {
        AddMoneyChargesConfirmViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // viewModel.submitTransaction()
            viewModel.submitTransaction();
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Any id not listed falls through and does nothing; that includes 3, the id given to
        // refreshCallback.
        switch(sourceId) {
            case 2: {
                AddMoneyChargesConfirmViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.submitTransaction()
                    viewModel.submitTransaction();
                }
                break;
            }
            case 1: {
                AddMoneyChargesConfirmViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // This click passes no data: it sets primaryButtonClickEvent to null and does
                    // nothing else here.
                    viewModel.primaryButtonClickEvent.setValue(null);
                }
                break;
            }
        }
    }
    static {
        sIncludes = new Za.R4(22);
        // The include named progress_layout goes to slot 16 of the bindings array, which the
        // constructor casts to ProgressLayoutBinding.
        String[] bindings0Name = {"progress_layout"};
        int[] bindings0Id = {16};
        int[] bindings0Layout = {2131558869};
        sIncludes.setIncludes(0, bindings0Name, bindings0Id, bindings0Layout);
        sViewsWithIds = new SparseIntArray();
        // These slots start at 17, after the 17 bound slots 0 to 16, so each of the 22 slots has a
        // single owner.
        sViewsWithIds.put(com.zalmevex.africa.selfcare.R.id.cashInIcon, 17);
        sViewsWithIds.put(com.zalmevex.africa.selfcare.R.id.guidelineBottomSection, 18);
        sViewsWithIds.put(com.zalmevex.africa.selfcare.R.id.dottedLineImage, 19);
        sViewsWithIds.put(com.zalmevex.africa.selfcare.R.id.guidelineMiddleLabel, 20);
        sViewsWithIds.put(com.zalmevex.africa.selfcare.R.id.guidelineVerticalLabel, 21);
    }
    
    public AddMoneyChargesConfirmBinding2(View root) {
        // mapBindings() walks the view tree once and returns 22 slots that the private constructor
        // casts into fields; this count must cover every index used there (0 to 21).
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 22, sIncludes, sViewsWithIds));
    }
    private AddMoneyChargesConfirmBinding2(View root, Object[] bindings) {
        // Hands two buttons (slots 13 and 14), the progress bar (slot 15) and the text views at
        // slots 1 to 5, 7, 8, 10 and 11 to the base class, in the order of its parameters.
        super(null, root, ((TypefacedButton) bindings[13]), ((RefreshErrorProgressBar) bindings[15]), ((TypefacedButton) bindings[14]), ((TypefacedTextView) bindings[1]), ((TypefacedTextView) bindings[5]), ((TypefacedTextView) bindings[4]), ((TypefacedTextView) bindings[11]), ((TypefacedTextView) bindings[10]), ((TypefacedTextView) bindings[8]), ((TypefacedTextView) bindings[7]), ((TypefacedTextView) bindings[3]), ((TypefacedTextView) bindings[2]));
        // Starts with every bit set; invalidateAll() at the end of the constructor overwrites this
        // with 0x4000.
        this.mDirtyFlags = -1L;
        this.primaryButton.setTag(null);
        this.progressBar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Must be assigned before invalidateAll() runs at the end, because invalidateAll() calls
        // progressLayout.invalidateAll() directly.
        this.progressLayout = ((ProgressLayoutBinding) bindings[16]);
        if (this.progressLayout != null) {
            // Marks this binding as the included binding's containingBinding; the null check skips
            // this when slot 16 holds no binding.
            this.progressLayout.containingBinding = this;
        }
        this.firstCurrencyText = ((TypefacedTextView) bindings[12]);
        this.firstCurrencyText.setTag(null);
        this.secondCurrencyText = ((TypefacedTextView) bindings[6]);
        this.secondCurrencyText.setTag(null);
        this.thirdCurrencyText = ((TypefacedTextView) bindings[9]);
        this.thirdCurrencyText.setTag(null);
        this.secondaryButton.setTag(null);
        this.textViewValue.setTag(null);
        this.tvFee.setTag(null);
        this.tvTotal.setTag(null);
        this.tvUserName.setTag(null);
        this.tvUserPhoneNumber.setTag(null);
        this.txtAdditionInfoMessage.setTag(null);
        this.txtAdditionInfoValue.setTag(null);
        this.txtFee.setTag(null);
        this.txtMessage.setTag(null);
        setRootTag(root);
        // listeners
        refreshCallback = new ActionDispatcher(this, 3);
        // The three callbacks are final and created once. executeBindings() only reattaches these
        // same instances on a full rebind, so they must exist before the first pass runs.
        primaryButtonClickCallback = new ClickListener(this, 1);
        secondaryButtonClickCallback = new ClickListener(this, 2);
        // invalidate all
        invalidateAll();;
    }

    /**
     * Reports pending work if this binding has any dirty bit or the included progress layout has
     * its own; the lock covers only the read of this binding's mask.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
            return false;
    }

    /**
     * Also invalidates the included layout, so one call makes both bindings recompute fully on the
     * next pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This overwrites the bits rather than OR-ing them. 0x4000 is part of every mask in
            // executeBindings().
            mDirtyFlags = 0x4000L;
        }
        progressLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Maps the slot an observable was registered under in executeBindings() to the handler that
     * sets that slot's bit. These numbers must stay in step with the updateRegistration() calls
     * there, and unknown slots return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
            {
                return onChangeViewModelBalanceTextGetValue((androidx.databinding.ObservableField) object, fieldId);
            }
            case 1 :
            {
                return onChangeViewModelBalanceLabelGetValue((androidx.databinding.ObservableField) object, fieldId);
            }
            case 2 :
            {
                return onChangeViewModelAmountLabelGetValue((androidx.databinding.ObservableField) object, fieldId);
            }
            case 3 :
            {
                // Slots 3 and 12 both feed the progress bar: 3 holds the integer state and 12 the
                // message. A change in either one selects the progress block through mask 0x7008.
                return onChangeViewModelCurrentStateLiveData((androidx.databinding.ObservableField) object, fieldId);
            }
            case 4 :
            {
                return onChangeViewModelFeeLabelGetValue((androidx.databinding.ObservableField) object, fieldId);
            }
            case 5 :
            {
                return onChangeViewModelTotalLabelGetValue((androidx.databinding.ObservableField) object, fieldId);
            }
            case 6 :
            {
                return onChangeViewModelPrimaryButtonTextGetValue((androidx.databinding.ObservableField) object, fieldId);
            }
            case 7 :
            {
                return onChangeViewModelHeroMessageGetValue((androidx.databinding.ObservableField) object, fieldId);
            }
            case 8 :
            {
                return onChangeViewModelHeroAmountGetValue((androidx.databinding.ObservableField) object, fieldId);
            }
            case 9 :
            {
                return onChangeViewModelFeeTextGetValue((androidx.databinding.ObservableField) object, fieldId);
            }
            case 10 :
            {
                return onChangeViewModelHintLabelGetValue((androidx.databinding.ObservableField) object, fieldId);
            }
            case 11 :
            {
                return onChangeViewModelPinErrorLabelGetValue((androidx.databinding.ObservableField) object, fieldId);
            }
            case 12 :
            {
                return onChangeViewModelCurrentState((androidx.databinding.ObservableField) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Each handler reacts only to field id 0, the id ObservableField uses for a whole-value
     * change; any other id returns false and leaves the mask as it is. Example: balanceText.set(x)
     * arrives as slot 0 with id 0, bit 0x1 is set, and the 0x6001 blocks run on the next pass.
     */
    private boolean onChangeViewModelBalanceTextGetValue(androidx.databinding.ObservableField ViewModelBalanceTextGetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBalanceLabelGetValue(androidx.databinding.ObservableField ViewModelBalanceLabelGetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmountLabelGetValue(androidx.databinding.ObservableField ViewModelAmountLabelGetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentStateLiveData(androidx.databinding.ObservableField ViewModelCurrentStateLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeeLabelGetValue(androidx.databinding.ObservableField ViewModelFeeLabelGetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalLabelGetValue(androidx.databinding.ObservableField ViewModelTotalLabelGetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrimaryButtonTextGetValue(androidx.databinding.ObservableField ViewModelPrimaryButtonTextGetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeroMessageGetValue(androidx.databinding.ObservableField ViewModelHeroMessageGetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeroAmountGetValue(androidx.databinding.ObservableField ViewModelHeroAmountGetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeeTextGetValue(androidx.databinding.ObservableField ViewModelFeeTextGetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHintLabelGetValue(androidx.databinding.ObservableField ViewModelHintLabelGetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPinErrorLabelGetValue(androidx.databinding.ObservableField ViewModelPinErrorLabelGetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentState(androidx.databinding.ObservableField ViewModelCurrentState2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: first it reads and re-registers every dirty observable into locals,
     * then it writes those values to the views.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddMoneyChargesConfirmViewModel viewModel = this.viewModel;
        int viewModelCurrentStateLiveDataValue = 0;
        boolean viewModelCurrentStateIsEmpty = false;
        Object viewModelPrimaryButtonTextGetValueValue = null;
        Object viewModelTotalLabelGetValueValue = null;
        Object viewModelFeeTextGetValueValue = null;
        Object viewModelHeroAmountGetValueValue = null;
        Object viewModelBalanceTextGetValueValue = null;
        Object viewModelHintLabelGetValueValue = null;
        Object viewModelPinErrorLabelGetValueValue = null;
        Object viewModelBalanceLabelGetValueValue = null;
        Object viewModelFeeLabelGetValueValue = null;
        Object viewModelCurrentStateValue = null;
        Object viewModelAmountLabelGetValueValue = null;
        Object viewModelHeroMessageGetValueValue = null;

        // 0x7fff covers bits 0 to 14, every bit this class defines, so the read phase is skipped
        // only when nothing is dirty.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // Each mask is one slot bit plus 0x2000 and 0x4000. For example, 0x6001 runs this
            // block when balanceText changed, when the model was replaced, or when a full rebind
            // was asked for.
            if ((dirtyFlags & 0x6001L) != 0) {
                androidx.databinding.ObservableField viewModelBalanceText = null;
                if ((viewModel) != (null)) {
                    viewModelBalanceText = viewModel.getBalanceText();
                }
                // Registration runs even with no model: passing null drops the listener from the
                // previous observable, so a discarded model's field no longer marks this binding
                // dirty.
                updateRegistration(0, viewModelBalanceText);
                if (viewModelBalanceText != null) {
                    viewModelBalanceTextGetValueValue = viewModelBalanceText.get();
                }
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                androidx.databinding.ObservableField viewModelBalanceLabelGetValue = null;
                if ((viewModel) != (null)) {
                    // Here the observable is the value held by balanceLabel and is cast to
                    // ObservableField. A null holder value leaves the text null and clears slot
                    // 1's registration.
                    viewModelBalanceLabelGetValue = (androidx.databinding.ObservableField) viewModel.balanceLabel.getValue();
                }
                updateRegistration(1, viewModelBalanceLabelGetValue);
                if (viewModelBalanceLabelGetValue != null) {
                    viewModelBalanceLabelGetValueValue = viewModelBalanceLabelGetValue.get();
                }
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                androidx.databinding.ObservableField viewModelAmountLabelGetValue = null;
                if ((viewModel) != (null)) {
                    viewModelAmountLabelGetValue = (androidx.databinding.ObservableField) viewModel.amountLabel.getValue();
                }
                updateRegistration(2, viewModelAmountLabelGetValue);
                if (viewModelAmountLabelGetValue != null) {
                    viewModelAmountLabelGetValueValue = viewModelAmountLabelGetValue.get();
                }
            }
            // The progress state depends on two slots, 3 and 12, so its mask 0x7008 joins both
            // bits with the model-replaced and full-rebind bits.
            long progressDirtyFlags = dirtyFlags & 0x7008L;
            if (progressDirtyFlags != 0) {
                androidx.databinding.ObservableField viewModelCurrentStateLiveData = null;
                androidx.databinding.ObservableField viewModelCurrentState = null;
                if ((viewModel) != (null)) {
                    viewModelCurrentStateLiveData = viewModel.currentStateLiveData;
                    viewModelCurrentState = viewModel.currentState;
                }
                updateRegistration(3, viewModelCurrentStateLiveData);
                updateRegistration(12, viewModelCurrentState);
                // A missing field or a null value gives null here, and safeUnbox() below turns
                // that null into 0.
                Integer viewModelCurrentStateLiveDataB = viewModelCurrentStateLiveData != null ? (Integer) viewModelCurrentStateLiveData.get() : null;
                if (viewModelCurrentState != null) {
                    viewModelCurrentStateValue = viewModelCurrentState.get();
                }
                viewModelCurrentStateLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentStateLiveDataB);
                // Only an exact empty string counts as empty. A null message gives false and
                // reaches the progress bar as null, while "" is swapped for a string resource
                // below.
                viewModelCurrentStateIsEmpty = "".equals(viewModelCurrentStateValue);
                if (progressDirtyFlags != 0) {
                    dirtyFlags |= viewModelCurrentStateIsEmpty ? 65536L : 32768L;
                }
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                androidx.databinding.ObservableField viewModelFeeLabelGetValue = null;
                if ((viewModel) != (null)) {
                    viewModelFeeLabelGetValue = (androidx.databinding.ObservableField) viewModel.feeLabel.getValue();
                }
                updateRegistration(4, viewModelFeeLabelGetValue);
                if (viewModelFeeLabelGetValue != null) {
                    viewModelFeeLabelGetValueValue = viewModelFeeLabelGetValue.get();
                }
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                androidx.databinding.ObservableField viewModelTotalLabelGetValue = null;
                if ((viewModel) != (null)) {
                    viewModelTotalLabelGetValue = (androidx.databinding.ObservableField) viewModel.totalLabel.getValue();
                }
                updateRegistration(5, viewModelTotalLabelGetValue);
                if (viewModelTotalLabelGetValue != null) {
                    viewModelTotalLabelGetValueValue = viewModelTotalLabelGetValue.get();
                }
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                androidx.databinding.ObservableField viewModelPrimaryButtonTextGetValue = null;
                if ((viewModel) != (null)) {
                    viewModelPrimaryButtonTextGetValue = viewModel.getPrimaryButtonText();
                }
                updateRegistration(6, viewModelPrimaryButtonTextGetValue);
                if (viewModelPrimaryButtonTextGetValue != null) {
                    viewModelPrimaryButtonTextGetValueValue = viewModelPrimaryButtonTextGetValue.get();
                }
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                androidx.databinding.ObservableField viewModelHeroMessageGetValue = null;
                if ((viewModel) != (null)) {
                    viewModelHeroMessageGetValue = (androidx.databinding.ObservableField) viewModel.heroMessage.getValue();
                }
                updateRegistration(7, viewModelHeroMessageGetValue);
                if (viewModelHeroMessageGetValue != null) {
                    viewModelHeroMessageGetValueValue = viewModelHeroMessageGetValue.get();
                }
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                androidx.databinding.ObservableField viewModelHeroAmountGetValue = null;
                if ((viewModel) != (null)) {
                    viewModelHeroAmountGetValue = viewModel.getHeroAmount();
                }
                updateRegistration(8, viewModelHeroAmountGetValue);
                if (viewModelHeroAmountGetValue != null) {
                    viewModelHeroAmountGetValueValue = viewModelHeroAmountGetValue.get();
                }
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                androidx.databinding.ObservableField viewModelFeeTextGetValue = null;
                if ((viewModel) != (null)) {
                    viewModelFeeTextGetValue = (androidx.databinding.ObservableField) viewModel.feeText.getValue();
                }
                updateRegistration(9, viewModelFeeTextGetValue);
                if (viewModelFeeTextGetValue != null) {
                    viewModelFeeTextGetValueValue = viewModelFeeTextGetValue.get();
                }
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                androidx.databinding.ObservableField viewModelHintLabelGetValue = null;
                if ((viewModel) != (null)) {
                    viewModelHintLabelGetValue = (androidx.databinding.ObservableField) viewModel.hintLabel.getValue();
                }
                updateRegistration(10, viewModelHintLabelGetValue);
                if (viewModelHintLabelGetValue != null) {
                    viewModelHintLabelGetValueValue = viewModelHintLabelGetValue.get();
                }
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                androidx.databinding.ObservableField viewModelPinErrorLabelGetValue = null;
                if ((viewModel) != (null)) {
                    viewModelPinErrorLabelGetValue = (androidx.databinding.ObservableField) viewModel.pinErrorLabel.getValue();
                }
                updateRegistration(11, viewModelPinErrorLabelGetValue);
                if (viewModelPinErrorLabelGetValue != null) {
                    viewModelPinErrorLabelGetValueValue = viewModelPinErrorLabelGetValue.get();
                }
            }
        }
        // batch finished
        long progressDirtyFlags = dirtyFlags & 0x7008L;
        // The earlier progressDirtyFlags lived inside the read block, so the mask is taken again
        // here. The 0x8000 or 0x10000 bit OR-ed in above lies outside 0x7008 and does not change
        // the result.
        if (progressDirtyFlags != 0) {
            // an empty message falls back to the default string
            if (viewModelCurrentStateIsEmpty) {
                viewModelCurrentStateValue = this.progressBar.getResources().getString(2132019229);
            }
        }
        else {
            // Reached when neither progress slot, the model nor a full rebind is dirty;
            // setProgressState() below runs under the same mask, so the bar is left untouched.
            viewModelCurrentStateValue = null;
        }
        // Uses 0x4000 alone, without 0x2000: the listeners and constant currency texts do not
        // depend on the model, so replacing the model does not reattach them.
        if ((dirtyFlags & 0x4000L) != 0) {
            // android:onClick
            {
                BindingAdapters.setClickListenerThrottled(this.primaryButton, this.primaryButtonClickCallback);
            }
            // Reattaches the same refreshCallback instance built in the constructor; the refresh
            // listener is not tied to the current model.
            this.progressBar.setRefreshListener(this.refreshCallback);
            // android:text
            {
                // The three currency labels get the same constant string, with null as the third
                // argument, like every text call in this method.
                BindingAdapters.setTextWithRequiredMark(this.firstCurrencyText, "\u20a6", null);
            }
            // android:text
            {
                BindingAdapters.setTextWithRequiredMark(this.secondCurrencyText, "\u20a6", null);
            }
            // android:text
            {
                BindingAdapters.setTextWithRequiredMark(this.thirdCurrencyText, "\u20a6", null);
            }
            // android:onClick
            {
                BindingAdapters.setClickListenerThrottled(this.secondaryButton, this.secondaryButtonClickCallback);
            }
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            // android:text
            {
                // The primary button's label is primaryButtonText from slot 6.
                BindingAdapters.setTextWithRequiredMark(this.primaryButton, viewModelPrimaryButtonTextGetValueValue, null);
            }
        }
        if (progressDirtyFlags != 0) {
            // Receives the message, possibly swapped for the resource string, and the integer
            // state, which is 0 when no state is available.
            BindingAdapters.setProgressState(this.progressBar, viewModelCurrentStateValue, viewModelCurrentStateLiveDataValue);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // The included layout gets the same model instance, but only when the model was
            // replaced or a full rebind was asked for.
            this.progressLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            // android:text
            {
                // The secondary button's label is balanceText from slot 0; balanceLabel from slot
                // 1 goes to txtMessage further down.
                BindingAdapters.setTextWithRequiredMark(this.secondaryButton, viewModelBalanceTextGetValueValue, null);
            }
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            // android:text
            {
                // textViewValue shows heroAmount from slot 8.
                BindingAdapters.setTextWithRequiredMark(this.textViewValue, viewModelHeroAmountGetValueValue, null);
            }
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            // android:text
            {
                BindingAdapters.setTextWithRequiredMark(this.tvFee, viewModelFeeTextGetValueValue, null);
            }
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            // android:text
            {
                BindingAdapters.setTextWithRequiredMark(this.tvTotal, viewModelTotalLabelGetValueValue, null);
            }
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            // android:text
            {
                // tvUserName shows hintLabel from slot 10, and tvUserPhoneNumber below shows
                // pinErrorLabel from slot 11.
                BindingAdapters.setTextWithRequiredMark(this.tvUserName, viewModelHintLabelGetValueValue, null);
            }
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            // android:text
            {
                BindingAdapters.setTextWithRequiredMark(this.tvUserPhoneNumber, viewModelPinErrorLabelGetValueValue, null);
            }
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            // android:text
            {
                // txtAdditionInfoMessage shows heroMessage from slot 7, and txtAdditionInfoValue
                // below shows amountLabel from slot 2.
                BindingAdapters.setTextWithRequiredMark(this.txtAdditionInfoMessage, viewModelHeroMessageGetValueValue, null);
            }
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            // android:text
            {
                BindingAdapters.setTextWithRequiredMark(this.txtAdditionInfoValue, viewModelAmountLabelGetValueValue, null);
            }
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            // android:text
            {
                // txtFee shows feeLabel from slot 4, while tvFee above shows feeText from slot 9.
                BindingAdapters.setTextWithRequiredMark(this.txtFee, viewModelFeeLabelGetValueValue, null);
            }
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            // android:text
            {
                BindingAdapters.setTextWithRequiredMark(this.txtMessage, viewModelBalanceLabelGetValueValue, null);
            }
        }
        // Runs last, so the included layout's pass sees the model that setViewModel() handed it
        // earlier in this same pass.
        executeBindingsOn(this.progressLayout);
    }

    /**
     * Forwards the owner to the included layout so both bindings follow the same lifecycle.
     */
    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressLayout.setLifecycleOwner(lifecycleOwner);
    }
}
