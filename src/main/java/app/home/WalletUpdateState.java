package app.home;

import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateRequest;

import app.resources4.OnBoardingEvent;
import app.resources4.SingleLiveEvent;

import java.util.List;

import kotlin.collections.CollectionsKt;

import binding.ObservableValue;

public final class WalletUpdateState extends OnBoardingEvent {
    /**
     * Wallet, error and success updates go through separate SingleLiveEvent channels, so each can
     * be observed on its own.
     */
    public final SingleLiveEvent walletEvents = new SingleLiveEvent<>();
    public final SingleLiveEvent errorEvents = new SingleLiveEvent<>();
    public final SingleLiveEvent successEvents = new SingleLiveEvent<>();
    /**
     * Starts as an empty list rather than null.
     */
    public List entries = CollectionsKt.emptyList();

    /**
     * Primitive flags start false and strings start null until assigned.
     */
    public boolean canProceed;
    public boolean isEditable;
    public boolean isSubmitted;
    public boolean isUpdated;
    public String code;
    public String message;
    public String name;
    public String pin;
    public String firstName;
    public String lastName;
    public String email;
    public String dateOfBirth;
    public String gender;
    public String idType;
    public String idNumber;
    public String address;
    public String city;

    public final WellaNorUpdateRequest walletUpdateRequest;

    public Boolean isEnabled;
    public Boolean isVisible;

    public final ObservableValue stateValue;
    public final ObservableValue stateCount;

    public WalletUpdateState() {
        new ObservableValue("");
        // Every object argument of the request starts null, and the trailing int arguments are
        // passed as they stand.
        this.walletUpdateRequest = new WellaNorUpdateRequest(
                null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, null, null,
                -1, 8191, null);
        // Both flags start as Boolean.FALSE rather than null, even though the Boolean type allows
        // null.
        this.isVisible = this.isEnabled = Boolean.FALSE;
        // Both observables start at zero.
        this.stateValue = new ObservableValue<>(0);
        this.stateCount = new ObservableValue<>(0);
    }
}
