/*
 * Starts the home-screen network requests: banners, drawer list, wallet and GSM main-account
 * cards, force-update info, a referral code and the advertising id. Each method wraps the caller's
 * IViewCallback in an ITaskListener and hands the task to executeTask. Most of those listeners
 * forward the result through notifyResponse; the drawer listener forwards only successful
 * responses. A static array of cache keys, built from URL resources plus a density query, lets the
 * card, banner and notification responses be cleared through AnalyticsTracker.clearCache. The
 * provider owns an AccountProvider and an AirtelBankProvider and passes its attach and detach
 * calls on to them.
 */
package com.zalmevex.africa.selfcare.data.provider;

import com.zalmevex.africa.selfcare.utils.AirtelProduct;
import app.network2.ApplyReferralCodeTask;
import app.network2.ForceUpdateTask;
import app.network2.SendAdIdTask;
import app.network2.BannersTask;
import app.network2.DrawerListTask;
import app.network2.GsmMainAccountCardTask;
import app.network2.BannerParams;
import app.network2.BaseTask;
import com.android.volley.Request;
import com.zalmevex.africa.selfcare.money.dto.maincard.MainCardResponse;
import com.zalmevex.africa.selfcare.utils.AccountUtils;
import com.zalmevex.africa.selfcare.utils.DeviceUtils;
import com.zalmevex.africa.selfcare.utils.AppUtils;
import app.analytics.AnalyticsTracker;
import app.http.QueryBuilder;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.dto.forceupdate.ForceUpdateInfo;
import com.zalmevex.africa.selfcare.data.dto.home.DrawerResponse;
import com.zalmevex.africa.selfcare.data.dto.home.item.AccoutCardHolderItem;
import com.zalmevex.africa.selfcare.data.dto.home.response.BannerInfo;
import com.zalmevex.africa.selfcare.data.dto.internal.HttpResponse;
import com.zalmevex.africa.selfcare.data.listener.ITaskListener;
import com.zalmevex.africa.selfcare.data.listener.IViewCallback;
import com.zalmevex.africa.selfcare.datalayer.network.model.SubmitReferralCodeResponse;

import java.util.HashMap;

/**
 * @see AccountProvider
 */
public class HomeProvider extends BaseProvider {

    public AccountProvider accountProvider;
    public AirtelBankProvider bankProvider;

    public HomeProvider() {
        // Rebuilds the shared static keys on every construction, so every instance of this
        // provider sees the same three keys.
        createCache();
        this.accountProvider = new AccountProvider();
        this.bankProvider = new AirtelBankProvider();
    }

    // keys of cached responses
    private static String[] cacheKeys;

    /**
     * Builds three keys: index 0 is the main account card URL plus the density query, index 1 is
     * the offer banners URL plus the same query, and index 2 is the notifications URL with no
     * query.
     */
    private static void createCache() {
        HashMap<String, String> params = new HashMap<>();
        params.put("density", DeviceUtils.getDensityName());

        String log = QueryBuilder.build(params);

        cacheKeys = new String[]{
                AppUtils.getUrl(R.string.url_card_main_account_v3) + log,
                AppUtils.getUrl(R.string.url_offer_banners) + log,
                AppUtils.getUrl(R.string.url_pull_notifications)
        };
    }

    /**
     * The keys are static and stay null until createCache has run, so they are built here on first
     * use. Only the entry at index 1 is cleared.
     */
    public static void invalidateBannerCache() {
        if (cacheKeys == null) {
            createCache();
        }
        if (cacheKeys != null) {
            AnalyticsTracker.clearCache(true, cacheKeys[1]);
        }
    }

    public static void invalidateProductsCache() {
        if (cacheKeys == null) {
            createCache();
        }
        if (cacheKeys != null) {
            // Clears the card, banner and notification entries one by one, always passing true for
            // the persist flag.
            AnalyticsTracker.clearCache(true, cacheKeys[0]);
            AnalyticsTracker.clearCache(true, cacheKeys[1]);
            AnalyticsTracker.clearCache(true, cacheKeys[2]); //also clear notifications cache

        }
    }

    public void invalidateCache(boolean persistOnDisk) {
        if (cacheKeys != null) {
            // Passes all three keys in one call and uses the caller's persistOnDisk flag, unlike
            // the static methods, which always pass true.
            AnalyticsTracker.clearCache(persistOnDisk, cacheKeys);
        }
    }

    @Override
    public void attach() {
        // Attaches this provider first and then the two child providers; detach follows the same
        // order, so the children's lifecycle stays tied to this one.
        super.attach();
        accountProvider.attach();
        bankProvider.attach();
    }

    @Override
    public void detach() {
        super.detach();
        accountProvider.detach();
        bankProvider.detach();
    }

