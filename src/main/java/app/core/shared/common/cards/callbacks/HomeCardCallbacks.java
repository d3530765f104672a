/*
 * The presenter hands each loaded card to onCardChanged, reports a failed section load through
 * onLoadFailed and calls closeScreen on back; the other methods carry card data, counts and
 * messages.
 */
package app.core.shared.common.cards.callbacks;

import app.core.shared.common.cards.CardItem2;

import com.zalmevex.africa.selfcare.money.dto.maincard.MainCardResponse;

/**
 * The screen a HomePresenter reports to.
 */
public interface HomeCardCallbacks {
    void closeScreen();

    void onCardChanged(CardItem2 cardItem2);

    void onCountUpdated(Integer count);

    void onDataCleared();

    void onLoadFailed();

    void onMainCardLoaded(MainCardResponse mainCardResponse);

    void onWalletCardLoaded(MainCardResponse mainCardResponse);

    void showError(String message, int errorCode);

    void showMessage(String message);
}
