package app.home;

import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateRequest;

import app.resources4.HomeViewModel;
import app.resources4.SingleLiveEvent;

import java.util.List;

import kotlin.collections.CollectionsKt;

import binding.ObservableValue;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

public final class WalletUpdateState extends HomeViewModel {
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

    /**
     * Flow flags, set by the hosting ElreLiaActivity from its intent extras. upgradeFromProfile
     * stays null until then, which counts as false.
     */
    public Boolean upgradeFromProfile;
    public boolean fromOnboarding;
    public boolean tierThreeJourney;
    public boolean newOnboardingJourney;

    /**
     * Set while the details screen is reached from the ElreLia upgrade flow; the collected address
     * fields then go into elreLiaRequest (the same walletUpdateRequest) instead of being submitted.
     */
    public boolean isElreLiaFlow;
    /** True when the user already holds a wallet, so submitting the details updates that wallet. */
    public Boolean hasExistingWallet;

    /**
     * Face capture flags: whether the capture screen was opened to hand a result back to its caller
     * (it then pops itself instead of navigating on), and whether a failed validation may be retried.
     * Null counts as false.
     */
    public Boolean isLaunchedForResult;
    public Boolean isRetryAllowed;

    /**
     * When the face capture was launched for a result, the identity (NIN/BVN) failure it hands
     * back before popping itself: the validation failure message, or the message saying the
     * attempts are used up.
     */
    public final MutableLiveData<String> identityValidationFailedMessage = new MutableLiveData<>();
    public final MutableLiveData<String> identityAttemptsExhaustedMessage = new MutableLiveData<>();

    /** What the NIN/BVN validation step keeps for the steps after it (ElreLiaHandler2). */
    public String primaryIdNumber;
    public List missingFields = CollectionsKt.emptyList();
    public String selectedIdType;
    public boolean isPrimaryId;
    public boolean isSecondaryId;
    public String idNumberInput;
    public Object idDetails;
    public String sourceOfWealth;
    public String sourceOfWealthOther;

    /** The same request under the name the validation step (ElreLiaHandler2) reads it by. */
    public WellaNorUpdateRequest getUpdateRequest() {
        return walletUpdateRequest;
    }

    public WellaNorUpdateRequest getElreLiaRequest() {
        return walletUpdateRequest;
    }

    /** The same request under the name the NIN slip step (NinCaptureCallbacks) reads it by. */
    public WellaNorUpdateRequest getWalletData() {
        return walletUpdateRequest;
    }

    /**
     * Whether the upgrade asks for the address before the source of income, and whether it was
     * given; both start false, so the NIN slip step goes on to the source of income.
     */
    public boolean requiresAddressVerification;
    public boolean addressVerified;

    /**
     * Daily transaction limit and cumulative balance limit of the upgraded wallet, as the update
     * answer gives them (plain amounts); the success screen shows them formatted with the naira
     * sign. Null until the upgrade answers.
     */
    public String dailyTransactionLimit;
    public String cumulativeBalanceLimit;

    /**
     * Title, subtitle and note of the upgrade success screen (the text between the subtitle and
     * the note is successMessage()). Null until set; the screen then shows its own fallbacks.
     */
    public String successTitle;
    public String successSubtitle;
    public String successNote;

    /**
     * Results of the liveness and identity checks that come before the face capture: whether the
     * smile and blink checks were skipped (null counts as not skipped) and the scores they gave,
     * whether the identity token step was skipped, and the tokens the checks returned. The face
     * upload sends safiIdToken as its wallet token.
     */
    public Boolean isSmileSkipped;
    public Boolean isBlinkSkipped;
    public Double capturedBlinkScore;
    public Double capturedSmileScore;
    public Boolean iTokenSkipped;
    public String safiIdToken;
    public String jwtToken;
    public String similarityToken;

    /** File Uri of the picture the camera screen returned. */
    public final MutableLiveData<Uri> cameraResult = new MutableLiveData<>();

    /** Actions the fragments of the flow ask the hosting activity to carry out. */
    public final SingleLiveEvent pendingEvents = new SingleLiveEvent<>();

    /** Title and message texts (a String or a string resource id) shown with the connection state. */
    private final ObservableValue<Object> titleText = new ObservableValue<>();
    private final ObservableValue<Object> messageText = new ObservableValue<>();

    public WalletUpdateState() {
        new ObservableValue("");
        // Every argument of the request takes its default (null, t1ToT3UpgradeFlag false).
        this.walletUpdateRequest = new WellaNorUpdateRequest();
        // Both flags start as Boolean.FALSE rather than null, even though the Boolean type allows
        // null.
        this.isVisible = this.isEnabled = Boolean.FALSE;
        // Both observables start at zero.
        this.stateValue = new ObservableValue<>(0);
        this.stateCount = new ObservableValue<>(0);
    }

    public boolean isFromOnboarding() {
        return fromOnboarding;
    }

    public boolean isTierThreeJourney() {
        return tierThreeJourney;
    }

    /** Whether the source of income leads to the address's information screen: on the tier 3 journey. */
    public boolean isTierThreeInfo() {
        return tierThreeJourney;
    }

    /** Whether this flow upgrades an existing wallet, i.e. it was started from the profile. */
    public boolean isUpgradeFlow() {
        return Boolean.TRUE.equals(upgradeFromProfile);
    }

    public ObservableValue<Object> titleState() {
        return titleText;
    }

    public ObservableValue<Object> messageState() {
        return messageText;
    }
}
