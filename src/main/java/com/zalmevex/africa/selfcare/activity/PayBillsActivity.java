/*
 * Runs the pay-bills screen in bundle or recharge mode, chosen in onCreate from the "p" value of
 * the intent extras or the saved state. onCreate sets the toolbar title and favoriteType for that
 * mode, navigates into R.id.frame on first creation, and requests favorites. Results come back
 * through favoritesCallback and contactsCallback, which store them and pass them to every listener
 * in favoritesListeners. bankProvider is created and attached in onCreate and detached in
 * onDestroy, so calls that use it belong between those two.
 */
package com.zalmevex.africa.selfcare.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.session2.BaseLogoutActivity;
import core.app.shared.modules.activity.PayBillsDialogListener;
import core.app.shared.modules.activity.PayBillsRefreshRunnable;
import app.analytics.AnalyticsTracker;
import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import app.navigation.AppNavigator;
import core.app.shared.modules.navigation.RequestBuilder;
import core.app.shared.modules.utils.DialogUtils;
import core.app.shared.modules.utils.ObjectUtils;
import core.app.shared.modules.utils.RegistrationUtils;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;

import butterknife.BindView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.dto.home.FavoriteDto;
import com.zalmevex.africa.selfcare.data.dto.home.response.FavoriteResponse;
import com.zalmevex.africa.selfcare.data.listener.IFavoritesListener;
import com.zalmevex.africa.selfcare.data.listener.IViewCallback;
import com.zalmevex.africa.selfcare.data.provider.AirtelBankProvider;
import com.zalmevex.africa.selfcare.utilities.fragments.AMPrepaidRechargesFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PayBillsActivity extends BaseLogoutActivity {

    /**
     * Null until onCreate; onResume and the permission result both depend on it.
     */
    public AirtelBankProvider bankProvider;
    @BindView
    public FrameLayout mFrame;
    @BindView
    public Toolbar mToolbar;
    @BindView
    public SwipeRefreshLayout mRefreshLayout;
    /**
     * After onCreate this is either "bundle" or "recharge"; it is saved under key "p" so
     * recreation restores the same mode.
     */
    public String page;
    public FavoriteResponse favoriteResponse;
    /**
     * Either "PREPAID_BUNDLES" or "PREPAID_RECHARGE", matching page; it is sent with the favorites
     * request.
     */
    public String favoriteType;
    public static final int NO_RESULT = 0;
    public ArrayList<FavoriteDto> favorites = new ArrayList<>();
    public String title = null;
    /**
     * A HashSet, so a listener added twice is still called once per update, in no fixed order.
     * Changing the set from inside a listener call breaks the for-each loop with
     * ConcurrentModificationException.
     */
    public Set<IFavoritesListener> favoritesListeners = new HashSet<>();
    /**
     * On error the stored list becomes empty but listeners receive null, so listeners must treat
     * null as no contacts.
     */
    public IViewCallback<ArrayList<FavoriteDto>> contactsCallback =
            new IViewCallback<ArrayList<FavoriteDto>>() {
                @Override
                public void onSuccess(ArrayList<FavoriteDto> response) {
                    PayBillsActivity.this.favorites = response;
                    notifyContactsUpdated(PayBillsActivity.this, response);
                }

                @Override
                public void onError(String resMessageId, int code, ArrayList<FavoriteDto> response) {
                    PayBillsActivity.this.favorites = new ArrayList<>();
                    notifyContactsUpdated(PayBillsActivity.this, null);
                }
            };

    /**
     * On error the response is forwarded without being stored, so favoriteResponse keeps the last
     * successful value, or null if none has arrived.
     */
    public IViewCallback<FavoriteResponse> favoritesCallback =
            new IViewCallback<FavoriteResponse>() {
                @Override
                public void onSuccess(FavoriteResponse response) {
                    PayBillsActivity.this.favoriteResponse = response;
                    notifyFavoriteUpdated(PayBillsActivity.this.favoriteResponse);
                }

                @Override
                public void onError(
                        String resMessageId, int code, FavoriteResponse response) {

                    notifyFavoriteUpdated(response);
                }
            };

    public static void notifyContactsUpdated(
            PayBillsActivity fragment,
            ArrayList<FavoriteDto> contacts) {
        for (IFavoritesListener listener : fragment.favoritesListeners) {
            listener.onContactsUpdated(contacts);
        }
    }

    public final void notifyFavoriteUpdated(
            FavoriteResponse response) {
        for (IFavoritesListener listener : favoritesListeners) {
            listener.onFavoriteUpdated(response);
        }
    }

    /**
     * The change is posted to the layout's message queue, so it takes effect on a later UI pass,
     * not during this call.
     */
    public void setRefreshing(final boolean refreshing) {
        ObjectUtils.checkNotNull(mRefreshLayout);
        if (mRefreshLayout == null) return;
        mRefreshLayout.post(new PayBillsRefreshRunnable(this, refreshing));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Compared against an integer resource rather than a constant, so the caller must start
        // the request with that same resource value.
        if (requestCode == ResourceUtils.getInteger(R.integer.request_code_register_user)) {
            // RESULT_OK invalidates the cached bank profile and sets the registration-changed
            // flag; any other result shows a dialog whose listener is PayBillsDialogListener.
            if (resultCode == RESULT_OK) {
                AirtelBankProvider.invalidateBankProfileCache(true);
                RegistrationUtils.setRegistrationChanged(true);
            } else {
                DialogUtils.showMessageDialog(this, getString(R.string.cannot_proceed_without_a_registered),
                        new PayBillsDialogListener(this));
            }
        } else {
            // Every other request code goes only to prepaid-recharges fragments among those
            // returned by O(); other fragments do not receive it.
            final List<Fragment> fragments = getSupportFragmentManager().O();
            if (fragments != null) {
                for (final Fragment fragment : fragments) {
                    if (fragment instanceof AMPrepaidRechargesFragment) {
                        fragment.onActivityResult(requestCode, resultCode, data);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_bills);
        mToolbar.setTitleTextColor(Color.WHITE);
        mRefreshLayout.setColorSchemeResources(
                ValidationUtils.getRefreshColorResources());
        mRefreshLayout.setEnabled(false);
        // Spinner start/end offsets are written straight into the layout, then it is reset
        int offsetStart = ValidationUtils.getProgressOffset();
        int offsetEnd = ValidationUtils.getProgressOffset();
        mRefreshLayout.d0 = false;
        mRefreshLayout.j0 = offsetStart;
        mRefreshLayout.k0 = offsetEnd;
        mRefreshLayout.u0 = true;
        mRefreshLayout.h();
        mRefreshLayout.e = false;
        // Intent extras on first creation and the saved state after recreation, with "recharge"
        // when the key is missing.
        if (savedInstanceState == null) {
            page = getIntent().getExtras().getString("p", "recharge");
        } else {
            page = savedInstanceState.getString(
                    "p", "recharge");
        }
        if (getIntent().hasExtra("title")) {
            final String temp = getIntent().getStringExtra("title");
            // Decoded as UTF-8 URL text: "Top%20Up" gives "Top Up". A malformed escape such as
            // "50%" throws IllegalArgumentException and the raw text is kept, and a null extra
            // decodes to "".
            try {
                title = URLDecoder.decode(temp == null ? "" : temp, "UTF-8");
            } catch (UnsupportedEncodingException e) {}
            catch (IllegalArgumentException e) { title = temp; }
        }
        // Any value other than "bundle" falls to default and page is rewritten. For example,
        // "p"="postpaid" ends as page "recharge" with favoriteType "PREPAID_RECHARGE", and
        // onSaveInstanceState stores that normalized value.
        switch (page) {
            case "bundle":
                if (ValidationUtils.isEmpty(title)) {
                    mToolbar.setTitle(R.string.buy_bundles);
                } else {
                    mToolbar.setTitle(title);
                }
                favoriteType = "PREPAID_BUNDLES";
                break;
            case "recharge":
            default:
                page = "recharge";
                if (ValidationUtils.isEmpty(title)) {
                    mToolbar.setTitle(R.string.recharge);
                } else {
                    mToolbar.setTitle(title);
                }
                favoriteType = "PREPAID_RECHARGE";
         }
        setSupportActionBar(mToolbar);

        getSupportActionBar().r(true);
        getSupportActionBar().x(R.drawable.vector_back_arw_wht);

        // Attached before the favorites request below and before onResume fetches contacts.
        bankProvider = new AirtelBankProvider();
        bankProvider.attach();

        // Runs only on first creation; after recreation the restored state is kept instead of
        // navigating into R.id.frame a second time.
        if (savedInstanceState == null) {
            String requestPage = page;
            Bundle extras = getIntent().getExtras();
            RequestBuilder builder = new RequestBuilder();
            builder.setAction("transact");
            builder.setDestination(requestPage, R.id.frame);
            builder.extras = extras;
            AppNavigator.navigate(this, builder.build(), null);
        }
        AnalyticsTracker.track();
        // Favorites are requested on every onCreate, including recreation, and the answer arrives
        // through favoritesCallback.
        bankProvider.fetchFavorites(favoriteType, favoritesCallback, "pay_bills");
        // checkForReg is a string extra compared case-insensitively, so "TRUE" also triggers the
        // check; a missing key reads as "false".
        if (getIntent().getExtras().getString("checkForReg", "false").equalsIgnoreCase("true")) {
            RegistrationUtils.checkRegistration();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("p", page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bankProvider.detach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow, set up in onCreate, acts as back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Contacts are fetched only for the contacts-picker request code, and only when the first
        // two grant results are PERMISSION_GRANTED.
        if (requestCode == ResourceUtils.getInteger(R.integer.request_code_contacts_picker)
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            bankProvider.fetchDeviceContacts(contactsCallback);
        }
    }

    @Override
    public void onResume() {
        // Set before super.onResume() so the value is already in place while the base class runs
        // its resume code.
        screenName = "PayBills Screen";
        super.onResume();
        // Contacts are fetched on every resume, so listeners get a fresh list each time the screen
        // returns.
        bankProvider.fetchDeviceContacts(contactsCallback);
    }
}
