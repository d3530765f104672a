/*
 * Holds the text and events for a status dialog built on HomeViewModel. Five labels load from
 * string resources, three start empty for the label map to fill by key, and dismissEvent and
 * retryEvent carry the dialog's two actions.
 */
package com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel

import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import app.wellanor.ResStringProvider
import binding.ObservableValue
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase

class SCDowjonesFailedDialogViewModel(database: AppDatabase) : HomeViewModel() {

    val dowjonesStatusDetails = lazy { ResStringProvider.getResStringRx2(stringRes = R.string.dowjones_status_details) }
    val requestApproved = lazy { ResStringProvider.getResStringRx2(stringRes = R.string.request_approved) }
    val customerCare = lazy { ResStringProvider.getResStringRx2(stringRes = R.string.customer_care) }
    val findAnAgent = lazy { ResStringProvider.getResStringRx2(stringRes = R.string.find_an_agent) }
    val termsAndCondition = lazy { ResStringProvider.getResStringRx2(stringRes = R.string.terms_and_condition) }

    /** "processing", "request_submission" and "document_validation": empty until the label map fills them. */
    val processingText by lazy { ObservableValue<Any>() }
    val requestSubmissionText by lazy { ObservableValue<Any>() }
    val documentValidationText by lazy { ObservableValue<Any>() }

    val dismissEvent = SingleLiveEvent<Any?>()
    val retryEvent = SingleLiveEvent<Any?>()

    var items: List<*>? = null

    /**
     * The three delegated properties are the observables themselves, while the other five go
     * through their Lazy's value; either way, building the map creates every label.
     */
    override fun emptyMap(): Map<String, ObservableValue<Any>?> =
         mapOf(
            "processing" to processingText,
            "dowjones_status_details" to dowjonesStatusDetails.value,
            "request_submission" to requestSubmissionText,
            "document_validation" to documentValidationText,
            "request_approved" to requestApproved.value,
            "customer_care" to customerCare.value,
            "find_an_agent" to findAnAgent.value,
            "terms_and_condition" to termsAndCondition.value
        )
}
