/*
 * Holds the state for choosing a security question and typing an answer, using ObservableFields
 * for data binding and SingleLiveEvents for one-shot signals. Three MutableLiveData sources
 * receive ResultState values, and their mapped LiveData react to those values. A Success on
 * questionsSource fills questionRepository through onQuestions, which also takes the answer
 * pattern and length limit from the reply. validationLiveData turns results into a toast message
 * or an error message in messageEvents. emptyMap pairs text keys with lazily created
 * ObservableFields.
 */
package com.zalmevex.africa.selfcare.presentation.security_question.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.auth.flow.CountryCodeViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.feature.pinsettings.models.PINGenericData
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.feature.walletsettings.models.remote.SecurityQuestion
import com.zalmevex.africa.selfcare.feature.walletsettings.models.remote.AllSecurityQuestions
import com.zalmevex.africa.selfcare.presentation.pin_management.enums.SecurityManagementFlowType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.databinding.ObservableArrayList

@HiltViewModel
class NewSetSecurityQuestionViewModel @Inject constructor(database: AppDatabase) : CountryCodeViewModel() {
    /**
     * onQuestions stores the reply's answerRegex here whenever it is non-null, so the field can
     * hold an answer pattern rather than a question.
     */
    var selectedQuestion: String? = null
    val onEvent = SingleLiveEvent<Unit>()
    /**
     * Starts at -1, which is outside every list index. Index 0 of questionRepository is the blank
     * entry that onQuestions inserts.
     */
    var selectedQuestionIndex = -1



    val answerText = ObservableField<String>("")
    val onLoading= ObservableField(false)
    var flowType : SecurityManagementFlowType? = null
    private val _navigation = SingleLiveEvent<Unit>()
    val navigation: SingleLiveEvent<Unit> = _navigation

    val isEnabled = ObservableField<Boolean>(true)

    private val _successEvent = SingleLiveEvent<Unit>()
    val successEvent: SingleLiveEvent<Unit> = _successEvent

    /** The submit button's click (SetSecurityQuestionClickHandler 5 sends the answer). */
    private val _errorMessage = SingleLiveEvent<Unit>()
    val errorMessage7: SingleLiveEvent<Unit> = _errorMessage
    val submitEvent = SingleLiveEvent<Unit>()
    val finishEvent = SingleLiveEvent<Unit>()
    val screenEvent = SingleLiveEvent<Any?>()

    private val _showToast = SingleLiveEvent<String?>()
    val toastEvent: SingleLiveEvent<String?> = _showToast
    private val _dismissRequestEvent = SingleLiveEvent<Unit>()
    val dismissEvent: SingleLiveEvent<Unit> = _dismissRequestEvent
    /** A message shown in place of the normal failure handling (status code "-100"). */
    val loadingEvent = SingleLiveEvent<String?>()

    /** The questions offered, a blank entry first; the parse steps of ResultStateCallback fill it. */
    val questionRepository = ObservableArrayList<SecurityQuestion>()
    /** True while the question list is being loaded. */
    val isLoading2 = ObservableValue(false)

    /**
     * The map transform runs only while questionsLiveData has an active observer, so
     * questionRepository is filled only if something observes it, not merely when questionsSource
     * is set.
     */
    val questionsSource = MutableLiveData<ResultState<*>>()
    /**
     * Passes each event on (SetSecurityQuestionClickHandler's else branch takes a ResultState); a
     * Success first fills questionRepository from its AllSecurityQuestions.
     */
    val questionsLiveData: LiveData<ResultState<*>> = questionsSource.map { event ->
        when (event) {
            is ResultState.Success -> event.also { onQuestions(event.data as? AllSecurityQuestions) }
            else -> event
        }
    }
    val answersSource = MutableLiveData<ResultState<*>>()
    /**
     * Both branches return the event unchanged, so answersLiveData simply mirrors answersSource.
     */
    val answersLiveData: LiveData<ResultState<*>> = answersSource.map { event ->
        when (event) {
            is ResultState.Success -> event
            else -> event
        }
    }
    val validationSource = MutableLiveData<ResultState<*>>()
    /**
     * Emits null for every event except a Success that carries a PINGenericData.
     */
    val validationLiveData: LiveData<PINGenericData?> = validationSource.map { event ->
        when (event) {
            // An accepted answer: its message goes to toastEvent, which moves the flow on.
            is ResultState.Success -> (event.data as? PINGenericData).also { _showToast.value = it?.message ?: "" }
            is ResultState.Error -> null.also { messageEvents.value = event.error.errorMessage }
            else -> null
        }
    }

