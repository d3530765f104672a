package app.settings;

import app.home.ResourceIdSupplier;

import app.resources4.HomeViewModel;
import app.resources4.SingleLiveEvent;

import app.strings.StringResourceKeys;

import binding.ObservableValue;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class SettingsViewModel extends HomeViewModel {
    /** The account-number length of the chosen transfer option (its nubanMaxLength). */
    public Integer nubanMaxLength;
    /**
     * Patterns of the chosen transfer option: a number matching cevaNubanRegex is looked up as an
     * agent, one matching nubanRegex as a bank account; msisdnRegex matches phone numbers.
     */
    public String nubanRegex;
    public String cevaNubanRegex;
    public String msisdnRegex;
    /** Set once the transfer-to-account screen is shown. */
    public final ObservableValue<Boolean> isActive = new ObservableValue<>(false);
    public String label;
    public String hint;
    public String query;
    public String subtitle;
    /** The validated account (a ValidateNuban) of the transfer in progress. */
    public ObservableValue<?> countState;
    public String errorText;
    public List items;
    public final ObservableValue<Integer> selectedIndex;
    public String title;
    public Boolean enabled;
    public final ObservableValue<Boolean> loadingState;
    public final Lazy defaultCurrency;
    public final SingleLiveEvent navigationEvents2;
    public final SingleLiveEvent toastEvents2;
    public final SingleLiveEvent dialogEvents;
    public final SingleLiveEvent closeEvents;
    /** Progress and error texts (a String or a string resource id) shown with the connection state. */
    private final ObservableValue<Object> progressText = new ObservableValue<>();
    private final ObservableValue<Object> errorTextState = new ObservableValue<>();
    /** Title of the transfer-money screen (a String or a string resource id). */
    public final ObservableValue<Object> toolbarTitle = new ObservableValue<>(com.zalmevex.africa.selfcare.R.string.transfer_money);
    /** Fired when the transfer flow asks for the scan-to-transfer screen. */
    public final SingleLiveEvent<Object> scanClickEvent = new SingleLiveEvent<>();
    /** The flow the transfer screens were opened for (the launching intent's "flowType"), or null. */
    public String flowType;
    /** The wallet list type, and whether the wallet list shows its alternate title. */
    public Object walletListType;
    public Boolean alternateTitleFlag;

    public final void updateTitle(String newTitle) {
        toolbarTitle.set(newTitle);
    }
    /**
     * The expense category picked on the category screen: its name, which the transfer screen shows
     * in its beneficiary field (dialogEvents), and its code, which the transfer's payment carries
     * (closeEvents).
     */
    public final SingleLiveEvent<Object> getCategoryName() {
        return dialogEvents;
    }

    public final SingleLiveEvent<Object> getCategoryCodeName() {
        return closeEvents;
    }

    /**
     * query starts as "" and items as an empty list, never null.
     */
    public SettingsViewModel() {
        this.loadingState = new ObservableValue<>(Boolean.FALSE);
        this.countState = new ObservableValue<>(0);
        // Lazy: the supplier runs only on the first getValue(), which emptyMap triggers.
        this.defaultCurrency = LazyKt.lazy(new ResourceIdSupplier(19));
        this.navigationEvents2 = new SingleLiveEvent();
        this.query = "";
        this.selectedIndex = new ObservableValue<>(0);
        this.toastEvents2 = new SingleLiveEvent();
        this.items = CollectionsKt.emptyList();
        this.dialogEvents = new SingleLiveEvent();
        this.closeEvents = new SingleLiveEvent();
    }

    /** The label that the withdrawal list hands over as it opens (CashWithdrawalFragment). */
    public Object initialValue;

    public final void setInitialValue(Object value) {
        initialValue = value;
    }

    public final ObservableValue<Object> getProgressText() {
        return progressText;
    }

    public final ObservableValue<Object> getErrorText() {
        return errorTextState;
    }

    @Override
    public final Map emptyMap() {
        // One-entry map keyed by the resource key for that id. The lazy value is cast to
        // ObservableValue, so any other supplier result throws ClassCastException here.
        return MapsKt.mapOf(TuplesKt.to(StringResourceKeys.resourceKeys.get(Integer.valueOf(2132019402)),
                (ObservableValue<?>) this.defaultCurrency.getValue()));
    }
}
