/*
 * Adapts one of three cascading address pickers in SCAddressDetailsViewModel to the ViewBinder
 * contract: kind 0 is the city picker, 1 the LGA picker and any other value the state picker. Each
 * getter returns the matching view-model member, and setSelection writes the chosen position back.
 * Choosing a new state also asks the view model to reload the LGA and city master data for that
 * state's key.
 */
package app.wellanor;

import androidx.databinding.ObservableBoolean;

import app.ui.state.ViewBinder;
import binding.ObservableList;
import binding.ObservableValue;
import de.LiveDataHolder;

import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.MasterData;
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.MasterDataType;
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCAddressDetailsViewModel;

public final class AddressFieldSpec implements ViewBinder {
    public final int kind;
    public final SCAddressDetailsViewModel viewModel;

    public AddressFieldSpec(SCAddressDetailsViewModel vm, int kind) {
        this.kind = kind;
        this.viewModel = vm;
    }

    @Override
    public LiveDataHolder getConfig() {
        switch (kind) {
            case 0:
                return viewModel.getCityItemBinding();
            case 1:
                return viewModel.getLgaItemBinding();
            default:
                return viewModel.getStateItemBinding();
        }
    }

    @Override
    public ObservableValue getData() {
        switch (kind) {
            case 0:
                return viewModel.getCityLabel();
            case 1:
                return viewModel.getLgaLabel();
            default:
                return viewModel.getStateLabel();
        }
    }

    @Override
    public void setSelection(int position) {
        switch (kind) {
            case 0:
                int currentCityPos = viewModel.getCityIndex().get();
                if (position != currentCityPos) {
                    viewModel.getCityIndex().set(position);
                }
                viewModel.refreshSubmitState();
                break;
            case 1:
                int currentLgaPos = viewModel.getLgaIndex().get();
                if (position != currentLgaPos) {
                    viewModel.getLgaIndex().set(position);
                }
                viewModel.refreshSubmitState();
                break;
            default:
                int currentStatePos = viewModel.getStateIndex().get();
                if (position != currentStatePos) {
                    viewModel.getStateIndex().set(position);
                }
                // A newly chosen state reloads the dependent LGA and city lists and resets their selection
                if (position > 0 && position != currentStatePos) {
                    // The entry at this position must be a MasterData, or the cast throws.
                    String stateKey = ((MasterData) viewModel.getStateOptions().get(position)).getKey();
                    SCAddressDetailsViewModel.requestMasterData(viewModel.getLgaMasterData(), MasterDataType.STATE, stateKey, MasterDataType.LGA);
                    SCAddressDetailsViewModel.requestMasterData(viewModel.getCityMasterData(), MasterDataType.STATE, stateKey, MasterDataType.CITY);
                    viewModel.getLgaIndex().set(0);
                    viewModel.getCityIndex().set(0);
                }
                break;
        }
    }

    @Override
    public ObservableBoolean getVisible() {
        switch (kind) {
            case 0:
                return new ObservableBoolean(true);
            case 1:
                return new ObservableBoolean(true);
            default:
                return new ObservableBoolean(true);
        }
    }

    @Override
    public ObservableList getSource() {
        switch (kind) {
            case 0:
                return viewModel.getCityOptions();
            case 1:
                return viewModel.getLgaOptions();
            default:
                return viewModel.getStateOptions();
        }
    }
}
