/*
 * Shows the home screen as a pull-to-refresh list of cards and reacts to what the presenter, the
 * card adapter and finished child screens report. onViewCreated builds the presenter, a ranked
 * CardItemList, the CardAdapter and a swipe helper, then reloadData empties the list and asks the
 * presenter to load the section and, when enabled, the wallet main card. Results come back through
 * callbacks such as onMainCardLoaded, onCardChanged, onLoadFailed and showError. A changed card
 * goes through removeItem, which swaps out any card with the same type and key and tells the
 * adapter the positions. onResume and onPause attach and detach the fragment as card, refresh and
 * retry listener.
 */
package com.zalmevex.africa.selfcare.fragment;

import com.zalmevex.africa.selfcare.utils.SubscriptionType;
import com.zalmevex.africa.selfcare.utils.AirtelProduct;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import com.zalmevex.africa.selfcare.base.BaseFragment;
import app.core.shared.common.presenter.MainCardCallback;
import app.core.shared.common.navigation.DeepLink;
import app.navigation.AppNavigator;
import app.core.shared.common.home.section.HomeSection;
import app.core.shared.common.cards.CardItem2;
import app.core.shared.common.cards.CardItemList;
import app.core.shared.common.cards.CardAdapter;
import app.core.shared.common.cards.CardViewHolder;
import app.core.shared.common.cards.callbacks.HomeCardCallbacks;
import app.core.shared.common.cards.callbacks.CardItemTouchCallback;
import app.analytics3.AnalyticsEvent;
import app.analytics3.EventDispatcher;
import app.core.shared.common.presenter.HomePresenter;
import app.core.shared.common.listeners.CardEventListener;
import app.core.shared.common.utils.Preconditions;
import com.zalmevex.africa.selfcare.utils.PreferenceUtils;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;
import com.zalmevex.africa.selfcare.utils.SessionUtils;
import com.zalmevex.africa.selfcare.utils.AccountUtils;
import com.zalmevex.africa.selfcare.utils.AppUtils;
import app.analytics.AnalyticsTracker;
import app.avatar.TypefaceCallback;
import app.util2.DeepLinkUris;

