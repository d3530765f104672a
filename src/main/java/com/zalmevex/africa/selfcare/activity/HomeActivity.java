/*
 * Runs the home screen: the navigation drawer, the toolbar, the options menu and one HomeFragment,
 * whose pager shows the product tabs. onCreate builds the view models and reads the launch-intent
 * extras. It then adds the fragment and runs the ROOT stage, which attaches the two providers,
 * sizes the drawer and fetches one drawer list per enabled product. Each list is cached as
 * mainDrawer or bankDrawer and is shown when its tab is current. Activity results from the
 * walkthrough, PIN, registration and notification screens decide which tab and drawer appear, and
 * deep-link URIs go either to the pager or to AppNavigator. The unread notification count is kept
 * in a field and copied to the drawer adapter and the toolbar badge.
 */
package com.zalmevex.africa.selfcare.activity;

import com.zalmevex.africa.selfcare.utils.AirtelProduct;
import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.session2.BaseLogoutActivity;
import common.app.base.core.activity.ChildClickListener;
import common.app.base.core.activity.ContactsPermissionCallback;
import common.app.base.core.activity.AtvRegistrationThread;
import common.app.base.core.activity.FcmTokenListener;
import common.app.base.core.activity.GroupClickListener;
import common.app.base.core.activity.HomeDrawerToggle;
import common.app.base.core.activity.NoOpObserver;
import common.app.base.core.activity.NotificationClickListener;
import common.app.base.core.activity.NotificationObserver;
import common.app.base.core.activity.PinErrorObserver;
import common.app.base.core.activity.PinStatusObserver;
import common.app.base.core.activity.PinSuccessObserver;
import common.app.base.core.activity.RetryClickListener;
import common.app.base.core.activity.SettingsObserver;
import common.app.base.core.activity.UpdatesCallback;
import common.app.base.core.adapter.DrawerAdapter;
import app.core.shared.common.navigation.DeepLink;
import app.navigation.AppNavigator;
import common.app.base.core.drawer.ItemList;
import common.app.base.core.feature.home.viewmodel.HomeViewModel;
import common.app.base.core.feature.notification.viewmodel.NotificationViewModel;
import common.app.base.core.feature.pin.viewmodel.PinViewModel;
import common.app.base.core.feature.settings.viewmodel.SettingsViewModel;
import app.main.common.core.features.walletsettings.enums.WalletSettingsFlow;
import common.app.base.core.language.viewmodel.LanguageViewModel;
import common.app.base.core.listener.UnreadCountListener;
import app.analytics.AnalyticsTracker;
import app.util2.DeepLinkUris;
import com.zalmevex.africa.selfcare.session.SessionState;
import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import com.zalmevex.africa.selfcare.utils.AccountUtils;
import common.app.base.core.util.AppEvent;
import com.zalmevex.africa.selfcare.utils.AppLogger;
import com.zalmevex.africa.selfcare.utils.IsoCountryUtils;
import com.zalmevex.africa.selfcare.utils.DialogUtils;
import common.app.base.core.util.DisplayUtils;
import com.zalmevex.africa.selfcare.utils.AppUtils;
import com.zalmevex.africa.selfcare.utils.PermissionHelper;
import com.zalmevex.africa.selfcare.utils.PreferenceUtils;
import app.core.shared.common.utils.Preconditions;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;
import com.zalmevex.africa.selfcare.utils.SessionUtils;
import common.app.base.core.widget.AppDrawerToggle;
import common.app.base.core.widget.DrawerIndicatorDrawable;

