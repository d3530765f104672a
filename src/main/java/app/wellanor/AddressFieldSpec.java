package app.wellanor;

import androidx.databinding.ObservableBoolean;

import app.ui.state.ViewBinder;
import binding.ObservableList;
import binding.ObservableValue;
import de.LiveDataHolder;

import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.MasterData;
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.MasterDataType;
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCAddressDetailsViewModel;

/**
 * Binds one address dropdown to the view model: kind 0 is city, 1 is LGA, and any other value is
 * state.
 */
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
                return viewModel.cityItemBinding;
            case 1:
                return viewModel.lgaItemBinding;
            default:
                return viewModel.stateItemBinding;
        }
    }

    @Override
    public ObservableValue getData() {
        switch (kind) {
            case 0:
                return (ObservableValue) viewModel.cityLabel.getValue();
            case 1:
                return (ObservableValue) viewModel.lgaLabel.getValue();
            default:
                return (ObservableValue) viewModel.stateLabel.getValue();
        }
    }

    @Override
    public void setSelection(int position) {
        switch (kind) {
            case 0:
                int currentCityPos = viewModel.cityIndex.b;
                // The index is written only when it changes, but the submit state is refreshed
                // either way.
                if (position != currentCityPos) {
                    viewModel.cityIndex.h(position);
                }
                viewModel.refreshSubmitState();
                break;
            case 1:
                int currentLgaPos = viewModel.lgaIndex.b;
                if (position != currentLgaPos) {
                    viewModel.lgaIndex.h(position);
                }
                viewModel.refreshSubmitState();
                break;
            default:
                int currentStatePos = viewModel.stateIndex.b;
                if (position != currentStatePos) {
                    viewModel.stateIndex.h(position);
                }
                // A chosen state reloads the dependent LGA and city lists and resets their selection
                if (position > 0) {
                    // stateOptions must hold a MasterData entry at this position, or the get or
                    // the cast fails.
                    String stateKey = ((MasterData) viewModel.stateOptions.get(position)).getKey();
                    SCAddressDetailsViewModel.requestMasterData(viewModel.lgaMasterData, MasterDataType.STATE, stateKey, MasterDataType.LGA);
                    SCAddressDetailsViewModel.requestMasterData(viewModel.cityMasterData, MasterDataType.STATE, stateKey, MasterDataType.CITY);
                    // Both indices are reset once the new lists are requested, so earlier picks
                    // don't carry over into them.
                    viewModel.lgaIndex.h(0);
                    viewModel.cityIndex.h(0);
                }
                break;
        }
    }

    @Override
    public ObservableBoolean getVisible() {
        switch (kind) {
            case 0:
                // Every kind is always visible, and each call builds a new ObservableBoolean.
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
                return viewModel.cityOptions;
            case 1:
                return viewModel.lgaOptions;
            default:
                return viewModel.stateOptions;
        }
    }
}
