/*
 * Describes one of three next-of-kin input fields in SCAlleRixViewModel through the ViewModel
 * contract: kind 0 is the last name, 1 the phone and any other value the first name. Each getter
 * picks that field's value, validity flag, error and label from the view model. Kind 0 and the
 * default share the same fixed string, count and index, and differ only in those view-model
 * members.
 */
package app.wellanor;

import androidx.databinding.ObservableBoolean;

import app.ui.state.ViewModel;
import binding.ObservableValue;

import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCAlleRixViewModel;

public final class KinFieldSpec implements ViewModel {
    public final SCAlleRixViewModel viewModel;
    public final int kind;

    public KinFieldSpec(SCAlleRixViewModel vm, int kind) {
        this.kind = kind;
        this.viewModel = vm;
    }

    @Override
    public String getLabel() {
        // Both name kinds return the 52 ASCII letters, a to z then A to Z; the phone kind returns
        // null.
        switch (kind) {
            case 0:
                return "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
            case 1:
                return null;
            default:
                return "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        }
    }

    @Override
    public ObservableValue getExtra() {
        switch (kind) {
            case 0:
                return viewModel.getKinLastName();
            case 1:
                return viewModel.getKinPhone();
            default:
                return viewModel.getKinFirstName();
        }
    }

    @Override
    public Integer getCount() {
        // The two name kinds share 96 and the phone kind returns 3.
        switch (kind) {
            case 0:
                return 96;
            case 1:
                return 3;
            default:
                return 96;
        }
    }

    @Override
    public ObservableValue getFooterText() {
        // Only the phone field supplies footer text, from getPhoneLengthLimit; both name kinds
        // return null.
        switch (kind) {
            case 0:
                return null;
            case 1:
                return viewModel.getPhoneLengthLimit();
            default:
                return null;
        }
    }

    @Override
    public ObservableBoolean getActive() {
        switch (kind) {
            case 0:
                return viewModel.getLastNameValid();
            case 1:
                return viewModel.getPhoneValid();
            default:
                return viewModel.getFirstNameValid();
        }
    }

    @Override
    public ObservableValue getStatus() {
        // The surname and phone label getters are cast to ObservableValue, so they must return
        // that type at run time or the call throws ClassCastException.
        switch (kind) {
            case 0:
                // The last name shows the surname label; the first name (default) its own.
                return (ObservableValue) viewModel.getSurnameLabel();
            case 1:
                return (ObservableValue) viewModel.getProfilePhoneLabel();
            default:
                return viewModel.getFirstNameText();
        }
    }

    @Override
    public ObservableValue getBody() {
        switch (kind) {
            case 0:
                return viewModel.getLastNameError();
            case 1:
                return viewModel.getPhoneError();
            default:
                return viewModel.getFirstNameError();
        }
    }

    @Override
    public Integer getIndex() {
        switch (kind) {
            case 0:
                return 5;
            case 1:
                return 6;
            default:
                return 5;
        }
    }
}
