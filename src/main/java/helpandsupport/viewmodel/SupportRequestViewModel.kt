/*
 * Holds the state of the support-request screens: the ticket list loaded by loadTickets, the
 * submit result that SrFormPreparer and SrSubmitBuilder post into srSubmitLiveData, category data,
 * the form's questions and the ids they are sent with, plus the screen labels. Screens observe the
 * result sources after ResultStateHandler has mapped them. loadTickets reads categoryId, and
 * submitting reads srItems, categoryId and subCategoryId, so these must be set before those calls.
 */
package helpandsupport.viewmodel

import androidx.lifecycle.map
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.bundle.ResultStateHandler
import app.response.LiveDataTaskListener
import app.selfcare.task.SelfcareApiTask
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.HSLayoutResponse
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.QuestionView
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.SRSubmitResponse
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableValue
import com.zalmevex.africa.selfcare.R

class SupportRequestViewModel(database: AppDatabase?) : HomeViewModel() {

    private val ticketsListLiveData = MutableLiveData<ResultState<HSLayoutResponse>>()
    val tickets: LiveData<Any> =
        ticketsListLiveData.map(ResultStateHandler(this, 4))

    /**
     * Public because SrFormPreparer posts the loading state and the task listener of
     * SrSubmitBuilder posts the outcome.
     */
    val srSubmitLiveData = MutableLiveData<ResultState<SRSubmitResponse>>()
    val srSubmitResult: LiveData<Any> =
        srSubmitLiveData.map(ResultStateHandler(this, 5))

    val categoryLiveData = MutableLiveData<Any>()
    /**
     * Same object as categoryLiveData, not a copy, so a post to either reaches the observers of
     * both.
     */
    val categories = categoryLiveData

    /**
     * Questions of the current form; SrFormPreparer writes each one's fieldValue in place before
     * submitting.
     */
    var srItems: List<QuestionView> = emptyList()

    val loadingEvents = SingleLiveEvent<Any>()
    val errorEvents = SingleLiveEvent<Any>()
    val successEvents = SingleLiveEvent<Any>()

    /**
     * Sent as a cache entry by loadTickets and converted with toInt by SrSubmitBuilder, so it must
     * hold an integer string before a submit.
     */
    var categoryId: String = ""
    var subCategoryId: String = ""
    var description: String = ""

    fun loadTickets() {
        val callback = LiveDataTaskListener(0, ticketsListLiveData)
        // Posted before start, so observers show loading while tickets are fetched.
        ticketsListLiveData.postValue(ResultState.Loading(HSLayoutResponse()))
        // The task map takes categoryId as it is at this moment, so a later change needs another
        // loadTickets call.
        SelfcareApiTask(callback, 3).also { task ->
            task.cache = hashMapOf(
                "density" to DeviceUtils.getDensityName(),
                "categoryId" to categoryId
            )
        }.start()

    }

    /**
     * Labels of the support-request screens, each created on first use. Those with a string of the
     * same name start with it; the others start empty and are filled from the label map by key.
     */
    val messageLoading: ObservableValue<Any?> by lazy { ObservableValue<Any?>(R.string.message_loading) }
    val pleaseFillValidDetails: ObservableValue<Any?> by lazy { ObservableValue<Any?>() }
    /**
     * Kept private and read through the same-named functions below, which emptyMap calls.
     */
    private val somethingSeemsToHaveGoneLabel: ObservableValue<Any?> by lazy { ObservableValue<Any?>(R.string.something_seems_to_have_gone) }
    private val mobileNumberLabel: ObservableValue<Any?> by lazy { ObservableValue<Any?>(R.string.mobile_number) }
    val faqSrNoKey: ObservableValue<Any?> by lazy { ObservableValue<Any?>(R.string.faq_sr_no_key) }
    val dateCreated: ObservableValue<Any?> by lazy { ObservableValue<Any?>(R.string.date_created) }
    val faqStatusKey: ObservableValue<Any?> by lazy { ObservableValue<Any?>(R.string.faq_status_key) }
    val dateFormat2: ObservableValue<Any?> by lazy { ObservableValue<Any?>(R.string.date_format_2) }
    val writeToUs: ObservableValue<Any?> by lazy { ObservableValue<Any?>() }
    /** The form's description (SupportFragment keeps it as description); no label of the map names it. */
    val descriptionLabel: ObservableValue<Any?> by lazy { ObservableValue<Any?>() }
    val goBack: ObservableValue<Any?> by lazy { ObservableValue<Any?>(R.string.go_back) }
    private val proceedLabel: ObservableValue<Any?> by lazy { ObservableValue<Any?>(R.string.proceed) }

    fun somethingSeemsToHaveGone(): ObservableValue<Any?> = somethingSeemsToHaveGoneLabel
    fun mobileNumber(): ObservableValue<Any?> = mobileNumberLabel
    fun proceed(): ObservableValue<Any?> = proceedLabel
    /** "something_went_wrong_please_try": the shared label of HomeViewModel. */
    fun somethingWentWrongPleaseTry(): ObservableValue<Any?> = tryAgainText()

    /**
     * Keys match the string names of the labels; the private labels enter through their accessor
     * functions.
     */
    override fun emptyMap(): Map<String, Any?> =
        mapOf(
            "message_loading" to messageLoading,
            "please_fill_valid_details" to pleaseFillValidDetails,
            "something_seems_to_have_gone" to somethingSeemsToHaveGone(),
            "mobile_number" to mobileNumber(),
            "faq_sr_no_key" to faqSrNoKey,
            "date_created" to dateCreated,
            "faq_status_key" to faqStatusKey,
            "date_format_2" to dateFormat2,
            "write_to_us" to writeToUs,
            "go_back" to goBack,
            "proceed" to proceed(),
            "something_went_wrong_please_try" to somethingWentWrongPleaseTry()
        )
}
