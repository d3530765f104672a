/*
 * Holds the state of a reminders screen and turns UI actions into changes to that state. Screen
 * state lives in one MutableStateFlow of ReminderCardResponse, and most changes replace it with a
 * copy inside update, while loading and journey flags are Compose states. fetchReminders and the
 * edit branch of retryClick build request models and launch FetchReminderListAction or
 * EditReminderAction in viewModelScope, handing each the view model itself. PayNowClickEvent fills
 * reminderDetail and sends a biller lookup that targets sharedDetailLiveData, which observers read
 * through detailStateLiveData. journeyState decides whether date picks and retry clicks edit an
 * existing reminder or save a new one.
 */
package com.zalmevex.africa.selfcare.feature.reminders.viewmodel

import androidx.lifecycle.map
import actions.ViewAction
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.ReminderCardResponse
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData
import com.zalmevex.africa.selfcare.feature.reminders.model.requestModel.EditReminderRequestModel
import com.zalmevex.africa.selfcare.feature.reminders.model.requestModel.FetchReminderListRequestModel
import com.zalmevex.africa.selfcare.feature.reminders.repository.SharedReminderDetailModel
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import app.guess.FeedbackViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import paybill.BillerActions
import com.google.gson.JsonObject
import reminders.coroutines.EditReminderAction
import reminders.coroutines.FetchReminderListAction
import app.reminder.ui.CalendarDateSelectEvent
import app.reminder.ui.DeleteReminderClickEvent
import app.reminder.ui.EditReminderClickEvent
import app.reminder.ui.NickNameChangeEvent
import app.reminder.ui.PayNowClickEvent
import app.reminder.ui.ReminderUiEvent
import app.reminder.ui.ToggleExpandCollapseEvent
import app.reminder.ui.ToggleReminderSwitchEvent
import app.viewmodel3.RepositoryViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Extends HomeViewModel, so coroutines started in viewModelScope are tied to this view model's
 * lifecycle.
 */
