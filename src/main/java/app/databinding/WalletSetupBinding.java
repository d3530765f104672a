/*
 * Binds a wallet setup prompt to a WalletSetupViewModel. Three observed texts fill a message view
 * and two buttons, and the buttons trigger either a plain dismiss or a navigation request followed
 * by a dismiss. Field callbacks and setViewModel OR bits into mDirtyFlags under the lock and
 * request a rebind. executeBindings takes and clears the bits, re-reads the texts whose bits are
 * set, and attaches click handlers only on a full rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import app.binding.adapters.BindingAdapters;
import callback.ClickListener;
import callback.OnClickHandler;
import app.databinding.BaseLayoutBinding;
import binding.ObservableValue;
import androidx.core.os.BundleKt;
import app.wallet.WalletViewModel;
import app.main.common.core.features.walletsettings.enums.WalletSettingsFlow;
import app.wallet.setup.WalletSetupViewModel;

import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class WalletSetupBinding extends BaseLayoutBinding implements OnClickHandler {

    public final TypefacedButton firstButton;
    public final ClickListener firstCallback;
    public final ClickListener secondCallback;
    /**
     * Bit 1 is the dismiss button text, 2 the message, 4 the action button text, 8 a new view
     * model and 16 a full rebind. invalidateAll replaces the initial all-ones value with 16.
     */
    public long mDirtyFlags = -1L;
    public final TypefacedButton secondButton;
    public final TypefacedTextView textView;
    public WalletSetupViewModel viewModel;

    public WalletSetupBinding(View view) {
        // Fills a four-slot array from the inflated tree, which the private constructor reads by
        // index.
        this(view, mapBindings(view, 4, null, null));
    }

    private WalletSetupBinding(View view, Object[] bindings) {
        super(3, view, null);
        firstButton = (TypefacedButton) bindings[2];
        textView = (TypefacedTextView) bindings[1];
        secondButton = (TypefacedButton) bindings[3];
        firstButton.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        textView.setTag(null);
        secondButton.setTag(null);
        setRootTag(view);
        // The ids 2 and 1 are what onClick switches on: 1 dismisses only, and 2 navigates and then
        // dismisses.
        firstCallback = new ClickListener(this, 2);
        secondCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 23 is handled. Any other id returns false.
        if (23 != i) {
            return false;
        }
        setViewModel((WalletSetupViewModel) obj);
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        Object dismissButtonText = null;
        Object messageText = null;
        Object actionButtonText = null;
        // Taking and clearing the flags together keeps a change made mid-pass for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        WalletViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 31) != 0) {
            // 25 is 16|8|1. For example, a dismiss text change (bit 1) passes 25 but neither 26
            // nor 28, so only firstButton's text is rewritten.
            if ((dirtyFlags & 25) != 0) {
                ObservableValue dismissButtonTextField = viewModel != null ? viewModel.getDismissButtonText() : null;
                updateRegistration(0, dismissButtonTextField);
                if (dismissButtonTextField != null) {
                    // Reads the observable's value field directly. Without a model or field, the
                    // text stays null.
                    dismissButtonText = dismissButtonTextField.value;
                }
            }
            if ((dirtyFlags & 26) != 0) {
                // Message and action texts sit in LiveData holding an ObservableValue, so an empty
                // LiveData gives a null field and a null text.
                ObservableValue messageTextField = viewModel != null ? (ObservableValue) viewModel.messageText.getValue() : null;
                // Registration even with null drops the old subscription. Slots 0, 1 and 2 match
                // the cases in onFieldChange.
                updateRegistration(1, messageTextField);
                if (messageTextField != null) {
                    messageText = messageTextField.value;
                }
            }
            if ((dirtyFlags & 28) != 0) {
                ObservableValue actionButtonTextField = viewModel != null ? (ObservableValue) viewModel.actionButtonText.getValue() : null;
                updateRegistration(2, actionButtonTextField);
                if (actionButtonTextField != null) {
                    actionButtonText = actionButtonTextField.value;
                }
            }
        }
        // On a full rebind, firstButton gets secondCallback (id 1, dismiss) and secondButton gets
        // firstCallback (id 2, navigate then dismiss).
        if ((dirtyFlags & 16) != 0) {
            BindingAdapters.setClickListenerThrottled(this.firstButton, this.secondCallback);
            BindingAdapters.setClickListenerThrottled(this.secondButton, this.firstCallback);
        }
        if ((dirtyFlags & 25) != 0) {
            // firstButton shows the dismiss text, and secondButton below shows the action text, so
            // each label matches the handler attached above.
            BindingAdapters.setTextWithRequiredMark(this.firstButton, dismissButtonText, null);
        }
        if ((dirtyFlags & 26) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.textView, messageText, null);
        }
        if ((dirtyFlags & 28) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.secondButton, actionButtonText, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any dirty bit is unconsumed.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in every mask, so the next pass re-reads all three texts and attaches the
            // click handlers.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 is the dismiss text, 1 the message and 2 the action text. Any other slot returns
        // false.
        if (i == 0) {
            return onChangeViewModelDismissButtonText((ObservableValue) obj, i2);
        }
        if (i == 1) {
            return onChangeViewModelMessageText((ObservableValue) obj, i2);
        }
        if (i != 2) {
            return false;
        }
        return onChangeViewModelActionButtonText((ObservableValue) obj, i2);
    }

    private boolean onChangeViewModelDismissButtonText(ObservableValue field, int i) {
        // Only field id 0 marks the binding dirty. Other ids schedule nothing.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelMessageText(ObservableValue field, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewModelActionButtonText(ObservableValue field, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    public final void setViewModel(WalletSetupViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 lies in masks 25, 26 and 28 but not 16, so a new model re-reads every text
            // without re-attaching the click handlers.
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void onClick(int i, View view) {
        // 1: dismiss only, 2: open the security question setup, then dismiss
        if (i == 1) {
            WalletSetupViewModel viewModel = this.viewModel;
            // Nothing is posted while no model is set.
            if (viewModel != null) {
                viewModel.dismissEvent.postValue(true);
            }
        } else if (i == 2) {
            WalletSetupViewModel viewModel2 = this.viewModel;
            if (viewModel2 != null) {
                // Builds a pair of the wallet_account_setup key and a bundle whose flow entry is
                // SET_SECURITY_QUESTION's value, then posts it and a dismiss through postValue,
                // which hands both to observers on the main thread.
                Pair pair = TuplesKt.to("wallet_account_setup",
                        BundleKt.bundleOf(TuplesKt.to("flow", WalletSettingsFlow.SET_SECURITY_QUESTION.getValue())));
                viewModel2.navigationEvents.postValue(pair);
                viewModel2.dismissEvent.postValue(true);
            }
        }
    }
}
