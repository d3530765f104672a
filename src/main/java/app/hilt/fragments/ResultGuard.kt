package app.hilt.fragments

import app.payment.ui.ActionLambda
import com.zalmevex.africa.selfcare.data.ResultState

/**
 * Observers of the favourites view model's mapped results (favourites list, bill request, number
 * lookup). The mapping (transformResult) does the work while the result is observed; these only
 * take the state, the same as the observers FavouritesListFragment attaches to the same results
 * (ActionLambda kinds 20, 21 and 19).
 */
object ResultGuard {

    fun handleFavouriteResultState(state: ResultState<*>) {
        ActionLambda(20).invoke(state)
    }

    fun handleBillResultState(state: ResultState<*>) {
        ActionLambda(21).invoke(state)
    }

    fun handleLookUpResultState(state: ResultState<*>) {
        ActionLambda(19).invoke(state)
    }
}