    public void fetchBanners(final IViewCallback<BannerInfo> callback, BannerParams bannerParams,
                             AirtelProduct activeTab) {
        BannersTask bannersTask = new BannersTask(new ITaskListener<HttpResponse<BannerInfo>>() {
            @Override
            public void taskResponseReceived(HttpResponse<BannerInfo> response,
                                             int tag) {
                notifyResponse(response, callback, tag);
            }
        }, bannerParams, activeTab);
        // Adds the same density parameter that createCache puts into the cache keys.
        HashMap<String, String> params = new HashMap<>();
        params.put("density", DeviceUtils.getDensityName());
        bannersTask.putParams(params);
        executeTask(bannersTask);
    }

    public void fetchDrawerList(final IViewCallback<DrawerResponse> callback,
                                AirtelProduct activeTab) {
        DrawerListTask drawerTask = new DrawerListTask(new ITaskListener<HttpResponse<DrawerResponse>>() {
            @Override
            public void taskResponseReceived(HttpResponse<DrawerResponse> response, int tag) {
                // Responses that fail this check are dropped, so the callback hears nothing when
                // the drawer request fails.
                if (isSuccessResponse(response)) {
                    notifyResponse(response, callback, tag);
                }
            }
        }, activeTab);
        HashMap<String, String> params = new HashMap<>();
        params.put("density", DeviceUtils.getDensityName());
        drawerTask.addParams(params);
        executeTask(drawerTask);
    }

    /**
     * Requests the money/bank main account card from the same main account card endpoint, with the
     * density parameter of the cache key.
     */
    public void requestWalletMainCard(final IViewCallback<MainCardResponse> callback) {
        // The empty braces after the constructor make an anonymous subclass of BaseTask, built
        // here with GET, the main account card URL and MainCardResponse as the type to parse.
        BaseTask walletMainCardTask = new BaseTask(new ITaskListener<HttpResponse<MainCardResponse>>() {
            @Override
            public void taskResponseReceived(HttpResponse<MainCardResponse> response, int tag) {
                notifyResponse(response, callback, tag);
            }
        }, Request.Method.GET, R.string.url_card_main_account_v3, MainCardResponse.class) {
        };
        HashMap<String, String> params = new HashMap<>();
        params.put("density", DeviceUtils.getDensityName());
        walletMainCardTask.putParams(params);
        executeTask(walletMainCardTask);
    }

    /**
     * Fires {@link GsmMainAccountCardTask} to get the data for main account card
     */
    public void fetchGSMMainAccountCard(final IViewCallback<AccoutCardHolderItem> callback) {
        GsmMainAccountCardTask gsmMainBalanceCardTask = new GsmMainAccountCardTask(new ITaskListener<HttpResponse<AccoutCardHolderItem>>() {
            @Override
            public void taskResponseReceived(HttpResponse<AccoutCardHolderItem> response,
                                             int tag) {
                notifyResponse(response, callback, tag);
            }
        });
        HashMap<String, String> params = new HashMap<>();
        params.put("density", DeviceUtils.getDensityName());
        gsmMainBalanceCardTask.putParams(params);
        executeTask(gsmMainBalanceCardTask);
    }

    public void getUpdates(final IViewCallback<ForceUpdateInfo> callback) {
        // Unlike the card and banner requests, this task is sent with no extra parameters.
        ForceUpdateTask forceUpdateTask = new ForceUpdateTask(new ITaskListener<HttpResponse<ForceUpdateInfo>>() {
            @Override
            public void taskResponseReceived(HttpResponse<ForceUpdateInfo> response, int tag) {
                notifyResponse(response, callback, tag);
            }
        });
        executeTask(forceUpdateTask);
    }

    public void applyReferralCode(final IViewCallback<SubmitReferralCodeResponse> callback,
                                  String code) {
        // The referral code goes to the task's constructor and is not added to a parameter map.
        ApplyReferralCodeTask applyReferralCodeTask = new ApplyReferralCodeTask(new ITaskListener<HttpResponse<SubmitReferralCodeResponse>>() {
            @Override
            public void taskResponseReceived(HttpResponse<SubmitReferralCodeResponse> referralCodeResponseHttpResponse, int tag) {
                notifyResponse(referralCodeResponseHttpResponse, callback, tag);
            }
        }, code);
        executeTask(applyReferralCodeTask);
    }

    public void sendAdIdToServer(final IViewCallback<Boolean> callback,
                                 String adId) {
        // The advertising id is handed to the task's constructor, and the result reaches the
        // callback as a Boolean.
        SendAdIdTask sendAdIdTask = new SendAdIdTask(new ITaskListener<HttpResponse<Boolean>>() {
            @Override
            public void taskResponseReceived(HttpResponse<Boolean> response, int tag) {
                notifyResponse(response, callback, tag);
            }
        }, adId);
        executeTask(sendAdIdTask);
    }
}
