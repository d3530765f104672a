/*
 * Builds the backend requests of the wallet screens and routes each network reply through
 * deliverTo to BaseProvider.notifyResponse. Each request is a GET whose URL is a path string
 * resource plus a query built by query. Favourites and transaction history go through
 * executeRequest, which files their cache keys under a group so invalidateBankProfileCache and
 * AccountProvider.invalidateTransactionHistory can expire them. The other requests go through
 * executeTask and are filed under no group. Device contacts are read from the contacts provider on
 * a separate thread and delivered through notifyResponse with tag 0.
 */
package com.zalmevex.africa.selfcare.data.provider;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.android.volley.Request;
import com.fentedex.smartcash.R;
import com.google.gson.reflect.TypeToken;
import com.zalmevex.africa.selfcare.App;
import com.zalmevex.africa.selfcare.data.CurrencyConversionDTO;
import com.zalmevex.africa.selfcare.data.dto.AllPacksDto;
import com.zalmevex.africa.selfcare.data.dto.BundleEquivalentAmountDto;
import com.zalmevex.africa.selfcare.data.dto.common.ContactDto;
import com.zalmevex.africa.selfcare.data.dto.home.FavoriteDto;
import com.zalmevex.africa.selfcare.data.dto.home.response.FavoriteResponse;
import com.zalmevex.africa.selfcare.data.dto.internal.HttpResponse;
import com.zalmevex.africa.selfcare.data.dto.internal.HttpResponseStatus;
import com.zalmevex.africa.selfcare.data.listener.IBankViewCallback;
import com.zalmevex.africa.selfcare.data.listener.ITaskListener;
import com.zalmevex.africa.selfcare.data.listener.IViewCallback;
import com.zalmevex.africa.selfcare.feature.roaming.model.BundleDto;
import com.zalmevex.africa.selfcare.money.dto.TransactionHistoryDto;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Money-account data for the screens: favourites, packs, currency conversion, statements, and the
 * phone's own contacts. Backend paths (url_* string resources) are relative to the configured
 * backend host.
 */
public class AirtelBankProvider extends BaseProvider {

    /** Replies that change with the wallet (favourites, recents): cleared after a payment. */
    static final String BANK_PROFILE = "bank_profile";
    /**
     * Prefix of the per-number groups. Number 123 gives the group transaction_history:123, the
     * same key AccountProvider.invalidateTransactionHistory builds; a null number gives
     * transaction_history: alone.
     */
    static final String TRANSACTION_HISTORY = "transaction_history:";

    /**
     * With fullExpire false the favourites are only marked stale; with true the next
     * fetchFavorites goes to the network.
     */
    public static void invalidateBankProfileCache(boolean fullExpire) {
        invalidateCacheGroup(BANK_PROFILE, fullExpire);
    }

    /**
     * Adapts a view callback to the task listener interface; the task's tag is passed on
     * unchanged.
     */
    private <T> ITaskListener<HttpResponse<T>> deliverTo(final IViewCallback<? super T> callback) {
        return (response, tag) -> notifyResponse(response, callback, tag);
    }

    /** The endpoint path that a url_* string resource holds. */
    private static String path(int urlRes) {
        // The returned path is prefixed with the backend host later, by
        // ProviderRequestTask.backendUrl.
        return App.appContext.getString(urlRes);
    }

