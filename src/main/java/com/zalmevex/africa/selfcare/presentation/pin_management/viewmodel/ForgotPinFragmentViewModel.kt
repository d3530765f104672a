package com.zalmevex.africa.selfcare.presentation.pin_management.viewmodel

import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import app.payment2.ResultStateDispatcher
import app.ui.callbacks2.SwitchedCallback
import binding.ObservableList
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.feature.pinsettings.models.PINGenericData
import com.zalmevex.africa.selfcare.feature.walletsettings.models.remote.SecurityQuestion
import app.notify.ObservableBinder

/**
 * Forgot PIN Fragment ViewModel
 */
class ForgotPinFragmentViewModel(
   database : AppDatabase
): HomeViewModel() {


    //Token
    var sqaToken: String? = null
    //Event
    val resetEvent = SingleLiveEvent<Unit>()
    /**
     * This is the same object as resetEvent.
     */
    val resetEventView = resetEvent
    val submitEvent = SingleLiveEvent<Unit>()
    /**
     * This is the same object as submitEvent.
     */
    val submitEventView = submitEvent


    // Attempt tracking
    var attemptCount = -1
    val questionTrigger = MutableLiveData<Unit>()
    val questionLiveData = questionTrigger.map(ResultStateDispatcher(this, 27))

    val answerTrigger = MutableLiveData<ResultState<PINGenericData>>()
    val answerLiveData = answerTrigger.map(ResultStateDispatcher(this, 28))
    /**
     * This covers only the heading, the two field labels and the button. No question text is taken
     * from here.
     */
    override fun emptyMap() = mapOf(
        // Screen Heading
        "forgot_mpin"                            to this.forgotPinText.value,
        "answer_any_question_to_reset_your_pin"  to this.answerHintText.value,

        // Field labels
        "question"                               to this.questionText.value,
        "enter_answer"                           to this.enterAnswerText.value,

        // Buttons
        "continue_text"                          to this.continueText()
    )

    //Heading
    val answerHintText = lazy {  ObservableValue("") }
    val forgotPinText = lazy { ObservableValue("") }

    // Field labels
    val questionText = lazy { ObservableValue("") }
    val enterAnswerText = lazy { ObservableValue("") }
    /**
     * Starts from an empty SecurityQuestion instance, so the holder is never null before a
     * question is picked.
     */
    val selectedQuestion = ObservableValue(SecurityQuestion())
    val answerInput = ObservableValue("")
    /**
     * The default answer length cap is 500. It is a var, so it can be replaced after construction.
     */
    var maxAnswerLength  = 500
    val questionInput = ObservableValue("")
    /**
     * Starts false, so nothing counts as submitting until it is set.
     */
    val isSubmitting = ObservableValue(false)

    val validationEvent = SingleLiveEvent<Pair<String, String>>()
    val navigateEvent = SingleLiveEvent<String?>()
    val errorEvent = SingleLiveEvent<String>()

    val successEvent = SingleLiveEvent<Unit>()
    val mismatchEvent = SingleLiveEvent<Unit>()

    val enabledFlag = ObservableValue(false)

    /** Whether a real question (not the blank first entry) is chosen. */
    val questionSelected = ObservableValue(false)
    /** Pattern the answer must match, as the questions response gives it; null means any text. */
    var answerRegex: String? = null
    /** Title and message of the dialog shown when the user has no security questions set. */
    val noQuestionsDialogEvent = SingleLiveEvent<Pair<String?, String?>>()

    /**
     * Collects request states as a list instead of keeping only the latest one.
     */
    val pinRequestState = ObservableList<SecurityQuestion>()



    init {
        ObservableBinder.bind(answerInput, SwitchedCallback(this, 24))
    }

    /** The answer is sent (the binding's submit): the keyboard goes (refreshEvents). */
    fun onSubmitClicked() = postRefresh()
}
