/*
 * Adapts three pickers to the ViewBinder contract. Idx 0 is nature of business and idx 1 is source
 * of wealth, both on an SCIncomeSourceViewModel, while any other idx is the ID type picker on an
 * SCIdDetailsViewModel. Options, hint text and label come from the matching view-model members,
 * and setSelection stores the chosen position and asks the view model to re-check its button
 * state. Each getter casts the view model, so its type must match idx or the call throws
 * ClassCastException.
 */
package app.wellanor;

import androidx.databinding.ObservableBoolean;

import app.ui.state.ViewBinder;
import binding.ObservableList;
import binding.ObservableValue;
import de.LiveDataHolder;

import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCIdDetailsViewModel;
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCIncomeSourceViewModel;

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
                return ((SCIncomeSourceViewModel) viewModel).getNatureOfBusinessOptions();
            case 1:
                return ((SCIncomeSourceViewModel) viewModel).getSourceOfWealthOptions();
            default:
                return ((SCIdDetailsViewModel) viewModel).getIdTypes();
        }
    }

    @Override
    public void setSelection(int position) {
        // The income pickers store a position only when it differs, yet call
        // updateContinueButtonState every time; the ID picker sets its index unconditionally and
        // calls updateSubmitState. For example, with nature of business at 2, choosing 2 again
        // skips the write but still refreshes the button state.
        switch (idx) {
            case 0:
                int pos = position;
                SCIncomeSourceViewModel incomeVm = (SCIncomeSourceViewModel) viewModel;
                int currentSelection = incomeVm.getNatureOfBusinessPosition().get();
                if (pos != currentSelection) {
                    incomeVm.getNatureOfBusinessPosition().set(pos);
                }
                incomeVm.updateContinueButtonState();
                break;
            case 1:
                int changedSelection = position;
                SCIncomeSourceViewModel wealthVm = (SCIncomeSourceViewModel) viewModel;
                int prevSel = wealthVm.getSourceOfWealthPosition().get();
                if (changedSelection != prevSel) {
                    wealthVm.getSourceOfWealthPosition().set(changedSelection);
                }
                wealthVm.updateContinueButtonState();
                break;
            default:
                int selected = position;
                SCIdDetailsViewModel idVm = (SCIdDetailsViewModel) viewModel;
                idVm.getSelectedIdTypeIndex().set(selected);
                idVm.updateSubmitState();
                break;
        }
    }

    @Override
    public LiveDataHolder getConfig() {
        switch (idx) {
            case 0:
                return ((SCIncomeSourceViewModel) viewModel).getNatureOfBusinessHint();
            case 1:
                return ((SCIncomeSourceViewModel) viewModel).getSourceOfWealthHint();
            default:
                return ((SCIdDetailsViewModel) viewModel).getIdDetailsText();
        }
    }

    @Override
    public ObservableBoolean getVisible() {
        // Each call builds a new always-true ObservableBoolean.
        switch (idx) {
            case 0:
                return new ObservableBoolean(true);
            case 1:
                return new ObservableBoolean(true);
            default:
                return new ObservableBoolean(true);
        }
    }

    @Override
    public ObservableValue getData() {
        // The label getters are cast to ObservableValue and must return that type at run time.
        switch (idx) {
            case 0:
                return (ObservableValue) ((SCIncomeSourceViewModel) viewModel).getNatureOfBusinessLabel();
            case 1:
                return (ObservableValue) ((SCIncomeSourceViewModel) viewModel).getSourceOfWealthLabel();
            default:
                return (ObservableValue) ((SCIdDetailsViewModel) viewModel).getPrimaryIdLabel();
        }
    }
}
