/*
 * Builds a home screen of account cards in a RecyclerView, fetched through a HomePresenter and
 * rebuilt whenever a reload is asked for. Swipe refresh, onReady, a local "refresh_am_page"
 * broadcast, resume, visibility changes and returning screens all reach refreshCards. refreshCards
 * clears the list, checks the "IsAMEnabled" preference and the network, then asks the presenter's
 * api for the wallet main card. The presenter answers through onMainCardLoaded, onLoadFailed or
 * showError, which turn the response into cards via updateCard or show the error view. PIN and
 * security-question screens are started for a result, and onActivityResult turns their outcome
 * into reloads, card edits or tab switches. The flags pinPromptShown, accountLoaded and
 * shouldRefresh carry state between these callbacks.
 */
package com.zalmevex.africa.selfcare.fragment;

import com.zalmevex.africa.selfcare.utils.AirtelProduct;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.main.common.core.features.walletsettings.enums.WalletSettingsFlow;
import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import com.zalmevex.africa.selfcare.base.BaseFragment;
import app.core.shared.common.presenter.HomePresenter;
import app.core.shared.common.presenter.MainCardCallback;
import app.core.shared.common.home.section.HomeSection;
import app.core.shared.common.cards.CardAdapter;
import app.core.shared.common.cards.CardItem2;
import app.core.shared.common.cards.CardItemList;
import app.core.shared.common.cards.CardViewHolder;
import app.core.shared.common.cards.callbacks.CardItemTouchCallback;
import app.core.shared.common.cards.callbacks.HomeCardCallbacks;
import app.core.shared.common.listeners.CardEventListener;
import com.zalmevex.africa.selfcare.utils.AccountUtils;
import com.zalmevex.africa.selfcare.utils.PreferenceUtils;
import androidx.core.util.Preconditions;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;
import com.zalmevex.africa.selfcare.utils.DialogUtils;
import com.zalmevex.africa.selfcare.utils.AppUtils;
import com.zalmevex.africa.selfcare.utils.SessionUtils;
import app.navigation.AppNavigator;
import app.core.shared.common.navigation.DeepLink;
import app.analytics3.AnalyticsEvent;
import app.analytics3.EventDispatcher;
import app.analytics.AnalyticsTracker;
import app.util2.DeepLinkUris;
import app.avatar.TypefaceCallback;

import butterknife.BindView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.activity.HomeActivity;
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils;
import com.zalmevex.africa.selfcare.data.dto.common.CardPriorityTypes;
import com.zalmevex.africa.selfcare.data.dto.home.QuickActionDto;
import com.zalmevex.africa.selfcare.data.dto.home.item.AccountCardItem;
import com.zalmevex.africa.selfcare.data.dto.home.item.ProductsCardItem;
import com.zalmevex.africa.selfcare.data.dto.product.ProductDto;
import com.zalmevex.africa.selfcare.data.filter.ProductFilter;
import com.zalmevex.africa.selfcare.feature.home.dto.mainaccountcard.AMMainAccountCard;
import com.zalmevex.africa.selfcare.feature.home.dto.mainaccountcard.WalletAccount;
import com.zalmevex.africa.selfcare.feature.pinsettings.activities.ValidatePINActivity;
import com.zalmevex.africa.selfcare.feature.walletsettings.activities.WalletAccountSetupActivity;
import com.zalmevex.africa.selfcare.money.dto.maincard.Account;
import com.zalmevex.africa.selfcare.money.dto.maincard.MainCardResponse;
import com.zalmevex.africa.selfcare.network.response.ResponseConfig;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the presenter's view, the adapter's card listener, and the refresh listener for both the
 * swipe layout and the error view, so all their callbacks land on the methods below.
 */
