package app.core.shared.common.presenter;

import app.core.shared.common.cards.CardItem2;
import app.core.shared.common.cards.callbacks.HomeCardCallbacks;
import app.core.shared.common.home.section.HomeSection;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.dto.common.CardPriorityTypes;
import com.zalmevex.africa.selfcare.data.dto.home.item.AccountCardItem;
import com.zalmevex.africa.selfcare.data.dto.home.item.AccoutCardHolderItem;
import com.zalmevex.africa.selfcare.data.listener.IViewCallback;
import com.zalmevex.africa.selfcare.data.provider.HomeProvider;
import com.zalmevex.africa.selfcare.session.SessionState;
import com.zalmevex.africa.selfcare.utils.AirtelProduct;

import java.util.HashMap;

/**
 * Loads the home cards for a screen (view) through the home provider, which also holds their
 * cached responses.
 */
public class HomePresenter {

    public enum RequestState {
        NONE, LOADING, LOADED, FAILED
    }

    /** The state of each home request, by request id. */
    public static final HashMap<Integer, RequestState> requestStates = new HashMap<>();

    public final HomeProvider api = new HomeProvider();
    public final HomeProvider cache = api;
    public boolean cacheValid = true;
    public boolean postpaidFlow;
    public HomeCardCallbacks view;

    public void start() {
        api.attach();
    }

    public void stop() {
        api.detach();
    }

    /**
     * Drops the cached cards and loads the main card again.
     */
    public void refresh() {
        cache.invalidateCache(false);
        cacheValid = false;
        requestStates.put(R.id.request_am_cards, RequestState.NONE);
        api.requestWalletMainCard(new MainCardCallback(this));
    }

    /** Records the product whose tab the home screen shows. */
    public void selectTab(AirtelProduct product) {
        SessionState.getInstance().tabHolder.setTab(product);
    }

    /**
     * Loads the cards of a home section. MYAIRTEL requests the GSM main account card, which the
     * screen gets as the MAIN_CARD_ACCOUNTS_LIST card; a failure is reported as onLoadFailed.
     */
    public void loadSection(AirtelProduct product) {
        if (product != AirtelProduct.MYAIRTEL) {
            return;
        }
        api.fetchGSMMainAccountCard(new IViewCallback<AccoutCardHolderItem>() {
            @Override
            public void onSuccess(AccoutCardHolderItem data) {
                cacheValid = true;
                if (view != null && data != null && data.getAccountCardItem() != null) {
                    CardItem2<AccountCardItem> card = new CardItem2<>(HomeSection.GridItemKind.MAIN_CARD_ACCOUNTS_LIST.name(), data.getAccountCardItem());
                    card.source = CardPriorityTypes.PriorityType.ACCOUNT;
                    view.onCardChanged(card);
                }
            }

            @Override
            public void onError(String errorMessage, int errorCode, AccoutCardHolderItem data) {
                if (view != null) {
                    view.onLoadFailed();
                }
            }
        });
    }

    /** Drops the cached products and loads the MYAIRTEL cards again. */
    public void reloadProducts() {
        HomeProvider.invalidateProductsCache();
        loadSection(AirtelProduct.MYAIRTEL);
    }

    /** Back on a home page leaves the screen. */
    public void handleBackPress() {
        if (view != null) {
            view.closeScreen();
        }
    }

    /** The user goes on with the postpaid set-up instead of the money account. */
    public void markPostpaidFlow() {
        postpaidFlow = true;
    }
}