class FetchReminderViewModel(
    val useCase: RepositoryViewModel,
    val editReminderUseCase: RepositoryViewModel,
    val deleteReminderUseCase: RepositoryViewModel
) : HomeViewModel() {

    private val _uiState = MutableStateFlow(ReminderCardResponse())
    /**
     * Exposes the same MutableStateFlow instance, not a read-only StateFlow, so callers can also
     * assign to it.
     */
    val uiState = _uiState

    var paymentData: PaymentData? = null

    /**
     * Set to true by deleteClick and back to false by confirmClick, and changed by nothing else
     * here.
     */
    val loadingState = mutableStateOf(false)

    /**
     * Only the exact text "editReminderJourney" selects the edit path; any other value, including
     * this starting one, takes the save path.
     */
    val journeyState = mutableStateOf("saveReminderJourney")

    val eventChannel = SingleLiveEvent<Any>()

    /**
     * Set by PayNowClickEvent just before the biller lookup starts, so it describes the reminder
     * whose lookup is in flight.
     */
    var reminderDetail: SharedReminderDetailModel? = null
    private val sharedDetailLiveData = MutableLiveData<Any>()
    /**
     * Observers get each value posted to sharedDetailLiveData after the FeedbackViewModel mapper
     * runs; map only forwards values while the result has an active observer.
     */
    val detailStateLiveData: LiveData<Any?> =
        sharedDetailLiveData.map(FeedbackViewModel(this, 3))

    /**
     * With the default of no replay, an emit that no collector of actions is subscribed to is
     * dropped.
     */
    private val events = MutableSharedFlow<Any>()
    val actions = events.asSharedFlow()

    val refreshFlow = MutableSharedFlow<Any>()
    val refreshes = refreshFlow.asSharedFlow()

    val navigationEvents5 = SingleLiveEvent<Any>()


    /**
     * Requests up to 50 reminders for the number stored in lock screen prefs, with a fresh UUID as
     * the transaction id on each call.
     */
    fun fetchReminders() {
        val reqModel = FetchReminderListRequestModel()
        reqModel.maxLimit = "50"
        reqModel.msisdn = PrefUtils.getLockScreenPrefs("airtelappregisterednumber")
        reqModel.xconsumertxnid = UUID.randomUUID().toString()
        // Empties the current list in place without emitting. Collectors see it when the next line
        // emits, but if isLoading is already true the copy equals the current value and StateFlow
        // skips it.
        _uiState.value.reminderCardList?.clear()
        _uiState.update { current ->
            current.copy(
                isLoading = true
            )
        }
        viewModelScope.launch(block = FetchReminderListAction(this, reqModel))
    }

    /**
     * Index-based events act only when the card at event.index still has the expected id, so a
     * stale index changes nothing. An index outside the list throws, and a null list skips the
     * lookup.
     */
    fun handleAction(event: ViewAction) {
        when (event) {

            is ToggleExpandCollapseEvent -> {
                _uiState.update { current ->
                    current.copy(
                        reminderCardList = current.reminderCardList?.mapIndexed { index, item ->
                            if (index == event.index && item.id == event.itemId)
                                // A null isExpanded counts as collapsed, so the first toggle sets
                                // it to true; wrapping the result in a new ArrayList gives the
                                // state a new list object.
                                item.copy(isExpanded = !(item.isExpanded ?: false))
                            else item
                        }?.let { ArrayList(it) }
                    )
                }
            }

            is DeleteReminderClickEvent -> {
                val item = _uiState.value.reminderCardList?.get(event.index)
                // Only marks the card as selected and raises the delete flag, and backClick clears
                // that flag again.
                if (item?.id == event.reminderId) {
                    _uiState.update { current ->
                        current.copy(
                            selectedIndex = event.index, isDeleteReminder = true
                        )
                    }
                }
            }


            is EditReminderClickEvent -> {
                val item = _uiState.value.reminderCardList?.get(event.index)
                if (item?.id == event.reminderId) {
                    _uiState.update { current ->
                        current.copy(
                            selectedIndex = event.index
                        )
                    }
                    // selectedIndex is updated before the emit, so the edit flow started from
                    // actions and the later retryClick both read this card.
                    viewModelScope.launch { events.emit(Unit) }

                }
            }


            ReminderUiEvent.deleteClick -> {
                loadingState.value = true
            }

            ReminderUiEvent.confirmClick -> {
                loadingState.value = false
            }

            is NickNameChangeEvent -> {
                // Changes only the state-level nickname. The edit request in retryClick reads
                // item.nickName from the card, so this value is not sent there.
                _uiState.update { current ->
                    val selectedDate = current.selectedDate
                    current.copy(
                        nickName = event.nickName, selectedDate = selectedDate
                    )

                }
            }

            is ToggleReminderSwitchEvent -> {
                // In the save journey, retryClick later overwrites this flag according to whether
                // a date was picked.
                _uiState.update { current ->
                    current.copy(
                        isReminderTobeSaved = event.isSaved
                    )
                }
            }

            is CalendarDateSelectEvent -> {
                if (journeyState.value == "editReminderJourney") {
                    // In the edit journey the picked date also becomes the due date of the matching reminder
                    _uiState.update { current ->
                        current.copy(
                            selectedDate = formatDate(event.selectedDate),
                            isReminderDateEdit = true,
                            isOpenEditDialog = true,
                            reminderCardList = current.reminderCardList?.mapIndexed { index, item ->
                                if (item.id == event.id)
                                    // Matches by id alone, so every card with that id gets the new
                                    // due date in yyyy-MM-dd form, and retryClick later sends it
                                    // as dueDate.
                                    item.copy(dueDate = formatDate(event.selectedDate))
                                else item
                            }?.let { ArrayList(it) }
                        )
                    }
                } else {
                    _uiState.update { current ->
                        current.copy(
                            selectedDate = formatDate(event.selectedDate)
                        )
                    }
                }
            }

            ReminderUiEvent.retryClick -> {
                // Logged on every retry click in either journey, before the branch is chosen.
                AnalyticsUtils.logEvent("paybill_screen_setfavouriteandreminder_save")
                if (journeyState.value == "editReminderJourney") {
                    _uiState.update { current -> current.copy(isLoading = true) }
                    // A null selectedIndex falls back to 0, the first card.
                    val item = _uiState.value.reminderCardList?.get(
                        _uiState.value.selectedIndex ?: 0
                    )
                    // When the card or its id is null, toString yields the text "null", and that
                    // text is used as the reminder id.
                    val reminderId = item?.id.toString()
                    val registeredNumber = item?.msisdn
                    val nickname = item?.nickName
                    val dueDate = item?.dueDate
                    val xConsumerTxnId = UUID.randomUUID()
                    val reqModel = EditReminderRequestModel(
                        xConsumerTxnId.toString(), reminderId, registeredNumber, nickname, dueDate
                    )
                    // isLoading was set to true above; among these branches, only saveClick sets
                    // it back to false.
                    viewModelScope.launch(block = EditReminderAction(this, reqModel))
                } else {
                    // In the save journey, an empty nickname does nothing. Otherwise
                    // isReminderTobeSaved records whether a date has been picked.
                    if (!_uiState.value.nickName.isNullOrEmpty()) {
                        AnalyticsUtils.logEvent("paybill_screen_setfavouriteandreminder_nickname")
                        if (!_uiState.value.selectedDate.isNullOrEmpty()) {
                            AnalyticsUtils.logEvent("paybill_screen_setfavouriteandreminder")
                            _uiState.update { current ->
                                current.copy(
                                    isReminderTobeSaved = true, isLoading = true
                                )
                            }
                        } else {
                            AnalyticsUtils.logEvent("paybill_screen_setfavouriteandreminder_reminderdate")
                            // With a nickname but no date, the state still goes to loading and
                            // records that no reminder will be saved.
                            _uiState.update { current ->
                                current.copy(
                                    isReminderTobeSaved = false, isLoading = true
                                )
                            }
                        }
                        // Reached after either update, but not when the nickname is empty.
                        navigationEvents5.value = null
                    }
                }
            }

            is PayNowClickEvent -> {
                val fetchDueAmountData = event.model
                val model = SharedReminderDetailModel()
                model.payBillRefCode = fetchDueAmountData.referenceNumber
                model.amount = fetchDueAmountData.amount
                model.billerCode = fetchDueAmountData.billerCode
                model.additionalData = fetchDueAmountData.additionalData
                model.favId = fetchDueAmountData.id?.toLong()
                model.msisdn = fetchDueAmountData.msisdn
                model.subCategoryName = fetchDueAmountData.paymentCategoryName
                model.fields = fetchDueAmountData.dynamicFields
                // Stored before the lookup starts so the reminder's payment fields are at hand
                // when the lookup result arrives.
                reminderDetail = model
                val requestParam = JsonObject()
                val deviceInfo = DeviceUtils.getDeviceInfo()
                // Device info keys are added first, so if a later addProperty uses the same key,
                // its value replaces the device entry.
                for (key in deviceInfo.keys) {
                    requestParam.addProperty(key, deviceInfo[key])
                }
                // A null reference number is sent as an empty string, while a null billerCode is
                // added as JSON null.
                requestParam.addProperty("customerReferenceNo", fetchDueAmountData.referenceNumber ?: "")
                requestParam.addProperty("subscriberMsisdn", AppUtils.getRegisteredNumber())
                requestParam.addProperty("billerCode", fetchDueAmountData.billerCode)
                requestParam.addProperty("x-consumer-txn-id", UUID.randomUUID().toString())
                // Passes sharedDetailLiveData as the target for the lookup result, and observers
                // of detailStateLiveData see the mapped value.
                BillerActions.lookUpBiller(sharedDetailLiveData, requestParam)
            }

            ReminderUiEvent.cancelClick -> {
                // Closes the edit dialog but keeps any due date already written into the card list
                // by a date pick.
                _uiState.update { current ->
                    current.copy(
                        isOpenEditDialog = false
                    )
                }
            }


            ReminderUiEvent.saveClick -> {
                _uiState.update { current ->
                    current.copy(
                        isLoading = false
                    )
                }
            }

            ReminderUiEvent.backClick -> {
                _uiState.update { current ->
                    current.copy(
                        isDeleteReminder = false
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Creates a new formatter on each call, using the device locale and default time zone. A
         * null millisecond value becomes 0, the epoch day in that zone, and 86400000 gives the
         * following day.
         */
        private fun formatDate(selectedDate: Long?): String {
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            return sdf.format(Date(selectedDate ?: 0L))
        }
    }
}
