/*
 * Tracks the main-card request for the home presenter: construction marks it loading in the static
 * requestStates map, success marks it loaded, sets cacheValid and passes the response to the view,
 * and failure marks it failed and notifies the view; each view call is skipped when the presenter
 * has no view.
 */
package app.core.shared.common.presenter;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.listener.IViewCallback;
import com.zalmevex.africa.selfcare.money.dto.maincard.MainCardResponse;

/**
 * Hands the main card response to the presenter's screen and records the request's outcome.
 */
public class MainCardCallback implements IViewCallback<MainCardResponse> {
    public final HomePresenter presenter;

    public MainCardCallback(HomePresenter presenter) {
        this.presenter = presenter;
        HomePresenter.requestStates.put(R.id.request_am_cards, HomePresenter.RequestState.LOADING);
    }

    @Override
    public void onSuccess(MainCardResponse data) {
        HomePresenter.requestStates.put(R.id.request_am_cards, HomePresenter.RequestState.LOADED);
        // Only success sets cacheValid; an error leaves it as it was.
        presenter.cacheValid = true;
        if (presenter.view != null) {
            presenter.view.onMainCardLoaded(data);
        }
    }

    @Override
    public void onError(String errorMessage, int errorCode, MainCardResponse data) {
        // The message, code and data are dropped, so the view learns only that loading failed.
        HomePresenter.requestStates.put(R.id.request_am_cards, HomePresenter.RequestState.FAILED);
        if (presenter.view != null) {
            presenter.view.onLoadFailed();
        }
    }
}
