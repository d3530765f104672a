package com.zalmevex.africa.selfcare.session;

import androidx.lifecycle.MutableLiveData;

import com.zalmevex.africa.selfcare.utils.AirtelProduct;

/**
 * In-memory state of the running session: the home tab in front, tab selection events for the
 * home screen, and whether the wallet tab is enabled.
 */
public final class SessionState {
    private static final SessionState INSTANCE = new SessionState();

    /** Holds the home tab currently in front; MYAIRTEL until another tab is set. */
    public static final class TabHolder {
        private AirtelProduct tab = AirtelProduct.MYAIRTEL;

        public AirtelProduct getTab() {
            return tab;
        }

        public void setTab(AirtelProduct tab) {
            this.tab = tab;
        }
    }

    public final TabHolder tabHolder = new TabHolder();

    /** A tab the home screen is asked to switch to. */
    public final MutableLiveData<AirtelProduct> selectedTabEvent = new MutableLiveData<>();

    /** null until known; only an explicit false hides the wallet tab. */
    public final MutableLiveData<Boolean> walletEnabled = new MutableLiveData<>();

    /** Holds the wallet user type (the wallet category) of the signed-in user; null until known. */
    public static final class UserType {
        private String value;

        public String get() {
            return value;
        }

        public void update(String value) {
            this.value = value;
        }
    }

    public final UserType userType = new UserType();

    /** The wallet account type, which is the user type ("bwfull" for a Payments Bank account); "" until known. */
    public String getAccountType() {
        String type = userType.get();
        return type == null ? "" : type;
    }

    public static SessionState getInstance() {
        return INSTANCE;
    }

    public AirtelProduct getCurrentTab() {
        return tabHolder.getTab();
    }

    public AirtelProduct getSelectedTab() {
        return tabHolder.getTab();
    }
}
