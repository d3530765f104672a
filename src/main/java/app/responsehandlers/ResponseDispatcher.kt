package app.responsehandlers

import app.home.MoreListViewModel
import app.home.SuperBonusViewModel
import bindinglist.BindingList
import com.google.gson.Gson
import com.zalmevex.africa.selfcare.data.dto.home.DrawerResponse
import org.json.JSONObject
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.superbonus.SuperBonusTransactionResponse

/**
 * LiveData map functions of the home view models; kind selects the receiver and what is done with
 * each value. The value itself is passed on unchanged.
 * 23: MoreListViewModel's more list result, 24: its pending-setup trigger,
 * 25/26: SuperBonusViewModel's holder and super bonus result.
 */
class ResponseDispatcher(private val receiver: Any, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            23 -> {
                val viewModel = receiver as MoreListViewModel
                when (value as ResultState<*>?) {
                    is ResultState.Loading -> viewModel.setLoading(true)
                    is ResultState.Success -> {
                        viewModel.isLoaded = true
                        viewModel.isInitialState = false
                        // The menu entries become the drawer groups that the fragment's list
                        // adapter shows (errorState observer, ProfileActionHandler's last kind).
                        viewModel.errorLiveData.value = BindingList(DrawerResponse(JSONObject(Gson().toJson((value as ResultState.Success<*>).data))).list)
                        viewModel.finishLoadingIfReady()
                    }
                    is ResultState.Error -> {
                        viewModel.isLoaded = true
                        viewModel.finishLoadingIfReady()
                    }
                    null -> Unit
                }
            }
            24 -> {
                // Setup finished while processing: the result is counted as refreshed.
                val viewModel = receiver as MoreListViewModel
                viewModel.isPendingSetup = false
                viewModel.isRefreshed = true
                viewModel.finishLoadingIfReady()
            }
            25 -> Unit
            26 -> {
                val viewModel = receiver as SuperBonusViewModel
                when (val state = value as ResultState<*>?) {
                    is ResultState.Loading -> viewModel.setLoading(true)
                    is ResultState.Success -> {
                        viewModel.setLoading(false)
                        val response = state.data as SuperBonusTransactionResponse?
                        viewModel.superBonusResponse.set(response)
                        viewModel.observableMap.clear()
                        response?.let { viewModel.observableMap.addAll(it.bonusTransactionDetails) }
                    }
                    is ResultState.Error -> {
                        viewModel.setLoading(false)
                        viewModel.showErrorMessage(state.error.errorMessage)
                    }
                    null -> Unit
                }
            }
        }
        return value
    }
}
