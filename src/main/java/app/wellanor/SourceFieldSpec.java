package app.wellanor;

import androidx.databinding.ObservableBoolean;

import app.ui.state.ViewBinder;
import binding.ObservableList;
import binding.ObservableValue;
import de.LiveDataHolder;

import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCIdDetailsViewModel;
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCIncomeSourceViewModel;

/**
 * idx 0 is nature of business and 1 is source of wealth on SCIncomeSourceViewModel. Any other idx
 * is the ID type picker on SCIdDetailsViewModel. viewModel must match the idx, or the casts fail.
 */
public final class SourceFieldSpec implements ViewBinder {
    public final int idx;
    public final BaseWalletViewModel viewModel;

    public SourceFieldSpec(BaseWalletViewModel vm, int idx) {
        this.idx = idx;
        this.viewModel = vm;
    }

    @Override
    public ObservableList getSource() {
        switch (idx) {
            case 0:
                return ((SCIncomeSourceViewModel) viewModel).natureOfBusinessOptions;
            case 1:
                return ((SCIncomeSourceViewModel) viewModel).sourceOfWealthOptions;
            default:
                return ((SCIdDetailsViewModel) viewModel).idTypes;
        }
    }

    @Override
    public void setSelection(int position) {
        switch (idx) {
            case 0:
                int pos = position;
                SCIncomeSourceViewModel incomeVm = (SCIncomeSourceViewModel) viewModel;
                int currentSelection = incomeVm.natureOfBusinessPosition.b;
                // Income fields write the position only when it changes, but the continue button
                // is re-evaluated either way.
                if (pos != currentSelection) {
                    incomeVm.natureOfBusinessPosition.h(pos);
                }
                incomeVm.updateContinueButtonState();
                break;
            case 1:
                int changedSelection = position;
                SCIncomeSourceViewModel wealthVm = (SCIncomeSourceViewModel) viewModel;
                int prevSel = wealthVm.sourceOfWealthPosition.b;
                if (changedSelection != prevSel) {
                    wealthVm.sourceOfWealthPosition.h(changedSelection);
                }
                wealthVm.updateContinueButtonState();
                break;
            default:
                int selected = position;
                SCIdDetailsViewModel idVm = (SCIdDetailsViewModel) viewModel;
                // The ID type index is written even when unchanged, and submit state is recomputed
                // afterwards.
                idVm.selectedIdTypeIndex.h(selected);
                idVm.updateSubmitState();
                break;
        }
    }

    @Override
    public LiveDataHolder getConfig() {
        switch (idx) {
            case 0:
                return ((SCIncomeSourceViewModel) viewModel).natureOfBusinessHint;
            case 1:
                return ((SCIncomeSourceViewModel) viewModel).sourceOfWealthHint;
            default:
                return ((SCIdDetailsViewModel) viewModel).idDetailsText;
        }
    }

    @Override
    public ObservableBoolean getVisible() {
        switch (idx) {
            case 0:
                // Every idx is always visible, and each call builds a new flag.
                return new ObservableBoolean(true);
            case 1:
                return new ObservableBoolean(true);
            default:
                return new ObservableBoolean(true);
        }
    }

    @Override
    public ObservableValue getData() {
        switch (idx) {
            case 0:
                return (ObservableValue) ((SCIncomeSourceViewModel) viewModel).natureOfBusinessLabel.getValue();
            case 1:
                return (ObservableValue) ((SCIncomeSourceViewModel) viewModel).sourceOfWealthLabel.getValue();
            default:
                return (ObservableValue) ((SCIdDetailsViewModel) viewModel).idHelperText.getValue();
        }
    }
}