import butterknife.BindView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.App;
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils;
import com.zalmevex.africa.selfcare.analytics.firebase.FirebaseEventType;
import com.zalmevex.africa.selfcare.analytics.firebase.FirebaseUtil;
import com.zalmevex.africa.selfcare.data.dto.bank.InfoDialogDto;
import com.zalmevex.africa.selfcare.data.dto.home.DrawerResponse;
import com.zalmevex.africa.selfcare.data.dto.product.ProductDto;
import com.zalmevex.africa.selfcare.data.launchconfig.AppConfigCountryDataModel;
import com.zalmevex.africa.selfcare.data.listener.IViewCallback;
import com.zalmevex.africa.selfcare.data.provider.AirtelBankProvider;
import com.zalmevex.africa.selfcare.data.provider.HomeProvider;
import com.zalmevex.africa.selfcare.datalayer.network.model.SubmitReferralCodeResponse;
import com.zalmevex.africa.selfcare.feature.pinsettings.activities.SetPINActivity;
import com.zalmevex.africa.selfcare.feature.walletsettings.activities.WalletAccountSetupActivity;
import com.zalmevex.africa.selfcare.fragment.HomeFragment;
import com.zalmevex.africa.selfcare.fragment.MyAirtelHomeFragment;
import com.zalmevex.africa.selfcare.presentation.referearn.activites.EnterReferralCodeActivity;
import androidx.appcompat.widget.Toolbar;
import com.zalmevex.africa.selfcare.views.NavigationDrawerHeader;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import com.zalmevex.africa.selfcare.views.WalletRevealView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class HomeActivity extends BaseLogoutActivity
        implements MyAirtelHomeFragment.HostListener, UnreadCountListener {

    /**
     * Floor for unread counts and default for the stored unread count; setUnreadCount ignores
     * anything below it.
     */
    public static final int ZERO;

    static {
        ZERO = 0;
        new HashMap<>();
    }

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.navigation_list)
    public ExpandableListView mDrawerListView;
    @BindView(R.id.drawer_layout)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.drawer_header)
    public NavigationDrawerHeader mDrawerHeader;
    @BindView(R.id.custom_view_reveal)
    public WalletRevealView mWalletRevealView;
    @BindView(R.id.navigation_drawer)
    public LinearLayout mNavigationDrawer;

    /**
     * Created and attached in the ROOT stage and detached in DESTROY, so any call on it must come
     * after onCreate has run handleStage(ROOT).
     */
    public HomeProvider homeProvider;
    public AirtelBankProvider bankProvider;
    public DrawerAdapter drawerAdapter;
    public AppDrawerToggle drawerToggle;
    /**
     * The same list instance is handed to drawerAdapter in ROOT; populateDrawer clears and refills
     * it in place, so the adapter sees new entries after notifyDataSetChanged.
     */
    public ItemList items;
    public TypefacedTextView notificationCountView;
    /**
     * Cached drawer responses, one per product group, filled by fetchDrawer callbacks; null until
     * that product's fetch succeeds.
     */
    public DrawerResponse mainDrawer, bankDrawer;
    public NotificationViewModel notificationViewModel;

    public HomeFragment homeFragment;
    public Dialog progressDialog;

    public Menu optionsMenu;

    public boolean showTerms = false;
    public int tabIndex = -1;
    /**
     * Link taken from the EXTRA_INTERNAL_LINK extra; it is handled and cleared in onCreate or
     * onNewIntent unless the intent came from a notification.
     */
    public Uri internalLinkUri = null;
    /**
     * Last accepted unread count, kept so the badge can be restored once the options menu exists
     * and so the notification-list result can subtract from it.
     */
    public int notificationCount = ZERO;
    /**
     * Tag and URI opened by openTaggedUri once a request_validate_mpin result comes back OK.
     */
    public String pendingTag = null;
    public Uri pendingUri = null;
    /**
     * True only after handleIntent saw a notification intent with a non-zero id; it suppresses
     * handling of internalLinkUri for that intent.
     */
    public boolean fromNotifications;
    /** Name reported for this screen. */
    public String screenName;

    // View Models
    public HomeViewModel homeViewModel;
    public PinViewModel pinViewModel = null;
    public LanguageViewModel languageViewModel = null;
    public SettingsViewModel settingsViewModel = null;

    /**
     * Shows the session-expired prompt of the activity behind context (BaseLogoutActivity, which
     * then logs the user out) and runs onShown. A context with no such activity behind it shows
     * nothing.
     */
    public static void showMpinSessionExpiry(android.content.Context context, kotlin.jvm.functions.Function0<kotlin.Unit> onShown) {
        android.content.Context current = context;
        // Unwraps ContextWrapper layers until a BaseLogoutActivity is found or a context that is
        // not a wrapper is reached, so a themed or wrapped context still finds its activity.
        while (!(current instanceof BaseLogoutActivity) && current instanceof android.content.ContextWrapper) {
            current = ((android.content.ContextWrapper) current).getBaseContext();
        }
        if (current instanceof BaseLogoutActivity) {
            ((BaseLogoutActivity) current).showSessionExpiredPrompt();
        }
        // Runs whether or not a prompt was shown.
        onShown.invoke();
    }

    /**
     * Runs only when "enable_callator" is on (default off). RECEIVE_SMS is requested only if not
     * already granted, with no callback for the result.
     */
    public static void requestReceiveSmsPermission(HomeActivity homeActivity) {
        if (PreferenceUtils.isFeatureEnabled("enable_callator", false)) {
            ArrayList<String> permissionsRequired = new ArrayList<>();
            permissionsRequired.add(Manifest.permission.RECEIVE_SMS);

            if (permissionsRequired.size() > 0) {
                String[] permissions = new String[permissionsRequired.size()];
                permissionsRequired.toArray(permissions);

                // The check covers the whole array at once; the request passes a null callback, so
                // nothing here reacts to the user's answer.
                if (!PermissionHelper.hasPermissions(homeActivity, permissions))
                    PermissionHelper.getInstance().requestPermissions(homeActivity, null, permissions);
            }
        }
    }

    public void selectTab(Integer selectedTab) {
        switchToTab(selectedTab);
    }

    /**
     * The callback sorts the response by product: AIRTEL_BANK and AIRTEL_MONEY go to bankDrawer,
     * every other tab goes to mainDrawer. The drawer is redrawn only if the tab is still current
     * when the response arrives, so a late reply for a tab the user has left is cached but not
     * shown.
     */
    public void fetchDrawer(final AirtelProduct tab) {
        IViewCallback callback = new IViewCallback() {
            // Errors are ignored, so the cached drawer and the drawer lock mode stay as they were.
            @Override
            public void onError(String error, int errorCode, Object data) {
            }

            @Override
            public void onSuccess(Object data) {
                DrawerResponse drawerResponse = (DrawerResponse) data;
                if (tab == AirtelProduct.AIRTEL_BANK || tab == AirtelProduct.AIRTEL_MONEY)
                    bankDrawer = drawerResponse;
                else
                    mainDrawer = drawerResponse;

                if (SessionState.getInstance().getCurrentTab() == tab)
                    populateDrawer(drawerResponse);
            }
        };
        homeProvider.fetchDrawerList(callback, tab);
    }

    /**
     * Offline, no request is made and a dialog offers a retry with the same code. Online, the
     * loading dialog is shown and then hidden on either outcome. A success response with status
     * true opens the referral result screen. A null response or a false status shows a failure
     * dialog with the server message, or a generic message when the response is null.
     */
    public void applyReferralCode(String code) {
        if (AppUtils.isNetworkAvailable(this)) {
            showLoading(true);
            // The isRetry flag passed to showReferralDialog is false for both server outcomes and
            // true only in the offline case, and RetryClickListener receives it along with the
            // code.
            homeProvider.applyReferralCode(new IViewCallback() {
                @Override
                public void onError(String error, int errorCode, Object data) {
                    showLoading(false);
                    showReferralDialog(getString(R.string.referral_process_failed),
                            error, code, false, getString(R.string.ok));
                }

                @Override
                public void onSuccess(Object data) {
                    SubmitReferralCodeResponse submitReferralCodeResponse = (SubmitReferralCodeResponse) data;
                    showLoading(false);
                    if (submitReferralCodeResponse != null && submitReferralCodeResponse.getStatus())
                        openReferralResult(submitReferralCodeResponse);
                    else
                        showReferralDialog(getString(R.string.referral_process_failed),
                                submitReferralCodeResponse != null ? submitReferralCodeResponse.getMessage() : getString(R.string.oops_something_went_wrong),
                                code, false, getString(R.string.ok));
                }
            }, code);
        } else
            showReferralDialog(getString(R.string.no_internet_connection),
                    getString(R.string.please_check_your_internet_connection_and_retry),
                    code, true, getString(R.string.retry));
    }

    /**
     * True only for a signed-in user who has a wallet that is neither locked nor set up, with the
     * walkthrough flag on (it defaults to on). Once setup completes, the wallet tab no longer
     * triggers the walkthrough.
     */
    public boolean shouldShowWalkthrough() {
        return !SessionUtils.isGuest() && SessionUtils.hasWallet() &&
                PreferenceUtils.isFeatureEnabled("show_airtel_money_walkthrough", true) &&
                !SessionUtils.isWalletLocked() && !SessionUtils.isWalletSetupComplete();
    }

    /**
     * Records the bank product as the current tab in the shared SessionState, which fetchDrawer's
     * callback compares against.
     */
    public void setBankTab() {
        SessionState.getInstance().tabHolder.setTab(AirtelProduct.AIRTEL_BANK);
    }

    /** Set once the bank home shows the postpaid account set-up in place of the money cards. */
    public boolean postpaidMode;

    public boolean isPostpaidMode() {
        return postpaidMode;
    }

    public void showPostpaidSetup() {
        // Within this class the flag is only set to true, never cleared.
        postpaidMode = true;
    }

    /** Drops the stored wallet balances; the bank home stores the new ones once they load. */
    public void clearBalanceCache() {
        SessionUtils.setWalletBalance(null);
        SessionUtils.setSecondBalance(null);
    }

    /**
     * Switches the home screen to the bank tab
     */
    public final void refreshHomeTab() {
        HomeFragment fragment = (HomeFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The fragment may be missing or detached, for example before the initial transaction
        // commits; in that case nothing is switched.
        if (fragment != null && fragment.isAdded()) {
            fragment.selectHomeTab(AirtelProduct.AIRTEL_BANK);
        }
    }


    /**
     * Both a non-null URI and a non-empty tag are required, but the tag is not used beyond that
     * check. The URI goes to the pager first, the drawers are closed, and then handleUri may start
     * navigation for the same URI.
     */
    public final void openTaggedUri(String tag, Uri uri) {
        if (uri != null && !ValidationUtils.isEmpty(tag)) {
            HomeFragment homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            homeFragment.viewPager.handleUri(uri);
            mDrawerLayout.closeDrawers();
            handleUri(uri);

        }
    }

    /**
     * A link to the home screen is dropped, since this activity already shows it. A notifications
     * link is replaced with one built with the notification-list request code, so its result
     * returns to onActivityResult and adjusts the badge. Any other URI is passed to AppNavigator
     * unchanged.
     */
    public final void handleUri(Uri uri) {
        DeepLink deepLink = DeepLink.parse(uri);
        if (deepLink.screen.equalsIgnoreCase("home")) {
            return;
        }
        if (!ValidationUtils.isEmpty(deepLink.screen) && deepLink.screen.equalsIgnoreCase("notifications")) {
            AppNavigator.navigate(this,
                    AnalyticsTracker.buildUri("notifications",
                            ResourceUtils.getInteger(R.integer.request_code_notification_list), -1), null);
        } else {
            AppNavigator.navigate(this, uri, null);
        }
    }

    /**
     * A null response is ignored, so the drawer keeps its previous items and its lock mode. The
     * drawer starts locked closed in ROOT and only becomes openable here, once a response with
     * entries has arrived.
     */
    public final void populateDrawer(DrawerResponse drawerResponse) {
        if (drawerResponse != null) {
            mDrawerLayout.setDrawerListener(drawerToggle);
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            items.clear();
            items.addAll(drawerResponse.getList());
            drawerAdapter.notifyDataSetChanged();
            drawerResponse.getHeaderItem();
            mDrawerHeader.refresh();
        }
    }

    /**
     * If the bank drawer has not loaded yet, populateDrawer ignores the null, and the fetch
     * callback fills the drawer later if the bank tab is still current then.
     */
    public void showBankDrawer() {
        getSupportActionBar().setHomeAsUpIndicator(ResourceUtils.getDrawable(R.drawable.vector_airtel_paymentsbank_logo));
        populateDrawer(bankDrawer);
        setBankTab();
    }

    /**
     * Mirror of showBankDrawer for the main product: its own toolbar icon, the cached main drawer,
     * and the MYAIRTEL tab recorded in SessionState.
     */
    public void showMainDrawer() {
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_psb_toobar_icon);
        populateDrawer(mainDrawer);
        SessionState.getInstance().tabHolder.setTab(AirtelProduct.MYAIRTEL);
    }

    /**
     * An empty or missing link extra leaves any earlier internalLinkUri in place. For a
     * notification intent, the observer is registered even when the id is 0, but only a non-zero
     * id marks fromNotifications and opens that notification. notificationViewModel must exist
     * before this runs, which is why onCreate creates the view models first.
     */
    public final void handleIntent(Intent intent) {
        String url = intent.getStringExtra("EXTRA_INTERNAL_LINK");
        if (!TextUtils.isEmpty(url)) {
            internalLinkUri = Uri.parse(url);
        }

        if (intent.hasExtra("INTENT_FROM_NOTIFICATIONS")) {
            if (intent.getBooleanExtra("INTENT_FROM_NOTIFICATIONS", false)) {
                int id = intent.getIntExtra("INTENT_NOTIFICATIONS_ID", 0);
                notificationViewModel.notificationsLiveData.observe(this, new NotificationObserver(this));
                if (id != 0) {
                    fromNotifications = true;
                    notificationViewModel.openNotification(id);
                }
            }
        }
    }

    public void putScreenName(String screenName) {
        Bundle params = new Bundle();
        params.putString("screenOpenedName", screenName);
    }

    /**
     * Negative counts are ignored. Zero hides the badge. Counts above 999 are shown as "999+", so
     * 1500 displays "999+" while 42 displays "42". The field and the adapter are updated even
     * before the badge view exists; onCreateOptionsMenu applies the stored value later.
     */
    @Override
    public void setUnreadCount(int count) {
        if (count < ZERO) {
            return;
        }
        notificationCount = count;
        if (drawerAdapter != null) {
            drawerAdapter.unreadCount = count;
        }

        String notificationCountS = String.valueOf(count);
        if (count > 999) {
            notificationCountS = "999+";
        }

        if (notificationCountView != null) {
            notificationCountView.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            notificationCountView.setText(notificationCountS);
        }
    }

    /**
     * Needs optionsMenu to be set; onCreateOptionsMenu assigns it before calling this. The wallet
     * item and the drawer header wallet area are shown together only for a signed-in user whose
     * wallet exists, is set up, and is neither locked nor inactive. Otherwise both are hidden.
     */
    public void updateWalletMenu() {
        if (!SessionUtils.isGuest() && SessionUtils.hasWallet() &&
                SessionUtils.isWalletSetupComplete() && !SessionUtils.isWalletLocked() &&
                !SessionUtils.isWalletInactive()) {
            optionsMenu.findItem(R.id.action_wallet).setVisible(true);
            if (mDrawerHeader != null) {
                mDrawerHeader.setWalletVisible(true);
            }
        } else {
            optionsMenu.findItem(R.id.action_wallet).setVisible(false);
            if (mDrawerHeader != null) {
                mDrawerHeader.setWalletVisible(false);
            }
        }
    }

    /**
     * The result comes back to onActivityResult under the walkthrough request code, which then
     * drives the PIN and security-question steps.
     */
    public void startWalkthrough() {
        startActivityForResult(new Intent(this, AirtelMoneyWalkthroughActivity.class),
                ResourceUtils.getInteger(R.integer.request_code_airtel_money_walkthrough));
    }


    /**
     * With a null response, the referral screen is started with an empty extras bundle.
     */
    public void openReferralResult(SubmitReferralCodeResponse submitReferralCodeResponse) {
        Bundle bundle = new Bundle();
        if (submitReferralCodeResponse != null) {
            bundle.putParcelable("submit_referral_code_response", submitReferralCodeResponse);
        }
        Intent intent = new Intent(this, EnterReferralCodeActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public final void showReferralDialog(String header, String body, String code,
                                         Boolean isRetry, String buttonText) {
        DialogUtils.showAlertDialog(this, false, header, body, buttonText, new RetryClickListener(this, isRetry, code), null, null);
    }

    /**
     * The progress dialog is created on first use and reused afterwards. It is not shown while the
     * activity is finishing, and it is only dismissed when it is actually showing.
     */
    public final void showLoading(Boolean show) {
        if (show) {
            if (progressDialog == null) {
                progressDialog = DialogUtils.createProgressDialog(this,
                        ResourceUtils.getString(R.string.applying_referral_code));
            }
            if (!isFinishing()) {
                progressDialog.show();
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }


    /**
     * ROOT runs once from onCreate and DESTROY from onDestroy; DESTROY relies on the providers
     * that ROOT created.
     */
    public final void handleStage(HomeActivity.Stage stage) {
        switch (stage) {
            case ROOT: {
                homeProvider = new HomeProvider();
                homeProvider.attach();
                bankProvider = new AirtelBankProvider();
                bankProvider.attach();
                AnalyticsUtils.logEvents("Home_Screen_Opened", "APPS_FLYER");
                AnalyticsUtils.logEvents("Home Page Opened", "FIREBASE");
                setSupportActionBar(mToolbar);
                getSupportActionBar().setTitle("");
                // The toolbar home icon follows the tab stored in SessionState: the main-product
                // icon for MYAIRTEL and the bank logo for any other tab.
                if (SessionState.getInstance().getCurrentTab() == AirtelProduct.MYAIRTEL) {
                    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_psb_toobar_icon);
                } else {
                    getSupportActionBar().setHomeAsUpIndicator(ResourceUtils.getDrawable(R.drawable.vector_airtel_paymentsbank_logo));
                }
                mToolbar.setPadding(getResources().getDimensionPixelSize(R.dimen._8dp),0, 0, 0);
                drawerToggle = new HomeDrawerToggle(this, this, mDrawerLayout, mToolbar, R.string.open_, R.string.close);

                DrawerIndicatorDrawable arrow = new DrawerIndicatorDrawable(getSupportActionBar().getThemedContext());
                drawerToggle.setDrawerArrowDrawable(arrow);

                // The drawer takes 70% of the screen width
                ViewGroup.LayoutParams layoutParams = mNavigationDrawer.getLayoutParams();
                // The width is truncated to whole pixels; a screen value of 1080 gives 756.0, so
                // 756 px, and 1081 gives 756.7, also 756 px.
                float newWidth = DisplayUtils.metrics.x * 0.7f;
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams((int) newWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                } else {
                    layoutParams.width = (int) newWidth;
                }
                mNavigationDrawer.setLayoutParams(layoutParams);
                mDrawerLayout.setScrimColor(getResources().getColor(android.R.color.transparent));
                mDrawerLayout.setDrawerElevation(0f);
                drawerToggle.setDrawerIndicatorEnabled(true);
                drawerToggle.syncState();

                items = new ItemList();
                View footerView = getLayoutInflater().inflate(R.layout.item_version_text, mDrawerListView, false);
                TextView versionView = footerView.findViewById(R.id.tv_text);
                versionView.setText(String.format("%s %s", App.instance.getString(R.string.version), "0.0.2"));
                mDrawerListView.addFooterView(footerView);
                drawerAdapter = new DrawerAdapter(items, notificationCount);
                mDrawerListView.setAdapter(drawerAdapter);
                // The drawer stays locked closed until populateDrawer receives a response.
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

                // Both feature flags default to on, so by default both drawer lists are fetched.
                if (PreferenceUtils.isFeatureEnabled("IsGSMEnabled", true))
                    fetchDrawer(AirtelProduct.MYAIRTEL);

                if (PreferenceUtils.isFeatureEnabled("IsAMEnabled", true))
                    fetchDrawer(AirtelProduct.AIRTEL_BANK);


                // When only the bank product is enabled, the bank drawer and tab are selected
                // right away instead of waiting for a tab change.
                if (!PreferenceUtils.isFeatureEnabled("IsGSMEnabled", true) && PreferenceUtils.isFeatureEnabled("IsAMEnabled", true))
                    showBankDrawer();

                if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("ruri")) {
                    String uri = getIntent().getExtras().getString("ruri");
                    // The extra is removed from the activity's intent before it is handled, so
                    // later reads of getIntent() no longer see it.
                    getIntent().removeExtra("ruri");
                    if (!ValidationUtils.isBlank(uri))
                        handleUri(Uri.parse(uri));
                }

                // Request the FCM token
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FcmTokenListener(this));
                break;
            }

            case DESTROY: {
                homeProvider.detach();
                bankProvider.detach();
                break;
            }

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The branches below run first, and afterwards every result is also passed on to each
        // attached fragment at the end of the method.
        super.onActivityResult(requestCode, resultCode, intent);
        HomeFragment fragment = (HomeFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // MPIN check: on success the bank tab and its drawer are shown; any other result sends the
        // pager back to the main tab.
        if (requestCode == ResourceUtils.getInteger(R.integer.request_code_validate_mpin)) {
            if (resultCode == RESULT_OK) {
                setBankTab();
                populateDrawer(bankDrawer);
            } else {
                fragment.selectHomeTab(AirtelProduct.MYAIRTEL);
            }
        } else if (requestCode == ResourceUtils.getInteger(R.integer.request_code_register_user)) {
            // Registration: only when show_unregistered_flow is on (default on) does a non-OK
            // result fall back to the main tab; with the flag off the bank tab opens whatever the
            // result.
            if (PreferenceUtils.getBooleanPref("show_unregistered_flow", true) &&
                    resultCode != RESULT_OK) {
                fragment.selectHomeTab(AirtelProduct.MYAIRTEL);
            } else {
                setBankTab();
                populateDrawer(bankDrawer);
                fragment.selectHomeTab(AirtelProduct.AIRTEL_BANK);
            }
        } else if (requestCode == getResources().getInteger(R.integer.request_code_set_security_question) &&
                resultCode == RESULT_OK && homeViewModel.pendingDeepLink != null) {
            // The stored deep link is followed once and then cleared, and only after an OK result
            // from the security-question screen.
            AppNavigator.navigate(this, Uri.parse(homeViewModel.pendingDeepLink), null);
            homeViewModel.pendingDeepLink = null;
        } else if (requestCode == ResourceUtils.getInteger(R.integer.request_code_airtel_money_walkthrough)) {
            // Rebuilt first so the wallet menu item reflects whatever the finished step changed.
            invalidateOptionsMenu();
            if (resultCode != RESULT_OK) {
                fragment.selectHomeTab(AirtelProduct.MYAIRTEL);
            } else {
                if (intent == null || !intent.hasExtra("ACTION") ||
                        !intent.getStringExtra("ACTION").equalsIgnoreCase("CLOSE")) {

                    boolean isSecurityQuestionEnabled = PreferenceUtils.isFeatureEnabled("showSecurityQuestions", false);
                    // Set the PIN first, then the security questions, then show the bank tab
                    if (!SessionUtils.isWalletSetupComplete()) {
                        AnalyticsUtils.logEvents("AM_Set_PIN", "APPS_FLYER");
                        AnalyticsUtils.logEvents("first_am_tab_tapped", "FIREBASE");
                        startActivityForResult(new Intent(this, SetPINActivity.class),
                            ResourceUtils.getInteger(R.integer.request_code_airtel_money_walkthrough));
                    } else if (isSecurityQuestionEnabled && !SessionUtils.isSecurityQuestionSet()) {
                        Intent setupIntent = new Intent(this, WalletAccountSetupActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("flow", WalletSettingsFlow.SET_SECURITY_QUESTION.getValue());
                        setupIntent.putExtras(bundle);

                        startActivityForResult(setupIntent,
                            ResourceUtils.getInteger(R.integer.request_code_airtel_money_walkthrough));
                    } else {
                        setBankTab();
                        populateDrawer(bankDrawer);
                        fragment.selectHomeTab(AirtelProduct.AIRTEL_BANK);
                    }
                } else {
                    // Open the Walkthrough...Again
                    startWalkthrough();
                }
            }
        } else if (requestCode == ResourceUtils.getInteger(R.integer.request_code_notification_list)) {
            if (resultCode == RESULT_OK) {
                // Subtracts the notifications opened in the list: 5 unread with 2 clicked gives 3.
                // If more were clicked than counted, the negative result is ignored and the count
                // stays.
                int notificationClicked = intent.getIntExtra("notification_clicked", 0);
                setUnreadCount(notificationCount - notificationClicked);
            }
        } else if (requestCode == ResourceUtils.getInteger(R.integer.request_validate_mpin)
                && resultCode == RESULT_OK) {
            openTaggedUri(pendingTag, pendingUri);
        } else if (requestCode == ResourceUtils.getInteger(R.integer.request_code_generic_activity)
                && resultCode == ResourceUtils.getInteger(R.integer.result_code_generic_activity)) {
            refreshHomeTab();
        }

        // The loop skips null entries.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments == null) {
            return;
        }
        for (Fragment fragment1 : fragments) {
            if (fragment1 == null) {
                continue;
            }
            fragment1.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onBackPressed() {
        // The checks run in order and the first match wins: close an open drawer, then fold the
        // wallet reveal, then return the pager to its default page, then let a visible
        // HomeFragment handle back, and only then log the app exit and leave.
        HomeFragment homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
        } else if (mWalletRevealView.isWalletOpen) {
            mWalletRevealView.hideWalletActions();
        } else if (!homeFragment.defaultTab.equalsIgnoreCase(homeFragment.pagerAdapter.getPageName(homeFragment.viewPager.getCurrentItem()))) {
            // Go back to the default page of the pager
            String defaultPage = homeFragment.defaultTab;
            if (TextUtils.isEmpty("swipe_pager")) {
                throw new IllegalArgumentException("moduleType is null or empty");
            }
            Bundle bundle = new Bundle();
            bundle.putString("p", defaultPage);
            Uri.Builder builder = new Uri.Builder();
            builder.scheme("smartcash");
            builder.authority("swipe_pager");
            bundle.putString("addFragment", null);
            bundle.putString("atBs", null);
            bundle.putString("enA1", null);
            bundle.putString("exA1", null);
            bundle.putString("enA2", null);
            bundle.putString("exA2", null);
            bundle.putString("fc", null);
            bundle.putString("ft", null);
            bundle.putString("res", null);
            bundle.putString("reqc", null);
            bundle.putString("resc", null);
            bundle.putString("INTENT_KEY_ANIMATE", null);
            bundle.putString("INTENT_KEY_MODE", null);
            AnalyticsTracker.appendParams(builder, bundle);
            Uri uri = builder.build();
            homeFragment.viewPager.handleUri(uri);
        } else if (homeFragment.isVisible()) {
            homeFragment.onBackPressed();
        } else {
            ValidationUtils.trackEvents(this, AppEvent.APP_EXIT);
            super.onBackPressed();
        }
    }

    /**
     * Every click first passes the URI tagged on the view to the pager, then handles the view ids
     * below, then records the current pager page on the view before super.onClick runs.
     */
    @Override
    public void onClick(View view) {
        // Get Uri, If Any, Added Against Tag
        Uri uri = (Uri) ValidationUtils.getTag(R.id.uri, view);
        HomeFragment homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        homeFragment.viewPager.handleUri(uri);

        if (view.getId() == R.id.action_wallet) {
            if (!SessionUtils.hasWallet()) {
                FirebaseUtil.logEvent(FirebaseEventType.GetWallet, null);
            } else {
                FirebaseUtil.logEvent(FirebaseEventType.TopRight_AvlBalance_Click.name(), null);
            }
            // The reveal opens only for a signed-in user whose wallet is not inactive; the
            // analytics event above is logged in every case.
            if (mWalletRevealView != null && !SessionUtils.isWalletInactive()) {
                if(!SessionUtils.isGuest()) {
                    mWalletRevealView.getOnLaunchClickListener().onClick(view);
                }
            }
        } else if (view.getId() == R.id.cta_account_card) {
            // Only attaches the product as a parcel tag on the view; no navigation happens in this
            // branch.
            ProductDto product = (ProductDto) ValidationUtils.getProductDto(view);
            if (product != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("parcel_product_list", product);
                view.setTag(R.id.parcel, bundle);
            }
        } else if (view.getId() == R.id.tile_product) {
            ProductDto product = (ProductDto) ValidationUtils.getProductDto(view);
            Preconditions.requireProduct(product);
            if (product != null) {
                Bundle bundle = new Bundle();
                bundle.putString("n", product.getSiNumber());
                // The pager call at the top of onClick has already used the old URI tag, so this
                // new account URI, built from the product's SI number and the my-account request
                // and result codes, is left on the view for super.onClick.
                view.setTag(R.id.uri, AnalyticsTracker.buildUri("account", bundle,
                        ResourceUtils.getInteger(R.integer.request_code_my_account),
                        ResourceUtils.getInteger(R.integer.result_code_my_account)));

                Bundle parcelBundle = new Bundle();
                parcelBundle.putParcelable("parcel_product_list", product);
                view.setTag(R.id.parcel, parcelBundle);
            }
        } else if (view.getId() == R.id.vs_drawer_wallet_section) {
            // Show WalletSetup if necessary
            if (shouldShowWalkthrough()) {
                startWalkthrough();
            } else {
                // The title depends on the stored country's two-letter ISO code. KE and CD use
                // title_get_money, ZM uses get_cash_from_bank, MW and UG use bank_to_wallet, and
                // every other country keeps add_money.
                String title = getString(R.string.add_money);
                String countryCode = String.valueOf(IsoCountryUtils.getISOCode(new Gson().
                        fromJson(PreferenceUtils.getString("ConfigCountryData", ""), AppConfigCountryDataModel.class).
                        getCountryCode()).getISOCode2());
                if(countryCode.equalsIgnoreCase("KE")) {
                    title = ResourceUtils.getString(R.string.title_get_money);
                } else if (countryCode.equalsIgnoreCase("ZM")) {
                    title = ResourceUtils.getString(R.string.get_cash_from_bank);
                } else if (countryCode.equalsIgnoreCase("MW")) {
                    title = ResourceUtils.getString(R.string.bank_to_wallet);
                } else if(countryCode.equalsIgnoreCase("CD")) {
                    title = ResourceUtils.getString(R.string.title_get_money);
                } else if (countryCode.equalsIgnoreCase("UG")) {
                    title = ResourceUtils.getString(R.string.bank_to_wallet);
                }
                Bundle bundle = new Bundle();
                bundle.putString("mode", "load");
                bundle.putString("title", title);
                // The transfer screen opens only when isTransferMoneyFlow is on, and it defaults
                // to off.
                if (PreferenceUtils.isFeatureEnabled("isTransferMoneyFlow", false)) {
                    AppNavigator.navigate(this, DeepLinkUris.buildUri("transferMoney"), bundle);
                }
            }
        } else if (view.getId() == R.id.balance_cont) {
            // A tag of another type makes the cast throw; the exception is only logged, so the
            // click goes on to the tag step and super.onClick.
            try {
                InfoDialogDto infoDto = (InfoDialogDto) view.getTag(R.id.dialog_dto);
                if (infoDto != null) {
                    DialogUtils.showInfoDialog(this, infoDto.getTitle(), infoDto.getMessage(), null, null);
                }
            } catch (Exception e) {
                AppLogger.log(this.getClass().getSimpleName(), e.getMessage());
            }
        }
        // Remember which tab the click came from
        view.setTag(R.id.tabSelectedType, homeFragment.viewPager.getCurrentItem());
        super.onClick(view);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Keeps the drawer toggle in step with the new configuration.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_activity_home);

        // View Model Stuff
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        notificationViewModel = new ViewModelProvider(this).get(NotificationViewModel.class);
        languageViewModel = new ViewModelProvider(this).get(LanguageViewModel.class);
        pinViewModel = new ViewModelProvider(this).get(PinViewModel.class);
        settingsViewModel = new ViewModelProvider(this).get(SettingsViewModel.class);

        homeViewModel.stateLiveData.observe(this, new SettingsObserver(this));
        settingsViewModel.configLiveData.observe(this, NoOpObserver.INSTANCE);

        // Handle notification extras of the launch intent
        handleIntent(getIntent());

        homeFragment = new HomeFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The fragment is added under the tag "HomeFragment" and pushed onto the back stack; other
        // methods find it through the fragment_container id.
        ft.replace(R.id.fragment_container, homeFragment, "HomeFragment");
        ft.addToBackStack("HomeFragment");
        ft.commit();

        // Runs after setContentView and the fragment transaction, because ROOT configures the
        // toolbar and drawer views and may route a "ruri" link.
        handleStage(HomeActivity.Stage.ROOT);
        if (getIntent() != null && getIntent().getParcelableExtra("INTENT_GUIDES") != null) {
            AppNavigator.navigate(this, DeepLinkUris.buildUriWithBundle("guides", getIntent().getExtras()), getIntent().getExtras());
        }

        // The stored language is sent while the flag stays unset, so this runs on each create
        // until something sets it.
        if (!PreferenceUtils.isFeatureEnabled("is_notification_language_preference_updated", false)) {
            languageViewModel.updateLanguage(PreferenceUtils.getLanguage());
        }

        // Referral program conditional functionality
        if (PreferenceUtils.getBooleanPref("show_referral_code", false)) {
            String referralCodeUrl = PreferenceUtils.getStringPref("referral_code_url", "");
            if (!TextUtils.isEmpty(referralCodeUrl)) {
                Uri uri = Uri.parse(referralCodeUrl);
                Bundle bundle = new Bundle();
                if (uri != null && uri.isHierarchical()) {
                    String url = uri.toString();
                    // Values may hold a raw '&'. Pieces without '=' are joined back onto the
                    // previous value, and that value is then percent-encoded. For example,
                    // x?a=1&b=2&3&c=4 splits into [x?a=1, b=2, 3, c=4]. It becomes
                    // x?a=1&b=2%263&c=4, so b later reads back as 2&3.
                    if (url.contains("&")) {
                        // Rebuild the query, encoding values that contain a raw '&'
                        String queryArr[] = url.split("&");
                        if (queryArr.length > 1) {
                            String queryStr = queryArr[1];
                            StringBuilder encodedQueryStr = new StringBuilder(queryStr.length());
                            String queryKey = null, queryVal = null, keyVal[];
                            boolean encodeFlag = false;
                            for (int i = 0; i < queryArr.length; i++) {
                                queryStr = queryArr[i];
                                if (i == 0) {
                                    // The first piece still holds the path, so only the part after
                                    // '?' is kept.
                                    queryStr = queryStr.substring(queryStr.indexOf('?') + 1);
                                }
                                if (!queryStr.contains("=")) {
                                    encodeFlag = true;
                                    queryVal = queryVal + "&";
                                    queryVal = queryVal + queryStr;
                                    continue;
                                }
                                // Pairs are written one step late: a pair is appended only when
                                // the next piece with '=' starts, so that any '=' less pieces
                                // after it can be joined onto its value first.
                                if (!(TextUtils.isEmpty(queryKey) || TextUtils.isEmpty(queryVal))) {
                                    encodedQueryStr.append(queryKey).append("=");
                                    if (encodeFlag) {
                                        encodedQueryStr.append(Uri.encode(queryVal));
                                        encodeFlag = false;
                                    } else {
                                        encodedQueryStr.append(queryVal);
                                    }
                                    encodedQueryStr.append("&");
                                }
                                keyVal = queryStr.split("=");
                                queryKey = keyVal.length > 0 ? keyVal[0] : null;
                                queryVal = keyVal.length > 1 ? keyVal[1] : null;
                            }
                            // Writes the last pending pair, which the loop never reaches.
                            if (!(TextUtils.isEmpty(queryKey) || TextUtils.isEmpty(queryVal))) {
                                encodedQueryStr.append(queryKey).append("=");
                                if (encodeFlag) {
                                    encodedQueryStr.append(Uri.encode(queryVal));
                                } else {
                                    encodedQueryStr.append(queryVal);
                                }
                            }
                            if (encodedQueryStr.length() > 0) {
                                encodedQueryStr.toString();
                            }
                            // The path is the first piece up to the first '?', followed by the
                            // rebuilt query.
                            uri = Uri.parse(queryArr[0].split("\\?", 2)[0] + "?" + encodedQueryStr.toString());
                        }
                    }
                    // Each query parameter is copied into the bundle with its decoded value.
                    Set<String> param = uri.getQueryParameterNames();
                    if (param != null) {
                        for (String key : param) {
                            bundle.putString(key, uri.getQueryParameter(key));
                        }
                    }
                }
                if (!bundle.isEmpty()) {
                    if (bundle.containsKey("referral_code") &&
                            !TextUtils.isEmpty(bundle.getString("referral_code"))) {
                        applyReferralCode(bundle.getString("referral_code"));
                    } else {
                        openReferralResult(null);
                    }
                } else {
                    openReferralResult(null);
                }
            } else {
                openReferralResult(null);
            }
        }

        // True only on a fresh start, not a restore, when terms were already accepted; onResume
        // only resets it.
        showTerms = savedInstanceState == null && PreferenceUtils.getBooleanPref("has_accepted_terms", false);

        // Without an internal link, the contacts permission is requested if it is missing. With a
        // link, the link is opened and cleared, unless the intent came from a notification, in
        // which case it is kept.
        if (internalLinkUri == null) {
            // Ask for the contacts permission if it is not granted yet
            PermissionHelper permissionHelper = PermissionHelper.getInstance();
            ArrayList<String> permissionsRequired = new ArrayList<>(4);
            if (!permissionHelper.isPermissionGranted(App.appContext, Manifest.permission.READ_CONTACTS, null)) {
                permissionsRequired.add(Manifest.permission.READ_CONTACTS);
            }
            if (permissionsRequired.size() > 0) {
                String[] permissions = new String[permissionsRequired.size()];
                permissionsRequired.toArray(permissions);
                permissionHelper.requestPermissions(this, new ContactsPermissionCallback(this), permissions);
            }
        } else {
            if (!fromNotifications) {
                handleUri(internalLinkUri);
                internalLinkUri = null;
            }
        }

        if (PreferenceUtils.isFeatureEnabled("isATVEnabled", false)) {
            // The value is the package name followed by "|7"; for a package a.b it is a.b|7.
            String clientAuthorization = getPackageName() + "|7";
            AtvRegistrationThread atvRegistrationThread = new AtvRegistrationThread(this, clientAuthorization);
            atvRegistrationThread.start();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Stored so updateWalletMenu can reach the wallet item later.
        optionsMenu = menu;

        MenuItem wallItem = optionsMenu.findItem(R.id.action_wallet);
        View walletView = wallItem.getActionView();
        walletView.setOnClickListener(this);

        MenuItem notificationItem = optionsMenu.findItem(R.id.action_notification);
        View notificationView = notificationItem.getActionView();
        boolean isNotificationAvailable = PreferenceUtils.getBooleanPref("showNotification", false);
        // The notification icon is hidden unless the showNotification preference is on, and it
        // defaults to off.
        notificationItem.setVisible(isNotificationAvailable);
        notificationView.setOnClickListener(new NotificationClickListener(this));

        notificationCountView = notificationView.findViewById(R.id.tv_not_count);
        // Reapplies the stored count now that the badge view exists, since updates that came
        // earlier only changed the field.
        setUnreadCount(notificationCount);
        updateWalletMenu();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and detaches the providers that ROOT attached.
        handleStage(HomeActivity.Stage.DESTROY);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        fromNotifications = false;
        handleIntent(intent);
        // fromNotifications is cleared before each intent is handled, so only a notification
        // intent takes this branch. That branch reads the stored unread count and skips
        // the internal link.
        if (fromNotifications) {
            int count = PreferenceUtils.getIntPref("notification_unread_count", ZERO);
            setUnreadCount(count);
        } else {
            // The link is opened once and then cleared so it is not handled again.
            if (internalLinkUri != null) {
                handleUri(internalLinkUri);
                internalLinkUri = null;
            }
            // PIN observers are replaced on each new intent that does not come from a
            // notification.
            pinViewModel.successLiveData.removeObservers(this);
            pinViewModel.statusLiveData.removeObservers(this);
            pinViewModel.errorLiveData.removeObservers(this);
            pinViewModel.successLiveData.observe(this, new PinSuccessObserver(this));
            pinViewModel.statusLiveData.observe(this, new PinStatusObserver(this));
            pinViewModel.errorLiveData.observe(this, new PinErrorObserver(this));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each listener and callback set in onResume is cleared here, so updates only reach the
        // activity while it is in the foreground.
        PreferenceUtils.unregisterListener("notification_unread_count", this);
        mDrawerHeader.setClickCallback(null);
        mWalletRevealView.navigationListener = null;
        mDrawerListView.setOnGroupClickListener(null);
        mDrawerListView.setOnChildClickListener(null);
        PreferenceUtils.unregisterListener("airtelapppreferencemanualupdatetype", this);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Synced again after onCreate's state restore so the drawer indicator matches whether the
        // drawer is open.
        drawerToggle.syncState();
    }


    @Override
    public void onResume() {
        // Set before super.onResume runs.
        screenName = "HomeScreen";
        super.onResume();
        PreferenceUtils.registerListener("notification_unread_count", this);
        if (showTerms) {
            showTerms = false;
        }

        mDrawerHeader.setClickCallback(this);
        mWalletRevealView.navigationListener = this;
        mDrawerListView.setOnGroupClickListener(new GroupClickListener(this));
        mDrawerListView.setOnChildClickListener(new ChildClickListener(this));

        // Check for updates unless the update dialog is already showing
        if (getDialog() == null) {
            homeProvider.getUpdates(new UpdatesCallback(this));
        } else {
            if (!getDialog().isShowing()) {
                homeProvider.getUpdates(new UpdatesCallback(this));
            }
        }
        // PIN state is refreshed on each resume.
        pinViewModel.refresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        // A wallet reveal left open is folded whenever the activity stops.
        if (mWalletRevealView.isWalletOpen) {
            mWalletRevealView.hideWalletActions();
        }
    }

    @Override
    public void onRegistered() {
        // Rebuilds the menu so updateWalletMenu runs again with the new state.
        invalidateOptionsMenu();
    }

    public void onFragmentAttached(Fragment fragment) {

    }

    /** Moves the home pager to the given page. */
    @Override
    public void switchToTab(Integer tab) {
        // A null tab, a missing fragment, or a pager that is not yet created leaves the pager
        // unchanged.
        if (homeFragment != null && homeFragment.viewPager != null && tab != null) {
            homeFragment.viewPager.setCurrentItem(tab);
        }
    }

    /** Rebuilds the options menu so the wallet item and drawer header follow the wallet state. */
    public void refreshWallet() {
        invalidateOptionsMenu();
    }

    public void onGsmTabSelected() {
        showMainDrawer();
    }

    public void onWalletTabSelected() {
        showBankDrawer();
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /** The wallet tab first needs the walkthrough and wallet set-up while they are due. */
    public boolean shouldHandleAmTab() {
        // Same test as shouldShowWalkthrough; when it is true, the wallet tab is handled by
        // handleAmTab.
        return shouldShowWalkthrough();
    }

    public void handleAmTab() {
        // Starts the walkthrough, whose result runs the walkthrough branch of onActivityResult.
        startWalkthrough();
    }

    /** Loads the drawer entries of the given tab again. */
    public void updateSideMenu(AirtelProduct tab) {
        // The result is cached and is shown only if that tab is still current when it arrives.
        fetchDrawer(tab);
    }

    /**
     * ROOT is passed from onCreate and DESTROY from onDestroy; any other value would fall through
     * the default case.
     */
    public enum Stage {
        ROOT, DESTROY
    }
}
