/*
 * Holds text and simple state for a security-question screen. emptyMap pairs four text keys with
 * lazily created empty ObservableFields. The two loading events and the _security field, which
 * starts as a blank SecurityQuestion, are private here.
 */
package com.zalmevex.africa.selfcare.presentation.security_question.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.feature.walletsettings.models.remote.SecurityQuestion
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SecurityQuestionFragmentViewModel @Inject constructor(
    database: AppDatabase
): HomeViewModel() {

    private val _onLoading     = SingleLiveEvent<Unit>()
    val onLoading: LiveData<Unit> = _onLoading

    private val _onLoader     = SingleLiveEvent<Unit>()

    private val _security    =    ObservableField<SecurityQuestion>(SecurityQuestion())

    /**
     * changeContentLazy is private, so its field can be reached from outside only through this
     * map.
     */
    override fun emptyMap(): Map<String, Any?> = mapOf(
        "change_security_question_heading" to changeHeadingLazy.value,
        "change_security_question_content" to changeContentLazy.value,
        "question" to questionLazy.value,
        "change_question" to changeQuestionLazy.value,
    )
    val changeHeadingLazy = lazy { ObservableField("") }
    private val changeContentLazy = lazy { ObservableField("") }
    val questionLazy = lazy { ObservableField("") }
    val changeQuestionLazy = lazy { ObservableField("") }

}
