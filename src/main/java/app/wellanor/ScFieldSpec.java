/*
 * Describes four text-entry fields through the ViewModel contract. Kinds 0, 1 and 2 read address
 * lines from an SCAddressDetailsViewModel, and any other kind reads the primary ID number from an
 * SCIdDetailsViewModel. The getters cast the view model to the type that kind expects, so a
 * mismatch throws ClassCastException.
 */
package app.wellanor;

import androidx.databinding.ObservableBoolean;

import app.ui.state.ViewModel;
import binding.ObservableValue;

import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCAddressDetailsViewModel;
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCIdDetailsViewModel;

public final class ScFieldSpec implements ViewModel {
    public final BaseWalletViewModel viewModel;

    public final int kind;

    public ScFieldSpec(BaseWalletViewModel vm, int kind) {
        this.kind = kind;
        this.viewModel = vm;
    }

    @Override
    public String getLabel() {
        // Null for every kind; getFooterText is likewise null throughout.
        switch (kind) {
            case 0:
                return null;
            case 1:
                return null;
            case 2:
                return null;
            default:
                return null;
        }
    }

    @Override
    public ObservableValue getExtra() {
        switch (kind) {
            case 0:
                return ((SCAddressDetailsViewModel) viewModel).getAddressLine3Field();
            case 1:
                return ((SCAddressDetailsViewModel) viewModel).getAddressLine1Field();
            case 2:
                return ((SCAddressDetailsViewModel) viewModel).getAddressLine2Field();
            default:
                return ((SCIdDetailsViewModel) viewModel).getPrimaryIdNumber();
        }
    }

    @Override
    public Integer getCount() {
        // The three address kinds share 112 and the ID kind returns 1.
        switch (kind) {
            case 0:
                return 112;
            case 1:
                return 112;
            case 2:
                return 112;
            default:
                return 1;
        }
    }

    @Override
    public ObservableValue getFooterText() {
        switch (kind) {
            case 0:
                return null;
            case 1:
                return null;
            case 2:
                return null;
            default:
                return null;
        }
    }

    @Override
    public ObservableBoolean getActive() {
        // A new always-true ObservableBoolean is built per call, whatever the kind.
        switch (kind) {
            case 0:
                return new ObservableBoolean(true);
            case 1:
                return new ObservableBoolean(true);
            case 2:
                return new ObservableBoolean(true);
            default:
                return new ObservableBoolean(true);
        }
    }

    @Override
    public ObservableValue getStatus() {
        switch (kind) {
            case 0:
                return (ObservableValue) ((SCAddressDetailsViewModel) viewModel).getLandmarkLabel();
            case 1:
                return (ObservableValue) ((SCAddressDetailsViewModel) viewModel).getStreetNameLabel();
            case 2:
                return (ObservableValue) ((SCAddressDetailsViewModel) viewModel).getHouseNumberLabel();
            default:
                return (ObservableValue) ((SCIdDetailsViewModel) viewModel).getIdNumberLabel();
        }
    }

    @Override
    public ObservableValue getBody() {
        // Only the ID field reports an error, from getErrorMessage; the address kinds return null.
        switch (kind) {
            case 0:
                return null;
            case 1:
                return null;
            case 2:
                return null;
            default:
                return ((SCIdDetailsViewModel) viewModel).getErrorMessage();
        }
    }

    @Override
    public Integer getIndex() {
        // Kinds 0 and 2 give 5, while kind 1 and the ID kind give 6.
        switch (kind) {
            case 0:
                return 5;
            case 1:
                return 6;
            case 2:
                return 5;
            default:
                return 6;
        }
    }
}
