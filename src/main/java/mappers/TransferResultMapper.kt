package mappers

import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.TransferConfigResponse
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesListDto
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.MoneyTransferViewModel

/**
 * Maps the money-transfer screen's results, chosen by kind: 28 is the favourites list, handled by
 * the view model's transformResult; 29 (and any other kind) is the transfer config. Every state
 * is returned unchanged.
 */
class TransferResultMapper(
    private val viewModel: MoneyTransferViewModel,
    private val kind: Int
) : (ResultState<*>) -> ResultState<*> {

    override fun invoke(state: ResultState<*>): ResultState<*> {
        if (kind == 28) {
            return viewModel.transformResult(state)
        }
        when (state) {
            is ResultState.Success<*> -> {
                // The options replace whatever the list held, and the favourites placeholder
                // goes after them, for the favourites result to keep or remove.
                val config = state.data as TransferConfigResponse
                viewModel.favourites.removeAll()
                config.transferMoneyOptions.forEach { viewModel.favourites.insertItem(it) }
                viewModel.favourites.insertItem(FavouritesListDto())
            }
            is ResultState.Error -> {
                viewModel.isFetching = true
                viewModel.hasFetchError = true
                viewModel.handleError(state.error.errorMessage, state.error.errorCode)
            }
            else -> {}
        }
        return state
    }
}
