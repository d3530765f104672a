/*
 * Binds the number-selection screen to a RechargeHomeViewModel. Thirteen observables on the view
 * model drive the continue button, the error progress bar, an amount entry row and two recycler
 * lists, and an included progress layout gets the same view model. Each observable has its own
 * registration slot and dirty bit. setViewModel, invalidateAll and onFieldChange only set bits and
 * request a rebind, and executeBindings reads, clears and applies them view by view. User input
 * comes back through three callbacks: a button click clears the action event, a progress-bar
 * refresh reloads biller details when the list is empty, and a text watcher sits on the entry
 * field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.NumberInformation;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import app.payment2.RechargeHomeViewModel;
import app.resources4.HomeViewModel;
import app.model.TaskDispatcher;
import app.binding.callbacks.RefreshCallback;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import app.binding.recycler.RecyclerBindingAdapters;
import app.binding.adapters.BindingAdapters;
import app.util2.TextBindingAdapters;
import binding.ObservableList;
import androidx.databinding.ViewDataBinding;
import binding.ObservableValue;
import de.LiveDataHolder;
import paybill.BillerActions;
import callback.ClickHandler2;
import callback.ClickListener;
import callback.RefreshHandler;

/**
 * Bits 1 to 0x1000 are registration slots 0 to 12, 0x2000 is a new view model and 0x4000 a full
 * rebind. Every mask in executeBindings contains 0x6000, so a new model or a full rebind refreshes
 * every view.
 */
public final class SelectNumberFragmentBinding extends RecyclerToolbarBinding implements RefreshHandler, ClickHandler2 {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray sViewsWithIds;
    public final ProgressLayoutBinding mboundView10;
    public final CardView mboundView2;
    public final TypefacedTextView mboundView3;
    public final TypefacedTextView mboundView4;
    public final TypefacedEditText mboundView5;
    public final TypefacedTextView mboundView6;
    public final ClickListener mCallback1;
    public final RefreshCallback mCallback2;
    /**
     * Carries id 6 and is handed to setTextWatcher on mboundView5 as its third listener, only on a
     * full rebind.
     */
    public final TaskDispatcher mCallback4 = new TaskDispatcher(this, 6);
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4000
     * before any pass runs.
     */
    public long mDirtyFlags = -1L;

    static  {
        // Twelve slots; the include list is attached to slot 0, the root.
        INCLUDES = new IncludedLayouts(12);
        // the progress layout is included at binding index 10
        INCLUDES.setIncludes(0, new String[] {"progress_layout"}, new int[] {10}, new int[] {2131558869});
        sViewsWithIds = new SparseIntArray();
        // One view without expressions is mapped to slot 11 and passed to the base as the Toolbar.
        sViewsWithIds.put(2131363217, 11);
    }

