/*
 * Supplies display values for one wallet option, chosen by kind. Kind 0 reads the wallet-2 entries
 * and kind 1 the wallet-3 entries of an SCChooseWalletViewModel, and any other kind reads text
 * from an SCIdDetailsViewModel. Each getter casts the view model, so its runtime type must match
 * kind. For kinds 0 and 1 the getters return each holder's current getValue() rather than the
 * holder itself, so a later replacement of that content is seen only on another call.
 */
package app.wellanor;

import androidx.databinding.ObservableBoolean;

import binding.ObservableValue;

import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCChooseWalletViewModel;
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCIdDetailsViewModel;

public final class WalletFlowSpec {
    public final BaseWalletViewModel viewModel;
    public final int kind;

    public WalletFlowSpec(BaseWalletViewModel vm, int kind) {
        this.kind = kind;
        this.viewModel = vm;
    }

    public ObservableValue getChooserIcon() {
        switch (kind) {
            case 0:
                return (ObservableValue) ((SCChooseWalletViewModel) viewModel).getContinueToSetPin().getValue();
            case 1:
                return (ObservableValue) ((SCChooseWalletViewModel) viewModel).getProvideAddressProof().getValue();
            default:
                // The ID kind returns the view-model fields directly, without getValue.
                return (ObservableValue) ((SCIdDetailsViewModel) viewModel).getDailyTransactionText();
        }
    }

    public ObservableValue getChooserTitle() {
        switch (kind) {
            case 0:
                return (ObservableValue) ((SCChooseWalletViewModel) viewModel).getLevel2WalletBenefits().getValue();
            case 1:
                return (ObservableValue) ((SCChooseWalletViewModel) viewModel).getLevel3WalletBenefitsDesc().getValue();
            default:
                return (ObservableValue) ((SCIdDetailsViewModel) viewModel).getLevel2BenefitsTitle();
        }
    }

    public ObservableValue getChooserHint() {
        switch (kind) {
            case 0:
                return (ObservableValue) ((SCChooseWalletViewModel) viewModel).getCumulativeBalanceWallet2().getValue();
            case 1:
                return (ObservableValue) ((SCChooseWalletViewModel) viewModel).getCumulativeBalanceWallet3().getValue();
            default:
                return (ObservableValue) ((SCIdDetailsViewModel) viewModel).getCumulativeBalanceText();
        }
    }

    public ObservableValue getChooserSubtitle() {
        // Only the ID-details kind has no subtitle, while getChooserButton returns a value for
        // kind 0 alone.
        switch (kind) {
            case 0:
                return (ObservableValue) ((SCChooseWalletViewModel) viewModel).getDailyTransactionWallet2().getValue();
            case 1:
                return (ObservableValue) ((SCChooseWalletViewModel) viewModel).getDailyTransactionWallet3().getValue();
            default:
                return null;
        }
    }

    public ObservableValue getChooserButton() {
        switch (kind) {
            case 0:
                return (ObservableValue) ((SCChooseWalletViewModel) viewModel).getNoMoreDocumentsNeeded().getValue();
            case 1:
                return null;
            default:
                return null;
        }
    }

    public ObservableBoolean getChooserVisibility() {
        // Kinds 0 and 1 get a new true flag and the ID kind a new false one on every call.
        switch (kind) {
            case 0:
                return new ObservableBoolean(true);
            case 1:
                return new ObservableBoolean(true);
            default:
                return new ObservableBoolean(false);
        }
    }

    public ObservableBoolean isChooserVisible() {
        // Unlike getChooserVisibility, kinds 0 and 1 here return flags owned by the view model,
        // walletSelected and continueEnabled, and the ID kind returns null.
        switch (kind) {
            case 0:
                return ((SCChooseWalletViewModel) viewModel).getWalletSelected();
            case 1:
                return ((SCChooseWalletViewModel) viewModel).getContinueEnabled();
            default:
                return null;
        }
    }

    private void clearState() {
    }

    /**
     * Kind 0 clears the choose-wallet event by setting it to null, kind 1 calls updateWallet, and
     * any other kind does nothing.
     */
    public void dismiss() {
        switch (kind) {
            case 0:
                ((SCChooseWalletViewModel) viewModel).getChooseWalletEvent().setValue(null);
                break;
            case 1:
                ((SCChooseWalletViewModel) viewModel).updateWallet();
                break;
            default:
                break;
        }
    }
}