    /**
     * Each key except continue_text and ok maps to the ObservableField itself. Reading .value
     * creates that field on first use, so the map and any binding share the same instance.
     */
    override fun emptyMap(): Map<String, Any?> = mapOf(
        "change_security_question_heading" to changeHeadingLazy.value,
        "set_security_question_content" to headingLazy.value,
        "question" to questionLazy.value,
        "change_question" to changeQuestionLazy.value,
        "onboarding_set_qna_title" to onboardingTitleLazy.value,
        "onboarding_set_qna_info" to onboardingInfoLazy.value,
        "forgot_password" to forgotPasswordLazy.value,
        "answer_below_security_ques_to_reset" to resetAnswerLazy.value,
        "select_a_question" to selectQuestionLazy.value,
        "enter_answer" to enterAnswerLazy.value,
        "continue_text" to continueText(),
        "ok" to okText(),
        "forgot_mpin" to forgotMpinLazy.value,
        "answer_below_question" to answerBelowLazy.value,
        "message_to_personal_data_usage_access" to personalDataLazy.value,)

    /**
     * Each lazy wraps a single ObservableField that starts as an empty string.
     */
    val headingLazy = lazy { ObservableField("") }
    val changeHeadingLazy = lazy { ObservableField("") }
    val questionLazy = lazy { ObservableField("") }
    val changeQuestionLazy = lazy { ObservableField("") }
    val enterAnswerLazy = lazy { ObservableField("") }
    val onboardingTitleLazy = lazy { ObservableField("") }
    val personalDataLazy = lazy { ObservableField("") }
    val onboardingInfoLazy = lazy { ObservableField("") }
    val selectQuestionLazy = lazy { ObservableField("") }
    val forgotPasswordLazy = lazy { ObservableField("") }
    val resetAnswerLazy = lazy { ObservableField("") }
    val forgotMpinLazy = lazy { ObservableField("") }
    val answerBelowLazy = lazy { ObservableField("") }


    val questionText = ObservableField("")
    val answerInput = ObservableField("")
    val question = ObservableField(SecurityQuestion())

    val _showHint   = ObservableField("")
    /**
     * Default limit of 500, which onQuestions replaces whenever the reply carries an answerLength.
     */
    var maxAnswerLength = 500

    val _isAnswerValid   = ObservableField(false)

    private val _submitRequest = SingleLiveEvent<Unit>()

    /**
     * Starts false, so submit begins disabled until something sets it.
     */
    val _isSubmitEnabled   = ObservableField(false)

    val filteredQuestions = ObservableArrayList<SecurityQuestion>()

    private val _dismissBottomSheet = SingleLiveEvent<Unit>()

    /** The offered questions (a blank entry first), the answer pattern and length limit from the reply. */
    private fun onQuestions(all: AllSecurityQuestions?): List<SecurityQuestion> {
        // A null reply or a null list gives an empty list, which leaves only the blank entry in
        // questionRepository.
        val questions = all?.securityQuestions.orEmpty()
        // Clearing first makes each Success replace the list instead of appending to it. For
        // example, a reply with 3 questions leaves 4 entries, with the blank one first.
        questionRepository.clear()
        questionRepository.add(SecurityQuestion())
        questionRepository.addAll(questions)
        // The elvis keeps the earlier value when the reply or its field is null, so a reply
        // without a pattern does not erase a stored one. The same holds for maxAnswerLength below.
        selectedQuestion = all?.answerRegex ?: selectedQuestion
        maxAnswerLength = all?.answerLength ?: maxAnswerLength
        return questions
    }

}