public class BankHomeFragment extends BaseFragment implements HomeCardCallbacks, CardEventListener, SwipeRefreshLayout.OnRefreshListener, TypefaceCallback {
    /**
     * The views are bound by ButterKnife, and several methods null-check them because they can be
     * called when no view is bound.
     */
    @BindView(R.id.parent)
    public FrameLayout mParent;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.error_view)
    public RefreshErrorProgressBar refreshErrorView;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_postpaid)
    public TextView mPostpaidTv;

    /**
     * Created fresh in every onViewCreated and detached in onDestroyView, so it is null before the
     * first view exists.
     */
    public HomePresenter presenter;
    public CardAdapter cardAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * The adapter is built on this same list, so an index taken from cardList is also the adapter
     * position passed to the notify calls.
     */
    public CardItemList cardList;
    public ItemTouchHelper itemTouchHelper;
    /**
     * Guards against starting a second PIN screen before a result returns. It is set in
     * showPinPrompt and cleared on a validate-PIN success or on any non-OK activity result.
     */
    public volatile boolean pinPromptShown;
    public boolean viewCreated = false;
    /**
     * True once an account card has loaded or the postpaid flow is marked. While it is true,
     * onViewCreated and setUserVisibleHint skip their automatic reload.
     */
    public boolean accountLoaded = false;
    public boolean amEnabled;
    /**
     * Set true by every posted setRefreshing action, including ones that stop the spinner, and
     * false after a successful account load. onMainCardLoaded shows the PIN prompt for a
     * PIN-required response only while it is true.
     */
    public boolean shouldRefresh;

    /**
     * Linear search that returns the first non-ignored card whose type equals the enum name and
     * whose key equals cardKey, both compared without case. For example, kind CARD_ACCOUNT with
     * key "card_account" matches a card of type "CARD_ACCOUNT". It returns null for a null kind,
     * an empty key, an empty list, or no match.
     */
    public CardItem2 findCard(HomeSection.GridItemKind itemViewType, String cardKey) {
        if (itemViewType == null || ValidationUtils.isEmpty(cardKey) || ValidationUtils.isEmptyList(cardList)) {
            return null;
        }
        Iterator<CardItem2> it = cardList.iterator();
        while (it.hasNext()) {
            CardItem2 next = it.next();
            String cardType = next.cardType;
            String key = next.cardKey;
            if (!(ValidationUtils.isIgnoredCard(cardType, key)) && itemViewType.name().equalsIgnoreCase(cardType) && cardKey.equalsIgnoreCase(key)) {
                return next;
            }
        }
        return null;
    }

    @Override
    public void closeScreen() {
        requireActivity().finish();
    }

    /**
     * refreshErrorView is a FrameLayout subclass, so it can be hidden through the plain view
     * reference.
     */
    public void hideErrorView() {
        FrameLayout frameLayout = this.refreshErrorView;
        if (frameLayout != null) {
            frameLayout.setVisibility(View.GONE);
            this.refreshErrorView.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces any card with the same type and key. The removal is notified at its old index
     * before the sorted insert, so the adapter positions stay in step. For example, with [A, B,
     * C], updating B removes index 1, then addSorted returns B's new index, say 1, which is
     * notified as inserted. When addSorted returns -1, nothing is inserted or notified, so the old
     * card stays removed.
     */
    public final void updateCard(CardItem2 cardItem2) {
        Preconditions.checkNotNull(cardItem2);
        if (cardItem2 == null) {
            return;
        }
        String cardType = cardItem2.cardType;
        String cardKey = cardItem2.cardKey;
        if (ValidationUtils.isIgnoredCard(cardType, cardKey)) {
            return;
        }
        // The card type string is mapped to its enum kind; if that fails, findCard returns null
        // and the card is just inserted.
        CardItem2 findCard = findCard(HomeSection.GridItemKind.getItemViewType(cardType), cardKey);
        if (findCard != null) {
            int indexOf = this.cardList.indexOf(findCard);
            this.cardList.remove(findCard);
            this.cardAdapter.notifyRemoved(indexOf);
        }
        int addSorted = this.cardList.addSorted(cardItem2);
        if (addSorted != -1) {
            this.cardAdapter.notifyInserted(addSorted);
        }
    }

    /**
     * Always starts from an empty list and a hidden postpaid message, so a reload never mixes old
     * and new cards.
     */
    public void refreshCards() {
        hideErrorView();
        setRefreshing(true);
        if (!ValidationUtils.isEmptyList(this.cardList)) {
            this.cardList.clear();
            this.cardAdapter.setItems(this.cardList);
        }
        TextView textView = this.mPostpaidTv;
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
        // Cached in amEnabled, which later decides in onMainCardLoaded whether a loaded account
        // also selects the bank tab.
        boolean enabled = PreferenceUtils.getBoolean("IsAMEnabled", true);
        this.amEnabled = enabled;
        if (enabled) {
            // Offline, the spinner stops and the no-connection error is shown without touching the
            // presenter.
            if (!AppUtils.isNetworkAvailable(requireActivity())) {
                setRefreshing(false);
                String message = ResponseConfig.ResponseError.NO_CONNECTION_ERROR.getMessage();
                this.refreshErrorView.setErrorImage(R.drawable.vector_network_error_icon);
                this.refreshErrorView.setErrorText(message);
                this.refreshErrorView.show();
                this.refreshErrorView.setVisibility(View.VISIBLE);
                return;
            }
            HomePresenter homePresenter = this.presenter;
            Objects.requireNonNull(homePresenter);
            // Marks the shared static request state for this request id as NONE before the new
            // wallet main card request is issued through the presenter's api.
            HomePresenter.requestStates.put(R.id.request_am_cards, HomePresenter.RequestState.NONE);
            homePresenter.api.requestWalletMainCard(new MainCardCallback(homePresenter));
            return;
        }
        // When the feature preference is off, no request is made and only the spinner is stopped.
        setRefreshing(false);
    }

    /**
     * The change is posted to the layout's message queue, so it runs on the UI thread after
     * pending work, not at call time.
     */
    public void setRefreshing(final boolean refresh) {
        SwipeRefreshLayout swipeRefreshLayout = this.mRefreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.post(new Runnable() {
                public void run() {
                    SwipeRefreshLayout swipeRefreshLayout = mRefreshLayout;
                    Preconditions.checkNotNull(swipeRefreshLayout);
                    if (swipeRefreshLayout != null) {
                        shouldRefresh = true;
                        mRefreshLayout.setRefreshing(refresh);
                    }
                }
            });
        }
    }

    /**
     * The result returns with request_code_set_security_question, and an OK result there triggers
     * onRefreshRequested.
     */
    public final void openSecuritySetup() {
        Intent intent = new Intent(requireContext(), WalletAccountSetupActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("flow", WalletSettingsFlow.SET_SECURITY_QUESTION.getValue());
        intent.putExtras(bundle);
        startActivityForResult(intent, getResources().getInteger(R.integer.request_code_set_security_question));
    }

    /**
     * Synchronized together with the flag, so at most one PIN screen is started until
     * onActivityResult clears pinPromptShown. If the fragment is not user-visible, nothing happens
     * and the flag stays false, so a later call can try again.
     */
    public final synchronized void showPinPrompt(String flow, int request_code) {
        if (!pinPromptShown) {
            if (getUserVisibleHint()) {
                AnalyticsUtils.logEvents("AM_PIN_Prompt", "APPS_FLYER");
                pinPromptShown = true;
                Bundle bundle = new Bundle();
                bundle.putString("flow", flow);
                Intent intent = new Intent(getActivity(), ValidatePINActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, request_code);
            }
        }
    }

    /**
     * The base click handling runs first, then the view's id picks a navigation, scroll, toggle or
     * dialog. After that, any URI tagged on the view is parsed for a deep-link screen.
     */
    @Override
    public void onCardAction(CardViewHolder cardViewHolder, View view) {
        onClick(view);
        Uri uri = (Uri) ValidationUtils.getTag(R.id.uri, view);
        String analyticsData = (String) ValidationUtils.getTag(R.id.analytics_data, view);
        switch (view.getId()) {
            case R.id.card_parent_recent_transaction:
            case R.id.rl_recent_transaction1:
            case R.id.rl_recent_transaction2:
            case R.id.rl_recent_transaction3:
            case R.id.rl_recent_transaction4:
            case R.id.rl_recent_transaction5:
            case R.id.tv_view_statement:
                AppNavigator.navigate(getActivity(), DeepLinkUris.buildUri("transactions"), null);
                break;
            case R.id.cta_favorite_more:
                // Scrolls smoothly so the tapped favourites card comes into view at its adapter
                // position.
                this.layoutManager.smoothScrollToPosition(this.mRecyclerView, (RecyclerView.State) null, cardViewHolder.getAdapterPosition());
                break;
            case R.id.ll_quick_more:
                // Cards created in this file use their kind's name as key, so the quick-action
                // card is looked up by kind and name together.
                QuickActionDto quickActionDto = (QuickActionDto) findCard(HomeSection.GridItemKind.CARD_QUCIK_ACTION, HomeSection.GridItemKind.CARD_QUCIK_ACTION.name()).item;
                if (!quickActionDto.isExpanded()) {
                    quickActionDto.setExpanded(true);
                    break;
                } else {
                    quickActionDto.setExpanded(false);
                    break;
                }
            case R.id.snackbar_action:
                this.cardAdapter.reset();
                break;
            case R.id.tv_check_status:
                DialogUtils.showSingleButtonDialog(requireContext(), true, "", getString(R.string.wallet_upgarde_in_process_msg), ResourceUtils.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                });
                break;
            case R.id.tv_upgrade:
                AppNavigator.navigate(requireActivity(), DeepLinkUris.buildUri("sc_wallet_creation"), null);
                break;
        }
        // Runs for every action, after the switch. A parsed screen of "swipe_list" starts a swipe
        // on the tapped card through the ItemTouchHelper attached in onViewCreated.
        DeepLink parse = DeepLink.parse(uri);
        String screen = parse.screen;
        if (!TextUtils.isEmpty(screen)) {
            if (screen.equals("swipe_list")) {
                this.itemTouchHelper.startSwipe(cardViewHolder);
            }
            new Bundle().putString("screenOpenedName", parse.screen);
        }
    }

    @Override
    public void onRefresh() {
        onRefreshRequested();
    }

    @Override
    public void onReady() {
        onRefreshRequested();
    }

    /**
     * Clears the presenter's cache state in two places, then reloads the cards and asks the host
     * HomeActivity to refresh its home tab. This assumes the host activity is a HomeActivity.
     */
    public void onRefreshRequested() {
        HomePresenter homePresenter = this.presenter;
        if (homePresenter != null) {
            homePresenter.cache.invalidateCache(false);
        }
        this.presenter.cacheValid = false;
        refreshCards();
        ((HomeActivity) getActivity()).refreshHomeTab();
    }

    @Override
    public void onCardChanged(CardItem2 cardItem2) {
        updateCard(cardItem2);
    }

    @Override
    public void onCountUpdated(Integer num) {
    }

    @Override
    public void onDataCleared() {
    }

    /**
     * When no cards are shown, or the view was never set up, a server error is shown, unless a PIN
     * is required or the activity is in postpaid mode. In those cases nothing is shown.
     */
    @Override
    public void onLoadFailed() {
        setRefreshing(false);
        if (ValidationUtils.isEmptyList(this.cardList) || this.layoutManager == null) {
            if (!SessionUtils.isMpinRequired() && !((HomeActivity) requireActivity()).isPostpaidMode()) {
                String message = ResponseConfig.ResponseError.SERVER_ERROR.getMessage();
                this.refreshErrorView.setErrorImage(R.drawable.vector_error_icon_server);
                this.refreshErrorView.setErrorText(message);
                this.refreshErrorView.show();
                this.refreshErrorView.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        // When cards are already on screen, they are kept and a footer card is added, then the
        // list scrolls to the top. Its key is null, so findCard returns null and the footer goes
        // straight to addSorted.
        CardItem2 cardItem2 = new CardItem2(HomeSection.GridItemKind.FOOTER_HOME.name(), null);
        cardItem2.source = "home_footer";
        updateCard(cardItem2);
        this.layoutManager.scrollToPosition(0);
    }

    /**
     * Stored balances and the activity's balance cache are cleared first, so stale balances are
     * gone even when this response stores none. A wallet (AM) card in the response takes one path,
     * and otherwise the bank card fields take a parallel one. Each path handles the same cases in
     * order: not registered, barred, loaded without a PIN, or PIN required.
     */
    @Override
    public void onMainCardLoaded(MainCardResponse mainCardResponse) {
        if (mainCardResponse != null) {
            PreferenceUtils.remove("wallet_balance");
            PreferenceUtils.remove("wallet_second_balance");
            PreferenceUtils.remove("string_wallet_balance");
            PreferenceUtils.remove("string_wallet_second_balance");
            ((HomeActivity) getActivity()).clearBalanceCache();
            if (mainCardResponse.getAmMainAccountCard() != null) {
                AMMainAccountCard amMainAccountCard = mainCardResponse.getAmMainAccountCard();
                // Unregistered users get a non-registered card in place of the account card. It
                // uses the kind name as key, so a later load replaces it.
                if (!amMainAccountCard.isRegistered()) {
                    CardItem2 cardItem2NoREG = new CardItem2(HomeSection.GridItemKind.AM_CARD_NONREG.name(), amMainAccountCard);
                    cardItem2NoREG.cardKey = HomeSection.GridItemKind.AM_CARD_NONREG.name();
                    cardItem2NoREG.source = "account";
                    updateCard(cardItem2NoREG);
                    setRefreshing(false);
                } else if (amMainAccountCard.getUserBarred() || SessionUtils.isBlocked()) {
                    AnalyticsUtils.logEvents("AM_Barred", "APPS_FLYER");
                    CardItem2 cardItem2NoREG2 = new CardItem2(HomeSection.GridItemKind.AM_CARD_NONREG.name(), amMainAccountCard);
                    cardItem2NoREG2.cardKey = HomeSection.GridItemKind.AM_CARD_NONREG.name();
                    cardItem2NoREG2.source = "account";
                    updateCard(cardItem2NoREG2);
                    setRefreshing(false);
                    SessionUtils.setBarred(true);
                } else {
                    // When a PIN is required, no account card is built. The PIN screen opens only
                    // if shouldRefresh is still true, and the account is reloaded after it returns
                    // OK.
                    if (!SessionUtils.isMpinRequired()) {
                        // Postpaid-only setup applies when GSM is off, AM is on and the activity
                        // is in postpaid mode. It shows the setup message instead of a card and
                        // leaves accountLoaded false.
                        if (!PreferenceUtils.getBoolean("IsGSMEnabled", true) && PreferenceUtils.getBoolean("IsAMEnabled", true) && ((HomeActivity) requireActivity()).isPostpaidMode()) {
                            hideErrorView();
                            TextView textView = this.mPostpaidTv;
                            if (textView != null) {
                                textView.setVisibility(View.VISIBLE);
                                this.mPostpaidTv.setText(ResourceUtils.getString(R.string.postpaid_accountsetup_message));
                            }
                            this.accountLoaded = false;
                            ((HomeActivity) requireActivity()).showPostpaidSetup();
                        } else {
                            CardItem2 cardItem2AmMultiCard = new CardItem2(HomeSection.GridItemKind.AM_MULTI_CARD.name(), amMainAccountCard);
                            cardItem2AmMultiCard.cardKey = HomeSection.GridItemKind.AM_MULTI_CARD.name();
                            cardItem2AmMultiCard.source = "account";
                            updateCard(cardItem2AmMultiCard);
                            SessionUtils.setAccountLoaded(true);
                            if (this.amEnabled) {
                                this.presenter.selectTab(AirtelProduct.AIRTEL_BANK);
                            }
                            SessionUtils.setBarred(false);
                            if (amMainAccountCard.getWalletAccounts() != null) {
                                // Only the first two wallets are stored, as main and second
                                // balance, with commas removed. For example, "1,250.50" is stored
                                // as "1250.50", and a third wallet is ignored.
                                for (int i = 0; i < amMainAccountCard.getWalletAccounts().size(); i++) {
                                    if (i == 0) {
                                        if (!ValidationUtils.isEmpty(String.valueOf(((WalletAccount) amMainAccountCard.getWalletAccounts().get(i)).getWalletBalance()))) {
                                            SessionUtils.setWalletBalance(String.valueOf(((WalletAccount) amMainAccountCard.getWalletAccounts().get(i)).getWalletBalance()).replace(",", ""));
                                        }
                                    } else if (i == 1 && !ValidationUtils.isEmpty(String.valueOf(((WalletAccount) amMainAccountCard.getWalletAccounts().get(i)).getWalletBalance()))) {
                                        SessionUtils.setSecondBalance(String.valueOf(((WalletAccount) amMainAccountCard.getWalletAccounts().get(i)).getWalletBalance()).replace(",", ""));
                                    }
                                }
                            }
                            this.shouldRefresh = false;
                            this.accountLoaded = true;
                        }
                    } else if (this.shouldRefresh) {
                        showPinPrompt("validatempin", ResourceUtils.getInteger(R.integer.request_validate_mpin));
                    }
                    // The server's last PIN time is stored when non-zero, and otherwise the
                    // current time. setUserVisibleHint reads this value for its five-minute reload
                    // check.
                    if (amMainAccountCard.getLastPinValidatedTime().longValue() != 0) {
                        PreferenceUtils.putLong("wallet_pin_verified_timestamp", amMainAccountCard.getLastPinValidatedTime());
                    } else {
                        PreferenceUtils.putLong("wallet_pin_verified_timestamp", System.currentTimeMillis());
                    }
                }
            } else if (!mainCardResponse.getIsRegistered()) {
                CardItem2 cardItem2NoREG3 = new CardItem2(HomeSection.GridItemKind.BANK_CARD_NONREG.name(), mainCardResponse);
                cardItem2NoREG3.cardKey = HomeSection.GridItemKind.BANK_CARD_NONREG.name();
                cardItem2NoREG3.source = "account";
                updateCard(cardItem2NoREG3);
                setRefreshing(false);
            } else if (mainCardResponse.getBarred() || SessionUtils.isBlocked()) {
                AnalyticsUtils.logEvents("AM_Barred", "APPS_FLYER");
                CardItem2 cardItem2NoREG4 = new CardItem2(HomeSection.GridItemKind.BANK_CARD_NONREG.name(), mainCardResponse);
                cardItem2NoREG4.cardKey = HomeSection.GridItemKind.BANK_CARD_NONREG.name();
                cardItem2NoREG4.source = "account";
                updateCard(cardItem2NoREG4);
                setRefreshing(false);
                SessionUtils.setBarred(true);
            } else {
                if (!SessionUtils.isMpinRequired()) {
                    if (!PreferenceUtils.getBoolean("IsGSMEnabled", true) && PreferenceUtils.getBoolean("IsAMEnabled", true) && ((HomeActivity) requireActivity()).isPostpaidMode()) {
                        hideErrorView();
                        TextView postpaidTv = this.mPostpaidTv;
                        if (postpaidTv != null) {
                            postpaidTv.setVisibility(View.VISIBLE);
                            this.mPostpaidTv.setText(ResourceUtils.getString(R.string.postpaid_accountsetup_message));
                        }
                        this.accountLoaded = false;
                        ((HomeActivity) requireActivity()).showPostpaidSetup();
                    } else {
                        CardItem2 cardItem2BankMultiCard = new CardItem2(HomeSection.GridItemKind.BANK_MULTI_CARD.name(), mainCardResponse);
                        cardItem2BankMultiCard.cardKey = HomeSection.GridItemKind.BANK_MULTI_CARD.name();
                        cardItem2BankMultiCard.source = "account";
                        updateCard(cardItem2BankMultiCard);
                        SessionUtils.setAccountLoaded(true);
                        if (this.amEnabled) {
                            this.presenter.selectTab(AirtelProduct.AIRTEL_BANK);
                        }
                        SessionUtils.setBarred(false);
                        // As in the wallet path, accounts 0 and 1 set the main and second balance
                        // with commas stripped, and later accounts are skipped.
                        for (int i = 0; i < mainCardResponse.getCard().getAccount().size(); i++) {
                            if (i == 0) {
                                if (!ValidationUtils.isEmpty(mainCardResponse.getCard().getAccount().get(i).getCurrentBalance())) {
                                    SessionUtils.setWalletBalance(mainCardResponse.getCard().getAccount().get(i).getCurrentBalance().replace(",", ""));
                                }
                            } else if (i == 1 && !ValidationUtils.isEmpty(mainCardResponse.getCard().getAccount().get(i).getCurrentBalance())) {
                                SessionUtils.setSecondBalance(mainCardResponse.getCard().getAccount().get(i).getCurrentBalance().replace(",", ""));
                            }
                        }
                        this.shouldRefresh = false;
                        this.accountLoaded = true;
                    }
                } else if (this.shouldRefresh) {
                    showPinPrompt("validatempin", ResourceUtils.getInteger(R.integer.request_validate_mpin));
                }
                // Same timestamp rule as the wallet path: the server time if non-zero, otherwise
                // now.
                if (mainCardResponse.getLastPinValidatedTime() != 0) {
                    PreferenceUtils.putLong("wallet_pin_verified_timestamp", mainCardResponse.getLastPinValidatedTime());
                } else {
                    PreferenceUtils.putLong("wallet_pin_verified_timestamp", System.currentTimeMillis());
                }
            }
        }
    }

    @Override
    public void onWalletCardLoaded(MainCardResponse mainCardResponse) {
    }

    /**
     * Stops the spinner, then shows the error only when the view is bound and a message is given.
     * The image is chosen from errorCode.
     */
    @Override
    public void showError(String message, int errorCode) {
        setRefreshing(false);
        RefreshErrorProgressBar refreshErrorProgressBar = this.refreshErrorView;
        if (refreshErrorProgressBar != null && message != null) {
            refreshErrorProgressBar.setErrorText(message);
            this.refreshErrorView.setErrorImage(ValidationUtils.getErrorDrawable(errorCode));
            this.refreshErrorView.show();
            this.refreshErrorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessage(String message) {
        ValidationUtils.showSnackbar(getView(), message);
    }

    /**
     * A resultCode of -1 is Activity.RESULT_OK. The request codes come from integer resources, so
     * they are compared in an if-else chain rather than a switch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        CardItem2 cardItem2;
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == -1) {
            if (requestCode == ResourceUtils.getInteger(R.integer.request_code_add_product)) {
                // Each returned product logs one ADD_PRODUCT event with its lowercased LOB enum
                // name. The presenter then refreshes once for the whole batch, and an empty list
                // does nothing.
                ArrayList products = intent.getExtras().getParcelableArrayList("parcel_product_list");
                if (!ValidationUtils.isEmptyList(products)) {
                    Iterator it = products.iterator();
                    while (it.hasNext()) {
                        String lowerCase = ((ProductDto) it.next()).getLobType().name().toLowerCase();
                        HashMap attributes = new HashMap();
                        attributes.put("lob", lowerCase);
                        EventDispatcher.dispatchWithParams(AnalyticsEvent.ADD_PRODUCT, attributes);
                    }
                    this.presenter.refresh();
                } else {
                    return;
                }
            } else if (requestCode == ResourceUtils.getInteger(R.integer.request_validate_mpin)) {
                // The guard is cleared before deciding, so a later PIN prompt can open again.
                this.pinPromptShown = false;
                // This is the same security-question test as in setUserVisibleHint. When it
                // passes, setup opens and the reload waits for that screen's OK result.
                if (PreferenceUtils.getBoolean("showSecurityQuestions", false) && SessionUtils.isWalletActive() && SessionUtils.isSetupComplete() && !SessionUtils.isSecurityQuestionAnswered() && !SessionUtils.isPinExpired()) {
                    openSecuritySetup();
                } else {
                    onRefreshRequested();
                    AnalyticsUtils.logEvents("AM_PIN_Success", "APPS_FLYER");
                }
            } else if (requestCode == ResourceUtils.getInteger(R.integer.request_code_set_security_question)) {
                onRefreshRequested();
            } else if (requestCode == ResourceUtils.getInteger(R.integer.request_code_app_settings)) {
                // Refreshes only when the settings screen reports a removed product.
                if (!TextUtils.isEmpty(intent.getExtras().getString("removed_product"))) {
                    EventDispatcher.dispatchWithParams(AnalyticsEvent.DELETE_PRODUCT, Collections.EMPTY_MAP);
                    this.presenter.refresh();
                } else {
                    return;
                }
            } else if (requestCode == ResourceUtils.getInteger(R.integer.request_code_my_account)) {
                // The returned product replaces the entry with the same siNumber, either in the
                // account card or in the products card.
                ProductDto productDto = (ProductDto) intent.getExtras().getParcelable("parcel_product");
                Preconditions.checkNotNull(productDto);
                if (productDto == null) {
                    return;
                }
                String siNumber = productDto.getSiNumber();
                boolean isPrimaryAccount = productDto.getAccountSummary().isPrimaryAccount();
                int index = 0;
                // A primary account expires the cached main account card response and then updates the
                // CARD_ACCOUNT card. Any other account updates the CARD_PRODUCTS card instead.
                if (isPrimaryAccount) {
                    // The array holds a single URL, so the loop clears exactly one cached
                    // response.
                    String[] urls = {AppUtils.getString(R.string.url_card_main_account_v3)};
                    while (index < 1) {
                        AnalyticsTracker.clearCache(true, urls[index]);
                        index++;
                    }
                    HomeSection.GridItemKind gridItemKind = HomeSection.GridItemKind.CARD_ACCOUNT;
                    cardItem2 = findCard(gridItemKind, gridItemKind.name());
                    if (cardItem2 == null) {
                        return;
                    }
                    AccountCardItem accountCardItem = (AccountCardItem) cardItem2.item;
                    ArrayList<ProductDto> productList = accountCardItem.getProductList();
                    // The entry is swapped in place, so order is kept. For example, a match at
                    // index 2 of 4 is removed and the new product inserted at 2. Only that card is
                    // then rebound through notifyChanged. A position outside the list means no
                    // match, and nothing changes.
                    int positionByNumber = new ProductFilter().getPositionByNumber(productList, siNumber);
                    if (positionByNumber >= 0 && positionByNumber < productList.size()) {
                        productList.remove(positionByNumber);
                        productList.add(positionByNumber, productDto);
                        accountCardItem.tagProduct();
                        this.cardAdapter.notifyChanged(this.cardList.indexOf(cardItem2));
                        return;
                    }
                    return;
                }
                HomeSection.GridItemKind gridItemKind2 = HomeSection.GridItemKind.CARD_PRODUCTS;
                cardItem2 = findCard(gridItemKind2, gridItemKind2.name());
                if (cardItem2 == null) {
                    return;
                }
                ArrayList<ProductDto> productList2 = ((ProductsCardItem) cardItem2.item).getProductList();
                int positionByNumber2 = new ProductFilter().getPositionByNumber(productList2, siNumber);
                if (positionByNumber2 < 0 || positionByNumber2 >= productList2.size()) {
                    return;
                } else {
                    productList2.remove(positionByNumber2);
                    productList2.add(positionByNumber2, productDto);
                    this.cardAdapter.notifyChanged(this.cardList.indexOf(cardItem2));
                    return;
                }
            } else if (requestCode == ResourceUtils.getInteger(R.integer.request_code_airtel_money_walkthrough) && !PreferenceUtils.getBoolean("IsGSMEnabled", true) && PreferenceUtils.getBoolean("IsAMEnabled", true)) {
                refreshCards();
            }
        } else {
            // Every non-OK result, whatever its request code, clears the PIN guard and logs a PIN
            // failure.
            this.pinPromptShown = false;
            AnalyticsUtils.logEvents("AM_PIN_Failure", "APPS_FLYER");
            // While GSM is off and a PIN is still required, the screen switches to the postpaid
            // message. The presenter marks the postpaid flow, and accountLoaded is set true so
            // automatic reloads stop.
            if (!PreferenceUtils.getBoolean("IsGSMEnabled", true) && SessionUtils.isMpinRequired()) {
                FrameLayout frameLayout = this.refreshErrorView;
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.GONE);
                }
                TextView textView = this.mPostpaidTv;
                if (textView != null) {
                    textView.setVisibility(View.VISIBLE);
                }
                HomePresenter homePresenter = this.presenter;
                getActivity();
                homePresenter.markPostpaidFlow();
                this.accountLoaded = true;
            } else if (requestCode != ResourceUtils.getInteger(R.integer.request_code_show_vcn)) {
                ((HomeFragment) getActivity().getSupportFragmentManager().findFragmentByTag("HomeFragment")).selectHomeTab(AirtelProduct.MYAIRTEL);
            }
        }
    }

    // Reloads the cards when another screen asks for it.
    public final BroadcastReceiver refreshReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Reloads only for the "refresh_am_page" action, and ignores a null intent or
                    // action.
                    if (intent != null
                            && intent.getAction() != null
                            && "refresh_am_page".equals(intent.getAction())) {
                        refreshCards();
                    }
                }
            };

    /**
     * The receiver is registered each time a view is created and unregistered in onDestroyView, so
     * its lifetime matches the view's.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refresh_am_page");
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(refreshReceiver, intentFilter);

        return layoutInflater.inflate(R.layout.one_fragment_bank_home, viewGroup, false);
    }

    /**
     * Stops the presenter and clears its view reference. The next onViewCreated builds a new
     * presenter.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(refreshReceiver);

        this.presenter.stop();
        HomePresenter homePresenter = this.presenter;
        homePresenter.view = null;
    }

    /**
     * Listeners are attached only between onResume and onPause, so card actions and refresh
     * gestures are handled only while the fragment is resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        CardAdapter cardAdapter = this.cardAdapter;
        cardAdapter.cardListener = null;
        this.mRefreshLayout.setOnRefreshListener(null);
        this.refreshErrorView.setRefreshListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.screenName = "Airtel Bank Home";
        this.cardAdapter.cardListener = this;
        this.mRefreshLayout.setOnRefreshListener(this);
        this.refreshErrorView.setRefreshListener(this);
        // Reloads on resume only when GSM is off, AM is on, the activity is not in postpaid mode,
        // nothing has loaded yet and the PIN is expired.
        if (!PreferenceUtils.getBoolean("IsGSMEnabled", true) && PreferenceUtils.getBoolean("IsAMEnabled", true) && !((HomeActivity) requireActivity()).isPostpaidMode() && !this.accountLoaded && SessionUtils.isPinExpired()) {
            refreshCards();
        }
    }

    /**
     * The presenter is set up before anything calls refreshCards, which depends on it. The adapter
     * and the touch helper share the single CardItemList and adapter built here.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        HomePresenter homePresenter = new HomePresenter();
        this.presenter = homePresenter;
        homePresenter.view = this;
        homePresenter.start();
        this.viewCreated = true;
        SessionUtils.isWalletActive();
        hideErrorView();
        this.mRefreshLayout.setColorSchemeResources(ValidationUtils.getSwipeColors());
        this.layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = this.mRecyclerView;
        recyclerView.setLayoutManager(this.layoutManager);
        this.mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        this.cardList = new CardItemList(CardPriorityTypes.BANK_HOME_ORDERING_LIST);
        CardAdapter cardAdapter = new CardAdapter(this.cardList, HomeSection.SECTION_CONFIG);
        this.cardAdapter = cardAdapter;
        RecyclerView adapterRecyclerView = this.mRecyclerView;
        adapterRecyclerView.setAdapter(cardAdapter);
        // The touch helper drives the swipe started by the "swipe_list" deep link in onCardAction.
        CardItemTouchCallback cardItemTouchCallback = new CardItemTouchCallback(this.cardAdapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(cardItemTouchCallback);
        this.itemTouchHelper = touchHelper;
        touchHelper.attachToRecyclerView(this.mRecyclerView);
        // viewCreated was just set true, so the first load here depends only on accountLoaded and
        // on whether a PIN is required. When a PIN is required, the prompt path in
        // setUserVisibleHint takes over.
        if (this.viewCreated && !this.accountLoaded && !SessionUtils.isMpinRequired()) {
            refreshCards();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only when the fragment becomes visible while resumed. A required PIN comes first,
        // then a due security question, then a reload.
        if (isVisibleToUser && isResumed()) {
            boolean expired = false;
            boolean showSecurityQuestions = PreferenceUtils.getBoolean("showSecurityQuestions", false);
            if (SessionUtils.isMpinRequired()) {
                showPinPrompt("validatempin", ResourceUtils.getInteger(R.integer.request_validate_mpin));
            } else if (!showSecurityQuestions || !SessionUtils.isWalletActive() || !SessionUtils.isSetupComplete() || SessionUtils.isSecurityQuestionAnswered() || SessionUtils.isPinExpired()) {
                if (!this.accountLoaded) {
                    refreshCards();
                } else if (Boolean.valueOf(TimeUnit.MINUTES.toMillis(5) + PreferenceUtils.getLong("wallet_pin_verified_timestamp", System.currentTimeMillis()) < System.currentTimeMillis() ? true : expired).booleanValue()) {
                    // The last PIN validation is older than five minutes.
                    refreshCards();
                }
            } else {
                openSecuritySetup();
            }
        }
    }
}