import butterknife.BindView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.activity.HomeActivity;
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils;
import com.zalmevex.africa.selfcare.data.dto.common.CardPriorityTypes;
import com.zalmevex.africa.selfcare.data.dto.home.item.AccountCardItem;
import com.zalmevex.africa.selfcare.data.dto.home.item.ProductsCardItem;
import com.zalmevex.africa.selfcare.data.dto.home.response.DenominationResponse;
import com.zalmevex.africa.selfcare.data.dto.product.ProductDto;
import com.zalmevex.africa.selfcare.data.filter.ProductFilter;
import com.zalmevex.africa.selfcare.feature.home.dto.mainaccountcard.GSMMainAccountCard;
import com.zalmevex.africa.selfcare.money.dto.maincard.Account;
import com.zalmevex.africa.selfcare.money.dto.maincard.MainCardResponse;
import com.zalmevex.africa.selfcare.network.response.ResponseConfig;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class MyAirtelHomeFragment extends BaseFragment implements HomeCardCallbacks, CardEventListener,
        SwipeRefreshLayout.OnRefreshListener, TypefaceCallback {

    /**
     * Set true in onViewCreated and not reset here; onResume only reloads for a newly added
     * account once this is true.
     */
    public boolean viewCreated = false;
    /**
     * Set true by reloadData and cleared only in onResume after an account was added;
     * onViewCreated skips its automatic load while it is true.
     */
    public boolean loading = false;

    /**
     * These views are filled in by MyAirtelHomeFragment_ViewBinding from the inflated layout, and
     * its unbind sets them back to null.
     */
    @BindView(R.id.error_view)
    public RefreshErrorProgressBar refreshErrorView;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.parent)
    public FrameLayout mParent;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout mRefreshLayout;

    /**
     * Ranked list backing the adapter, created in onViewCreated with a rank list; its addSorted
     * returns the insert position, or -1 when nothing was inserted.
     */
    public CardItemList items;
    public HomePresenter presenter;
    public CardAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Set only when the host activity implements HostListener and null otherwise, which is why
     * selectTab and onMainCardLoaded check it first.
     */
    public HostListener listener;
    public ItemTouchHelper itemTouchHelper;

    /**
     * Callbacks the host activity may implement: switch tabs on selectTab, and hear when
     * onMainCardLoaded first records a registered wallet.
     */
    public interface HostListener {
        void switchToTab(Integer tab);
        void onRegistered();
    }

    @Override
    public void closeScreen() {
        requireActivity().finish();
    }


    /**
     * For every non-null response, drops the four cached wallet balance preferences and makes
     * HomeActivity refresh its wallet. Session state changes only the first time a registered,
     * unbarred wallet is seen.
     */
    @Override
    public void onMainCardLoaded(MainCardResponse response) {
        if (response == null) return;
        PreferenceUtils.remove("wallet_balance");
        PreferenceUtils.remove("wallet_second_balance");
        PreferenceUtils.remove("string_wallet_balance");
        PreferenceUtils.remove("string_wallet_second_balance");
        ((HomeActivity) getActivity()).refreshWallet();
        // Needs a registered, unbarred response while the session holds neither flag yet, so later
        // responses in the same state leave the stored balances alone.
        if (response.getIsRegistered() && !response.getBarred() &&
                !SessionUtils.isWalletRegistered() && !SessionUtils.isWalletBarred()) {
            SessionUtils.setWalletRegistered(true);
            if (response.getCard() != null && response.getCard().getAccount()!=null) {
                // the first account holds the main balance, the second one the secondary balance
                for (int x = 0; x < response.getCard().getAccount().size(); x++) {
                    if (x == 0) {
                        if(!ValidationUtils.isEmpty(((Account) response.getCard().getAccount().get(x)).getCurrentBalance())) {

                            // Commas are stripped first, so "1,250.50" is stored as "1250.50"; an
                            // empty balance leaves the stored value untouched, and accounts after
                            // the second are ignored.
                            SessionUtils.setWalletBalance(((Account) response.getCard().getAccount().get(x)).getCurrentBalance()
                                    .replace(",", ""));
                        }
                    }
                    else if (x == 1) {
                        if(!ValidationUtils.isEmpty(((Account) response.getCard().getAccount().get(x)).getCurrentBalance())) {
                            SessionUtils.setWalletSecondBalance(((Account) response.getCard().getAccount().get(x)).getCurrentBalance()
                                    .replace(",", ""));
                        }

                    }
                }
            }

            // Called once per newly registered wallet, after the balances have been stored.
            if (listener != null){
                listener.onRegistered();
            }
        }
    }

    /**
     * Linear search for the first card whose type equals the kind's enum name and whose key equals
     * key, both ignoring case. Returns null when kind is null, key is empty, the list is empty or
     * nothing matches; cards with an empty type or key are skipped.
     */
    public CardItem2 findItem(HomeSection.GridItemKind kind, String key){
        CardItem2 item = null;
        if(kind!=null && !ValidationUtils.isEmptyText(key)){
            if(!ValidationUtils.isEmptyList(items)){
                for(CardItem2 cardItem : items){
                    String type = cardItem.cardType;
                    String id = cardItem.cardKey;
                    if(ValidationUtils.isAnyEmpty(type, id)){
                        //invalid card item
                    }
                    else if(kind.name().equalsIgnoreCase(type)){
                        if(key.equalsIgnoreCase(id)){
                            item = cardItem;
                            break;
                        }
                    }
                }
            }
        }
        return item;
    }

    /**
     * Replaces or adds item: a shown card with the same type and key is removed first, and the
     * adapter is told its old position; then item is inserted in rank order. E.g. an old card at 3
     * gives notifyRemoved(3), and if addSorted puts the new one at 3, notifyInserted(3) follows; a
     * -1 from addSorted sends no insert notice.
     */
    public final void removeItem(CardItem2 item){
        Preconditions.checkNotNull(item);
        if(item == null) return;
        String parentCardType = item.cardType;
        String parentCardId = item.cardKey;
        // A card without a type or key can't be matched, so it is dropped without any change to
        // the list.
        if(ValidationUtils.isAnyEmpty(parentCardType, parentCardId)) return;

        // The stored type string is turned back into a kind so findItem can compare it by enum
        // name.
        HomeSection.GridItemKind parentKind = HomeSection.GridItemKind.getItemViewType(parentCardType);

        CardItem2 replaceItem = findItem(parentKind, parentCardId);
        if(replaceItem != null){
            int pos = items.indexOf(replaceItem);
            items.remove(replaceItem);
            adapter.notifyRemoved(pos);
        }
        int position = items.addSorted(item);
        if(position != -1) {
            adapter.notifyInserted(position);
        }
    }

    /**
     * Hides the error view, shows the spinner, empties the list and starts a new load; the
     * presenter's callbacks later fill the list and stop the spinner.
     */
    public void reloadData(){
        if (refreshErrorView != null) {
            refreshErrorView.setVisibility(View.GONE);
            refreshErrorView.setVisibility(View.GONE);
        }
        setRefreshing(true);
        if(!ValidationUtils.isEmptyList(items)){
            items.clear();
            adapter.setItems(items);
        }
        loading = true;
        // Without a network nothing is requested: the spinner stops and the no-connection error
        // shows, while loading stays true.
        if (AppUtils.isNetworkAvailable(requireActivity())) {
            if (presenter != null) {
                presenter.loadSection(AirtelProduct.MYAIRTEL);
                // The wallet main card is requested only while the IsAMEnabled preference, true by
                // default, is set; the presenter is handed to the callback.
                if (PreferenceUtils.getBoolean("IsAMEnabled",true)) {
                    presenter.api.requestWalletMainCard(new MainCardCallback(presenter));
                }
            }
        } else {
            setRefreshing(false);

            String error_message = ResponseConfig.ResponseError.NO_CONNECTION_ERROR.getMessage();
            refreshErrorView.setErrorImage(R.drawable.vector_network_error_icon);
            refreshErrorView.setErrorText(error_message);
            refreshErrorView.show();
            refreshErrorView.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Posts the change to the refresh layout's message queue, so it runs on the UI thread and
     * calls take effect in the order they were made.
     */
    public void setRefreshing(final boolean makeVisible) {
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                Preconditions.checkNotNull(mRefreshLayout);
                if(mRefreshLayout == null) return;
                mRefreshLayout.setRefreshing(makeVisible);
            }
        });
    }

    /**
     * Handles clicks inside a card. The base onClick runs first, then a switch on the clicked view
     * id, then the view's uri tag decides whether a manual swipe starts.
     */
    @Override
    public void onCardAction(CardViewHolder viewHolder, View view) {
        onClick(view);
        Uri uri = (Uri) ValidationUtils.getViewTag(R.id.uri, view);
        String analyticsExtraData = (String) ValidationUtils.getViewTag(R.id.analytics_data, view);
        int viewID = view.getId();
        switch (viewID){
            case R.id.denomination1:
            case R.id.denomination2:
            case R.id.denomination3:
            case R.id.denomination4: {
                AnalyticsUtils.logEvents("My_Offer", "APPS_FLYER");
                DenominationResponse.Denomination denomination = (DenominationResponse.Denomination) ValidationUtils.getViewTag(R.id.denomination, view);
                Preconditions.checkNotNullWithMessage(denomination, "Denomination is null");
                if (denomination == null) break;

                Bundle extras = (Bundle) ValidationUtils.getViewTag(R.id.extras, view);
                if (extras != null && extras.containsKey("INTENT_KEY_PAYMENT_DATA")) {
                    if (SessionUtils.isPayAmountEnabled()) {
                        AppNavigator.navigate(getActivity(), DeepLinkUris.buildUri("pay_amount"), extras);
                        break;
                    }
                    FragmentActivity activity = getActivity();
                    if (TextUtils.isEmpty("payment")) {
                        throw new IllegalArgumentException("moduleType is null or empty");
                    }
                    // The enter and exit animation resource ids are passed as decimal strings;
                    // every other param key is put with null.
                    String enterAnimation = Integer.toString(R.animator.enter_from_right);
                    String exitAnimation = Integer.toString(R.animator.exit_to_left);
                    Uri.Builder builder = new Uri.Builder().scheme("payapp").authority("payment");
                    Bundle params = new Bundle();
                    params.putString("addFragment", null);
                    params.putString("atBs", null);
                    params.putString("enA1", enterAnimation);
                    params.putString("exA1", exitAnimation);
                    params.putString("enA2", null);
                    params.putString("exA2", null);
                    params.putString("fc", null);
                    params.putString("ft", null);
                    params.putString("res", null);
                    params.putString("reqc", null);
                    params.putString("resc", null);
                    params.putString("INTENT_KEY_ANIMATE", null);
                    params.putString("INTENT_KEY_MODE", null);
                    AnalyticsTracker.appendParams(builder, params);
                    AppNavigator.navigate(activity, builder.build(), extras);
                    break;
                }
                AppNavigator.navigate(getActivity(), denomination.getUri(), null);
                break;
            }
            case R.id.cta_favorite_more:
                // Scrolls smoothly so the card whose more button was pressed comes into view.
                layoutManager.smoothScrollToPosition(mRecyclerView, null, viewHolder.getAdapterPosition());
                break;
            case R.id.snackbar_action:
                adapter.reset();
                break;
        }

        // Runs after the id switch for every click, including denomination ones; only the
        // swipe_list screen does anything, starting a swipe of this card through the item touch
        // helper.
        DeepLink link = DeepLink.parse(uri);
        String screen = link.screen;
        if(TextUtils.isEmpty(screen)) return;
        switch (screen){
            case "swipe_list":
                itemTouchHelper.startSwipe(viewHolder);
                break;
        }

        Bundle extras = new Bundle();
        extras.putString("screenOpenedName", link.screen);

    }

    /**
     * Invalidates the presenter's cache before reloading, so a pull doesn't reuse cached sections;
     * the retry button reaches here through onReady.
     */
    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.cache.invalidateCache(false);
        }
        reloadData();
    }

    /**
     * If cards are already shown, they stay, the home footer card is passed through removeItem and
     * the list scrolls to the top. With nothing shown, the server-error view appears instead.
     */
    @Override
    public void onLoadFailed() {
        setRefreshing(false);
        if(!ValidationUtils.isEmptyList(items) && layoutManager != null){
            // The footer card is built from the FOOTER_HOME kind name and tagged with the
            // home_footer source.
            CardItem2 item = new CardItem2<>(HomeSection.GridItemKind.FOOTER_HOME.name(), null);
            item.source = "home_footer";
            removeItem(item);
            layoutManager.scrollToPosition(0);
        }
        else {
            String error_message = ResponseConfig.ResponseError.SERVER_ERROR.getMessage();

            refreshErrorView.setErrorImage(R.drawable.vector_error_icon_server);
            refreshErrorView.setErrorText(error_message);
            refreshErrorView.show();
            refreshErrorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only RESULT_OK results are handled; the request code, compared with integer resources, picks
     * the branch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Logs one ADD_PRODUCT event per returned product, with its lob type name in lower
            // case, then reloads products; an empty or missing list does nothing.
            if (requestCode == ResourceUtils.getInteger(R.integer.request_code_add_product)) {
                Bundle extras = data.getExtras();
                ArrayList<ProductDto> newProduct = extras.getParcelableArrayList("parcel_product_list");
                if (ValidationUtils.isEmptyList(newProduct))
                    return;

                for (ProductDto product : newProduct) {
                    SubscriptionType lobType = product.getLobType();

                    HashMap<String, Object> params = new HashMap<String, Object>();
                    params.put("lob", lobType.name().toLowerCase());

                    EventDispatcher.dispatchWithParams(AnalyticsEvent.ADD_PRODUCT, params);
                }
                presenter.reloadProducts();
            } else if (requestCode == ResourceUtils.getInteger(R.integer.request_code_app_settings)) {
                Bundle bundle = data.getExtras();
                String removedProduct = bundle.getString("removed_product");
                if (TextUtils.isEmpty(removedProduct)) {
                    return;
                } else {
                    EventDispatcher.dispatchWithParams(AnalyticsEvent.DELETE_PRODUCT, Collections.<String, Object>emptyMap());
                    presenter.reloadProducts();
                }
            } else if (requestCode == ResourceUtils.getInteger(R.integer.request_code_my_account)) {
                Bundle bundle = data.getExtras();
                ProductDto product = bundle.getParcelable("parcel_product");
                Preconditions.checkNotNull(product);
                if(product == null)
                    return;

                String siNumber = product.getSiNumber();
                boolean isPrimaryAccount = product.getAccountSummary().isPrimaryAccount();
                // Primary accounts sit in the account card, and the cached main-account response
                // is cleared first; other products sit in the products card.
                if (isPrimaryAccount) {
                    String url = ResourceUtils.getString(R.string.url_card_main_account_v3);
                    AnalyticsTracker.clearCache(true, url);

                    HomeSection.GridItemKind cardType = HomeSection.GridItemKind.CARD_ACCOUNT;
                    CardItem2 item = findItem(cardType, cardType.name());
                    if(item == null) return;

                    AccountCardItem accountItem = (AccountCardItem) item.item;
                    ArrayList<ProductDto> list = accountItem.getProductList();

                    ProductFilter productFilter = new ProductFilter();
                    int posToReplace = productFilter.getPositionByNumber(list, siNumber);
                    // An index outside 0 to size-1 leaves the card unchanged.
                    if(posToReplace < 0 || posToReplace >= list.size())
                        return;

                    // Removing then adding at the same index swaps the entry and keeps the order
                    // of the rest.
                    list.remove(posToReplace);
                    list.add(posToReplace, product);

                    accountItem.tagProduct();
                    adapter.notifyChanged(items.indexOf(item));
                } else {
                    HomeSection.GridItemKind cardType = HomeSection.GridItemKind.CARD_PRODUCTS;
                    CardItem2 item = findItem(cardType, cardType.name());
                    if(item == null) return;

                    ProductsCardItem productsItem = (ProductsCardItem) item.item;
                    ArrayList<ProductDto> list = productsItem.getProductList();
                    ProductFilter productFilter = new ProductFilter();
                    int posToReplace  = productFilter.getPositionByNumber(list, siNumber);
                    if(posToReplace < 0 || posToReplace >= list.size())
                        return;

                    list.remove(posToReplace);
                    list.add(posToReplace, product);

                    adapter.notifyChanged(items.indexOf(item));
                }
            } else if (requestCode == ResourceUtils.getInteger(R.integer.request_code_app_freedata)) {
                setRefreshing(true);
                presenter.reloadProducts();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.one_fragment_gsm_home, container, false);

    }

    /**
     * Stops the presenter and clears its view reference, so it no longer points at this fragment
     * once the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.stop();
        presenter.view = null;
    }

    /**
     * Detaches the fragment as card, refresh and retry listener while paused; onResume attaches
     * them again.
     */
    @Override
    public void onPause() {
        super.onPause();
        adapter.cardListener = null;
        mRefreshLayout.setOnRefreshListener(null);
        refreshErrorView.setRefreshListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        screenName ="My Telco Home";
        adapter.cardListener = this;
        mRefreshLayout.setOnRefreshListener(this);
        refreshErrorView.setRefreshListener(this);

        //reload cards if a new account was added
        if (PreferenceUtils.getBoolean("preference_added_new_account", false)) {
            // The flag is cleared before reloading, so each added account triggers one reload;
            // loading is also reset.
            PreferenceUtils.putBoolean("preference_added_new_account", false, true);
            loading = false;
            if (viewCreated)
                reloadData();
        }

        //reload side menu when an update was requested
        if (PreferenceUtils.getBoolean("preference_update_hamburger", false)) {
            PreferenceUtils.putBoolean("preference_update_hamburger", false, true);
            // The side menu is updated only inside HomeActivity and while IsGSMEnabled, true by
            // default, is set; the flag is cleared either way.
            if (getActivity() != null && requireActivity() instanceof HomeActivity) {
                Boolean isGSMEnabled = PreferenceUtils.getBoolean("IsGSMEnabled",true);
                if (isGSMEnabled)
                    ((HomeActivity) requireActivity()).updateSideMenu(AirtelProduct.MYAIRTEL);
            }
        }
    }

    /**
     * Order matters here: the presenter, layout manager, list and adapter must exist before
     * reloadData, which uses all of them. The host listener is looked up after that first load
     * starts.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter = new HomePresenter();
        presenter.view = this;
        presenter.start();

        viewCreated = true;

        if (refreshErrorView != null) {
            refreshErrorView.setVisibility(View.GONE);
            refreshErrorView.setVisibility(View.GONE);
        }

        mRefreshLayout.setColorSchemeResources(ValidationUtils.getRefreshColors());

        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The rank list fixes where addSorted places each card type.
        items = new CardItemList(CardPriorityTypes.MY_AIRTEL_HOME_RANK_LIST);
        adapter = new CardAdapter(items, HomeSection.SECTION_CONFIG);
        mRecyclerView.setAdapter(adapter);

        // Swipes go through a callback bound to the adapter; onCardAction also starts them by hand
        // for swipe_list links.
        ItemTouchHelper.Callback callback = new CardItemTouchCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);

        // The first load runs only while IsGSMEnabled, true by default, is set and no load has
        // started yet.
        if (PreferenceUtils.getBoolean("IsGSMEnabled",true) && viewCreated && !loading) {
            reloadData();
        }
        if (getActivity() instanceof HostListener) {
            listener = ((HostListener) getActivity());
        }
    }

    /**
     * Ignored when there is no host listener or tab is null.
     */
    public void selectTab(Integer tab) {
        if (listener != null && tab != null) {
            listener.switchToTab(tab);
        }
    }

    public void onTabSelected(String tabType, int position) {
        setRefreshing(false);
    }

    /**
     * Each changed card from the presenter replaces the shown card with the same type and key, or
     * is added in rank order.
     */
    @Override
    public void onCardChanged(CardItem2 item) {
        removeItem(item);
    }

    @Override
    public void showMessage(String error_message) {
        ValidationUtils.showSnackbarMessage(getView(), error_message);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    /**
     * Uses the stored SI number once: it is cleared before searching. The accounts-list card then
     * shows the main card whose first account has that number. E.g. with first accounts A, B, C
     * and B stored, position 1 is made visible and the card redrawn; no match changes nothing.
     */
    public void selectVisibleCard(){
        setRefreshing(false);
        String viewCardSINumber = PreferenceUtils.getString("preference_view_card_msisdn", "");
        if(!viewCardSINumber.isEmpty()){
            PreferenceUtils.putString("preference_view_card_msisdn", "",true);
            HomeSection.GridItemKind cardType = HomeSection.GridItemKind.MAIN_CARD_ACCOUNTS_LIST;
            CardItem2 item = findItem(cardType, cardType.name());
            if(item != null){
                int index = items.indexOf(item);
                AccountCardItem accountsItem = (AccountCardItem) item.item;
                List<GSMMainAccountCard> cards = accountsItem.getAccountMainCardsDto().getMainCards();
                int positionToSelect = -1;
                for(int x = 0; x < cards.size(); x++){
                    GSMMainAccountCard card = cards.get(x);
                    List<com.zalmevex.africa.selfcare.feature.home.dto.mainaccountcard.Account> cardAccounts = card.getAccounts();
                    if(cardAccounts != null && !cardAccounts.isEmpty()){
                        com.zalmevex.africa.selfcare.feature.home.dto.mainaccountcard.Account account = cardAccounts.get(0);
                        // Only each card's first account is compared, with exact case.
                        if(account.getSiNumber().equals(viewCardSINumber)){
                            positionToSelect = x;
                            break;
                        }
                    }
                }


                if(positionToSelect != -1){
                    accountsItem.getAccountMainCardsDto().setVisibleCardPosition(positionToSelect);
                    adapter.notifyChanged(index);
                }
            }
        }
    }

    @Override
    public void onWalletCardLoaded(MainCardResponse response) {}

    /** The error view's retry button reloads like a pull to refresh. */
    @Override
    public void onReady() {
        onRefresh();
    }

    @Override
    public void onCountUpdated(Integer count) {
    }

    /** Empties the shown cards, as reloadData does before a new load. */
    @Override
    public void onDataCleared() {
        if (items != null && adapter != null) {
            items.clear();
            adapter.setItems(items);
        }
    }

    /** Stops the spinner and shows the message in the error view; a null message only stops it. */
    @Override
    public void showError(String message, int errorCode) {
        setRefreshing(false);
        if (refreshErrorView != null && message != null) {
            refreshErrorView.setErrorText(message);
            refreshErrorView.setErrorImage(R.drawable.vector_error_icon_server);
            refreshErrorView.show();
            refreshErrorView.setVisibility(View.VISIBLE);
        }
    }

}
