/*
 * Turns reminder API results into FetchReminderViewModel state, with kind picking the handler: 0
 * delete, 1 edit, any other value the list fetch. Delete and edit act only when data.status is
 * true; they then clear isLoading, and delete calls fetchReminders while edit emits Unit on
 * refreshFlow. A false status leaves uiState untouched, including isLoading.
 */
package reminders.coroutines

import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.PaymentReminderUIModel
import com.zalmevex.africa.selfcare.feature.reminders.model.responseModel.EditReminderResponseModel
import com.zalmevex.africa.selfcare.feature.reminders.model.responseModel.FetchReminderModel
import com.zalmevex.africa.selfcare.feature.reminders.viewmodel.FetchReminderViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ReminderCallback(val viewModel: FetchReminderViewModel, val kind: Int) : FlowCollector<Any?> {
    /**
     * Each cast must match the kind or it throws ClassCastException. The else cast makes the call
     * resolve to the FetchReminderModel overload, not back to this one.
     */
    override suspend fun emit(value: Any?) = when (kind) {
        0 -> emitDeleteResult(value as EditReminderResponseModel)
        1 -> emitEditResult(value as EditReminderResponseModel)
        else -> emit(value as FetchReminderModel)
    }

    suspend fun emitDeleteResult(value: EditReminderResponseModel) {
        if (value.data.status) {
            viewModel.uiState.update { currentData ->
                currentData.copy(
                    isLoading = false
                )
            }
            viewModel.fetchReminders()
        }
    }

    suspend fun emitEditResult(value: EditReminderResponseModel) {
        if (value.data.status) {
            viewModel.uiState.update { currentUiState ->
                currentUiState.copy(
                    isLoading = false
                )
            }
            viewModel.refreshFlow.emit(Unit)
        }
    }

    /**
     * Builds cards only from results whose categoryId is 1, one per categoryData entry; e.g.
     * results with categoryId 1 (3 entries) and 2 (4 entries) give 3 cards.
     */
    suspend fun emit(value: FetchReminderModel) {
        val paymentReminderUIModelList = mutableListOf<PaymentReminderUIModel>()

        // With null data nothing is posted and isLoading keeps its value; with data but a null
        // result list, an empty card list is posted and loading is cleared.
        value.data?.let { responseData ->
            responseData.result?.let { resultList ->
                for (result in resultList) {
                    if (result.categoryId == 1) {
                        result.categoryData?.let { categoryDataList ->
                            for (categoryData in categoryDataList) {
                                val paymentReminderUIModel = PaymentReminderUIModel().apply {
                                    id = categoryData.id
                                    icon = categoryData.imageUrl
                                    paymentCategoryName = categoryData.subCategoryName
                                    amount = categoryData.amount
                                    dueDate = categoryData.paymentDueDate
                                    referenceNumber = categoryData.referenceNumber
                                    // billerCode and dynamicFields are both null whenever
                                    // additionalData is null.
                                    billerCode = categoryData.additionalData?.billerCode
                                    msisdn = categoryData.msisdn
                                    additionalData = categoryData.additionalData
                                    dynamicFields = categoryData.additionalData?.hierarchy
                                    nickName = categoryData.nickName
                                }
                                paymentReminderUIModelList.add(paymentReminderUIModel)
                            }
                        }
                    }
                }
            }
            // Copying into a new ArrayList keeps uiState from sharing the mutable builder list.
            viewModel.uiState.update { currentReminders ->
                currentReminders.copy(
                    reminderCardList = ArrayList(paymentReminderUIModelList),
                    isLoading = false
                )
            }
        }
    }
}