    public SelectNumberFragmentBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(rootView, 12, INCLUDES, sViewsWithIds));
    }

    private SelectNumberFragmentBinding(View rootView, Object[] bindings) {
        // The base receives the button, the progress bar, the two RecyclerViews from slots 1 and 7
        // (used below as list and secondList) and the toolbar.
        super(null, rootView, (TypefacedButton)bindings[8], (RefreshErrorProgressBar)bindings[9], (RecyclerView)bindings[1], (RecyclerView)bindings[7], (Toolbar)bindings[11]);
        button.setTag(null);
        progressBar.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        // The included binding is told which binding contains it. Invalidation, pending checks,
        // the lifecycle owner and every binding pass are forwarded to it below.
        mboundView10 = (ProgressLayoutBinding)bindings[10];
        if (mboundView10 != null)
            mboundView10.containingBinding = this;
        mboundView2 = (CardView)bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (TypefacedTextView)bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (TypefacedTextView)bindings[4];
        mboundView4.setTag(null);
        mboundView5 = (TypefacedEditText)bindings[5];
        mboundView5.setTag(null);
        mboundView6 = (TypefacedTextView)bindings[6];
        mboundView6.setTag(null);
        list.setTag(null);
        secondList.setTag(null);
        setRootTag(rootView);
        // Refresh id 2 goes to the progress bar and click id 1 to the button; both are attached
        // only on a full rebind.
        mCallback2 = new RefreshCallback(this, 2);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 23 is accepted, and its value has to be a RechargeHomeViewModel or the cast
        // throws.
        if (23 == variableId) {
            setViewModel((RechargeHomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(RechargeHomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x2000 is in every mask, so swapping the model re-reads and re-registers all
            // thirteen observables and passes the new model to the included layout.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void onRefresh() {
        RechargeHomeViewModel rechargehomeviewmodel = viewModel;
        if (rechargehomeviewmodel != null) {
            // Refresh acts only when the item list is empty: it resets the state first, then loads
            // biller details into the model's biller-details state for its partner code. With
            // items present, or with no model, the call does nothing.
            if (rechargehomeviewmodel.getItems().isEmpty()) {
                rechargehomeviewmodel.resetState();
                BillerActions.INSTANCE.loadBillerDetails(rechargehomeviewmodel.getBillerDetailsState(), rechargehomeviewmodel.getPartnerCode());
            }
        }
    }

    @Override
    public final void onClick(int id, View view) {
        // The click id and view are ignored, so the button always has the same effect, and nothing
        // happens without a model.
        RechargeHomeViewModel rechargehomeviewmodel = viewModel;
        if (rechargehomeviewmodel != null) {
            rechargehomeviewmodel.getActionEvent().setValue(null);
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        boolean enabled;
        boolean refreshing;
        boolean notRefreshing;
        int suffixEmpty;
        int visibility;
        Object[] currencyArgs;
        Object headingText;
        Object primaryText;
        Object suffixValue;
        boolean hasAmount;
        Boolean visibleFlag;
        Integer maxLengthValue;
        Object secondaryText;
        String amountString;
        String suffixString;
        Object errorMessage;
        boolean hasSuffix;
        ObservableList options;
        ObservableList footerItems;
        LiveDataHolder optionsHolder;
        LiveDataHolder itemsHolder;
        // Snapshot and clear under the lock, so changes during the pass set new bits and cause
        // another pass.
        synchronized  (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // These defaults stay in place for any input whose mask is not set. Each apply step below
        // tests the same mask as its read step, so a default is never pushed over a view's current
        // value.
        enabled = false;
        refreshing = false;
        notRefreshing = false;
        suffixEmpty = 0;
        visibility = 0;
        primaryText = null;
        headingText = null;
        currencyArgs = null;
        suffixValue = null;
        maxLengthValue = null;
        hasAmount = false;
        options = null;
        optionsHolder = null;
        visibleFlag = null;
        secondaryText = null;
        amountString = null;
        hasSuffix = false;
        suffixString = null;
        errorMessage = null;
        footerItems = null;
        itemsHolder = null;
        RechargeHomeViewModel rechargehomeviewmodel = viewModel;
        // 0x7fff is the union of every bit this binding sets; with none set, no observable is
        // read.
        if ((0x7fffL & flags) != 0L) {
            if ((0x6001L & flags) != 0L) {
                ObservableValue headingProbe;
                if (rechargehomeviewmodel != null) {
                    headingProbe = rechargehomeviewmodel.getCurrencySymbol();
                } else {
                    headingProbe = null;
                }
                // Each updateRegistration moves its slot's listener to the current observable, so
                // later changes reach onFieldChange with that slot's bit. With no model, null goes
                // into the slot.
                updateRegistration(0, headingProbe);
                if (headingProbe != null) {
                    headingText = headingProbe.get();
                }
            }
            if ((0x6002L & flags) != 0L) {
                ObservableBoolean loadingFlag;
                if (rechargehomeviewmodel != null) {
                    // The value only enables or disables the button below.
                    loadingFlag = rechargehomeviewmodel.isNumberValid();
                } else {
                    loadingFlag = null;
                }
                updateRegistration(1, loadingFlag);
                if (loadingFlag != null) {
                    enabled = loadingFlag.get();
                }
            }
            if ((0x6808L & flags) != 0L) {
                ObservableValue amountValueProbe;
                ObservableValue suffixProbe;
                if (rechargehomeviewmodel != null) {
                    amountValueProbe = rechargehomeviewmodel.getAmountLimitText();
                    suffixProbe = rechargehomeviewmodel.getAmountError();
                } else {
                    amountValueProbe = null;
                    suffixProbe = null;
                }
                updateRegistration(3, amountValueProbe);
                updateRegistration(11, suffixProbe);
                Object amountValue = null;
                if (amountValueProbe != null) {
                    amountValue = amountValueProbe.get();
                }
                if (suffixProbe != null) {
                    suffixValue = suffixProbe.get();
                }
                if (rechargehomeviewmodel != null) {
                    // Builds formatting arguments from a fixed symbol literal and the amount-limit
                    // value; with no model they stay null.
                    currencyArgs = HomeViewModel.argsOf("\u20A6", amountValue);
                }
                // hasSuffix depends only on the amount error (0x800), so a change to the limit
                // text alone (0x8) leaves it false. The matching 0x6800 test before
                // setVisibleOrGone keeps that default from being applied. For example, a
                // six-character error has length 6, which shows mboundView6, while a null error
                // gives length 0 and hides it.
                if ((0x6800L & flags) != 0L) {
                    if (suffixValue != null) {
                        suffixString = suffixValue.toString();
                    }
                    int length = suffixString != null ? suffixString.length() : 0;
                    if (length > 0) {
                        hasSuffix = true;
                    }
                }
            }
            if ((0x6010L & flags) != 0L) {
                ObservableBoolean refreshingFlag;
                if (rechargehomeviewmodel != null) {
                    refreshingFlag = rechargehomeviewmodel.getBundleFlowState();
                } else {
                    refreshingFlag = null;
                }
                updateRegistration(4, refreshingFlag);
                if (refreshingFlag != null) {
                    refreshing = refreshingFlag.get();
                }
                // A null model leaves refreshing false, so notRefreshing is true: the card is
                // shown and the list hidden.
                notRefreshing = !refreshing;
            }
            if ((0x6400L & flags) != 0L) {
                if (rechargehomeviewmodel != null) {
                    itemsHolder = rechargehomeviewmodel.getBundleItemBinding();
                    footerItems = rechargehomeviewmodel.getItems();
                }
                // Only the item list is registered for changes; the holder given to the adapter is
                // read but not observed.
                updateRegistration(10, footerItems);
            }
            if ((0x7020L & flags) != 0L) {
                ObservableValue maxLengthProbe;
                ObservableValue hintProbe;
                if (rechargehomeviewmodel != null) {
                    maxLengthProbe = rechargehomeviewmodel.getErrorIconRes();
                    hintProbe = rechargehomeviewmodel.getErrorMessage();
                } else {
                    maxLengthProbe = null;
                    hintProbe = null;
                }
                updateRegistration(5, maxLengthProbe);
                updateRegistration(12, hintProbe);
                if (maxLengthProbe != null) {
                    maxLengthValue = (Integer) maxLengthProbe.get();
                }
                if (hintProbe != null) {
                    errorMessage = hintProbe.get();
                }
                // safeUnbox turns a null icon value into 0, and the result becomes the third
                // argument of showError.
                visibility = ViewDataBinding.safeUnbox(maxLengthValue);
                // compared by value against the empty literal
                if ("".equals(errorMessage)) {
                    suffixEmpty = 1;
                } else {
                    suffixEmpty = 0;
                }
                if ((0x7020L & flags) != 0L) {
                    flags |= suffixEmpty != 0 ? 0x10000L : 0x8000L;
                }
            }
            if ((0x6040L & flags) != 0L) {
                if (rechargehomeviewmodel != null) {
                    // As with the items above, only the number list is observed, not its holder.
                    options = rechargehomeviewmodel.getNumberList();
                    optionsHolder = rechargehomeviewmodel.get_numberHolder();
                }
                updateRegistration(6, options);
            }
            if ((0x6004L & flags) != 0L) {
                ObservableValue amountObservable;
                NumberInformation numberInfo;
                if (rechargehomeviewmodel != null) {
                    numberInfo = rechargehomeviewmodel.getNumberInformation();
                } else {
                    numberInfo = null;
                }
                if (numberInfo != null) {
                    // Only the amount observable inside NumberInformation is registered; the
                    // NumberInformation object is fetched from the model again on each pass that
                    // has bit 4 or a model change.
                    amountObservable = numberInfo.getAmountObservable();
                } else {
                    amountObservable = null;
                }
                updateRegistration(2, amountObservable);
                if (amountObservable != null) {
                    amountString = (String) amountObservable.get();
                }
                // A non-empty amount sets hasAmount, which shows mboundView4; null or empty leaves
                // it hidden.
                int len = amountString != null ? amountString.length() : 0;
                if (len > 0) {
                    hasAmount = true;
                }
            }
            if ((0x6080L & flags) != 0L) {
                ObservableValue isVisibleProbe;
                if (rechargehomeviewmodel != null) {
                    isVisibleProbe = rechargehomeviewmodel.getShowLookupForm();
                } else {
                    isVisibleProbe = null;
                }
                updateRegistration(7, isVisibleProbe);
                if (isVisibleProbe != null) {
                    // The Boolean stays null when there is no model or no value, and it is passed
                    // to setVisibleOrGone as is.
                    visibleFlag = (Boolean) isVisibleProbe.get();
                }
            }
            if ((0x6100L & flags) != 0L) {
                ObservableValue secondaryObservable;
                if (rechargehomeviewmodel != null) {
                    secondaryObservable = rechargehomeviewmodel.invalidAmountMessage();
                } else {
                    secondaryObservable = null;
                }
                updateRegistration(8, secondaryObservable);
                if (secondaryObservable != null) {
                    secondaryText = secondaryObservable.get();
                }
            }
            if ((0x6200L & flags) != 0L) {
                ObservableValue primaryObservable;
                if (rechargehomeviewmodel != null) {
                    primaryObservable = rechargehomeviewmodel.continueText();
                } else {
                    primaryObservable = null;
                }
                updateRegistration(9, primaryObservable);
                if (primaryObservable != null) {
                    primaryText = primaryObservable.get();
                }
            }
        }
        // When the error message matches the empty literal, the progress bar's resources supply a
        // string resource instead. A null message fails equals and is passed through as null.
        if ((0x7020L & flags) != 0L) {
            if (suffixEmpty != 0) {
                errorMessage = progressBar.getResources().getString(2132019229);
            }
        } else {
            errorMessage = null;
        }
        if ((0x6002L & flags) != 0L) {
            button.setEnabled(enabled);
        }
        // The button listener, refresh listener and text watcher are attached only on a full
        // rebind, so model updates do not reattach them.
        if ((0x4000L & flags) != 0L) {
            BindingAdapters.setClickListenerThrottled(button, mCallback1);
            progressBar.setRefreshListener(mCallback2);
            TextBindingAdapters.setTextWatcher(mboundView5, null, null, mCallback4);
        }
        if ((0x6080L & flags) != 0L) {
            BindingAdapters.setVisibleOrGone(button, visibleFlag);
        }
        if ((0x6200L & flags) != 0L) {
            BindingAdapters.setTextWithRequiredMark(button, primaryText, null);
        }
        if ((0x7020L & flags) != 0L) {
            BindingAdapters.showError(progressBar, errorMessage, visibility);
        }
        // The included layout gets the same model whenever the model changes or on a full rebind.
        if ((0x6000L & flags) != 0L) {
            mboundView10.setViewModel(rechargehomeviewmodel);
        }
        // A true bundleFlowState shows the list and hides mboundView2; false does the reverse.
        if ((0x6010L & flags) != 0L) {
            BindingAdapters.setVisibleOrGone(mboundView2, notRefreshing);
            BindingAdapters.setVisibleOrGone(list, refreshing);
        }
        if ((0x6100L & flags) != 0L) {
            BindingAdapters.setTextWithRequiredMark(mboundView3, secondaryText, null);
        }
        if ((0x6004L & flags) != 0L) {
            BindingAdapters.setVisibleOrGone(mboundView4, hasAmount);
            // mboundView4 takes its visibility from the amount (bit 4) but its text from the
            // currency symbol (bit 1), so the two are applied under different masks.
            TextBindingAdapters.setText(mboundView5, amountString);
        }
        if ((0x6001L & flags) != 0L) {
            BindingAdapters.setTextWithRequiredMark(mboundView4, headingText, null);
        }
        if ((0x6800L & flags) != 0L) {
            BindingAdapters.setVisibleOrGone(mboundView6, hasSuffix);
        }
        if ((0x6808L & flags) != 0L) {
            // The amount error is formatted with the symbol and limit arguments built earlier.
            BindingAdapters.setFormattedTextArgs(mboundView6, suffixValue, currencyArgs);
        }
        if ((0x6400L & flags) != 0L) {
            // list shows the view model's items through the bundle item holder, and secondList
            // shows the number list through its own holder.
            RecyclerBindingAdapters.bindItems(list, itemsHolder, footerItems);
        }
        if ((0x6040L & flags) != 0L) {
            RecyclerBindingAdapters.bindItems(secondList, optionsHolder, options);
        }
        // Runs the included layout's pending bindings on every pass, after this binding's own
        // views.
        executeBindingsOn(mboundView10);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized  (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if either this binding or the included layout has changes not yet applied.
        return mboundView10.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized  (this) {
            // Only 0x4000 is set here, and the included layout is invalidated too, so both refresh
            // on the next pass.
            mDirtyFlags = 0x4000L;
        }
        mboundView10.invalidateAll();
        requestRebind();
    }

    // marks the dirty bit of the observable that changed
    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        Object observable;
        boolean flag;
        flag = true;
        // Slot n maps to bit 1 << n, so slot 12 maps to 4096. Only fieldId 0 sets the bit and
        // returns true, which asks the base class to rebind; unknown slots return false.
        switch (localFieldId) {
        default:
            return false;

        case 0:
            observable = (ObservableValue) obj;
            if (fieldId == 0) {
                synchronized  (this) {
                    mDirtyFlags |= 1L;
                }
            } else {
                flag = false;
            }
            return flag;

        case 1:
            observable = (ObservableBoolean) obj;
            if (fieldId == 0) {
                synchronized  (this) {
                    mDirtyFlags |= 2L;
                }
            } else {
                flag = false;
            }
            return flag;

        case 2:
            observable = (ObservableValue) obj;
            if (fieldId == 0) {
                synchronized  (this) {
                    mDirtyFlags |= 4L;
                }
            } else {
                flag = false;
            }
            return flag;

        case 3:
            observable = (ObservableValue) obj;
            if (fieldId == 0) {
                synchronized  (this) {
                    mDirtyFlags |= 8L;
                }
            } else {
                flag = false;
            }
            return flag;

        case 4:
            observable = (ObservableBoolean) obj;
            if (fieldId == 0) {
                synchronized  (this) {
                    mDirtyFlags |= 16L;
                }
            } else {
                flag = false;
            }
            return flag;

        case 5:
            observable = (ObservableValue) obj;
            if (fieldId == 0) {
                synchronized  (this) {
                    mDirtyFlags |= 32L;
                }
            } else {
                flag = false;
            }
            return flag;

        case 6:
            observable = (ObservableList) obj;
            if (fieldId == 0) {
                synchronized  (this) {
                    mDirtyFlags |= 64L;
                }
            } else {
                flag = false;
            }
            return flag;

        case 7:
            observable = (ObservableValue) obj;
            if (fieldId == 0) {
                synchronized  (this) {
                    mDirtyFlags |= 128L;
                }
            } else {
                flag = false;
            }
            return flag;

        case 8:
            observable = (ObservableValue) obj;
            if (fieldId == 0) {
                synchronized  (this) {
                    mDirtyFlags |= 256L;
                }
            } else {
                flag = false;
            }
            return flag;

        case 9:
            observable = (ObservableValue) obj;
            if (fieldId == 0) {
                synchronized  (this) {
                    mDirtyFlags |= 512L;
                }
            } else {
                flag = false;
            }
            return flag;

        case 10:
            observable = (ObservableList) obj;
            if (fieldId == 0) {
                synchronized  (this) {
                    mDirtyFlags |= 1024L;
                }
            } else {
                flag = false;
            }
            return flag;

        case 11:
            observable = (ObservableValue) obj;
            if (fieldId == 0) {
                synchronized  (this) {
                    mDirtyFlags |= 2048L;
                }
            } else {
                flag = false;
            }
            return flag;

        case 12:
            observable = (ObservableValue) obj;
            if (fieldId == 0) {
                synchronized  (this) {
                    mDirtyFlags |= 4096L;
                }
            } else {
                flag = false;
            }
            return flag;
        }
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included layout gets the same lifecycle owner as this binding.
        mboundView10.setLifecycleOwner(owner);
    }
}