    /**
     * Builds a query string from alternating names and values: (type, P2P, source, null) gives
     * ?type=P2P&source=. Only values are URL-encoded and a null value becomes empty. A trailing
     * name without a value is dropped, and no pairs give the empty string.
     */
    private static String query(String... pairs) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            sb.append(sb.length() == 0 ? '?' : '&').append(pairs[i]).append('=')
                    .append(Uri.encode(pairs[i + 1] == null ? "" : pairs[i + 1]));
        }
        return sb.toString();
    }

    public void fetchFavorites(String favoriteType, IViewCallback<? super FavoriteResponse> callback, String source) {
        // Goes through executeRequest under BANK_PROFILE, so invalidateBankProfileCache reaches
        // this cached reply.
        executeRequest(BANK_PROFILE, new ProviderRequestTask(deliverTo(callback), Request.Method.GET,
                path(R.string.url_favourites) + query("type", favoriteType, "source", source), null, FavoriteResponse.class));
    }

    /** Reads the phone's contacts off the main thread; each distinct number becomes one FavoriteDto. */
    public void fetchDeviceContacts(final IViewCallback<? super ArrayList<FavoriteDto>> callback) {
        // The contacts query runs on its own thread. That thread is not one of the provider's
        // tasks, so detach does not drop its listener.
        new Thread(() -> {
            ArrayList<FavoriteDto> contacts = new ArrayList<>();
            // Holds the numbers already taken, after cleaning; LinkedHashSet.add returns false for
            // a repeat, which skips the row.
            Set<String> seen = new LinkedHashSet<>();
            ContentResolver resolver = App.appContext.getContentResolver();
            String[] columns = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER};
            JSONObject status = new JSONObject();
            try (Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, columns,
                    null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC")) {
                // A null cursor ends the loop at once. Rows come in display-name order, so when
                // two contacts share a number the first by name keeps it.
                while (cursor != null && cursor.moveToNext()) {
                    String number = cursor.getString(1);
                    if (number == null) continue;
                    // Keeps only digits and plus signs: +234 (801) 555-01 becomes +23480155501, so
                    // different spellings of one number compare equal.
                    number = number.replaceAll("[^0-9+]", "");
                    if (number.isEmpty() || !seen.add(number)) continue;
                    ContactDto contact = new ContactDto();
                    contact.setDisplayName(cursor.getString(0));
                    contact.setNumber(number);
                    // Only the contact is set; the other FavoriteDto fields stay null, with 0 for
                    // the numeric one.
                    contacts.add(new FavoriteDto(null, null, null, contact, null, null, null, null, 0, null));
                }
            } catch (SecurityException e) {
                // Without the contacts permission the query throws before any row is read. The
                // status then carries failure and a message, and an empty list is delivered.
                try {
                    status.put("status", "failure");
                    status.put("errorMsg", "Contacts permission not granted");
                } catch (org.json.JSONException ignored) {
                }
            }
            // Success and failure both reach the callback here with tag 0, since no task answered.
            // On success the status object is empty.
            notifyResponse(new HttpResponse<>(new HttpResponseStatus(status), contacts), callback, 0);
        }).start();
    }

    public void getConvertedCurrency(String amount, String fromCurrency, String toCurrency,
                                     IViewCallback<? super CurrencyConversionDTO> callback) {
        // Like the pack requests below, this goes through executeTask and is filed under no cache
        // group, so invalidateCacheGroup cannot expire its cached reply.
        executeTask(new ProviderRequestTask(deliverTo(callback), Request.Method.GET,
                path(R.string.url_currency_convert) + query("amount", amount, "from", fromCurrency, "to", toCurrency),
                null, CurrencyConversionDTO.class));
    }

    public void getBundleEquivalentAmount(IViewCallback<? super BundleEquivalentAmountDto> callback) {
        executeTask(new ProviderRequestTask(deliverTo(callback), Request.Method.GET,
                path(R.string.url_bundle_equivalent_amount), null, BundleEquivalentAmountDto.class));
    }

    /**
     * Sends the number as msisdn together with the promo code; a null promo is sent as promo= with
     * an empty value.
     */
    public void getPromoPacks(String number, String promo, IViewCallback<? super AllPacksDto> callback) {
        executeTask(new ProviderRequestTask(deliverTo(callback), Request.Method.GET,
                path(R.string.url_promo_packs) + query("msisdn", number, "promo", promo), null, AllPacksDto.class));
    }

    public void getPromoMamo(String number, String promo, IViewCallback<? super AllPacksDto> callback) {
        executeTask(new ProviderRequestTask(deliverTo(callback), Request.Method.GET,
                path(R.string.url_promo_mamo_packs) + query("msisdn", number, "promo", promo), null, AllPacksDto.class));
    }

    public void getPrepaidV2Packs(String number, IViewCallback<? super AllPacksDto> callback) {
        executeTask(new ProviderRequestTask(deliverTo(callback), Request.Method.GET,
                path(R.string.url_prepaid_packs_v2) + query("msisdn", number), null, AllPacksDto.class));
    }

    /**
     * Same query as getMAMOPacks; only the path resource differs.
     */
    public void getMAMOV2Packs(String number, IViewCallback<? super AllPacksDto> callback) {
        executeTask(new ProviderRequestTask(deliverTo(callback), Request.Method.GET,
                path(R.string.url_mamo_packs_v2) + query("msisdn", number), null, AllPacksDto.class));
    }

    public void getMAMOPacks(String number, IViewCallback<? super AllPacksDto> callback) {
        executeTask(new ProviderRequestTask(deliverTo(callback), Request.Method.GET,
                path(R.string.url_mamo_packs) + query("msisdn", number), null, AllPacksDto.class));
    }

    public void getPostpaidPacks(IViewCallback<? super ArrayList<BundleDto>> callback) {
        // The reply's data is a JSON array, so the type is a TypeToken of ArrayList<BundleDto>.
        // ProviderRequestTask parses arrays even when they are empty.
        executeTask(new ProviderRequestTask(deliverTo(callback), Request.Method.GET,
                path(R.string.url_postpaid_packs), null, new TypeToken<ArrayList<BundleDto>>() { }.getType()));
    }

    /** useCache false asks the backend again even when a cached statement exists. */
    public void getAirtelMoneyTransactionHistory(String msisdn, String category, String fromDate, String toDate,
                                                 boolean useCache, IBankViewCallback<? super TransactionHistoryDto> callback) {
        // Category and dates are sent as given; null ones become empty values.
        ProviderRequestTask task = new ProviderRequestTask(deliverTo(callback), Request.Method.GET,
                path(R.string.url_transaction_history) + query("msisdn", msisdn, "category", category,
                        "fromDate", fromDate, "toDate", toDate), null, TransactionHistoryDto.class);
        // With useCache false the reply is neither read from nor stored in Volley's cache, though
        // its key is still filed under the number's group below.
        task.shouldCache = useCache;
        executeRequest(TRANSACTION_HISTORY + (msisdn == null ? "" : msisdn), task);
    }
}
