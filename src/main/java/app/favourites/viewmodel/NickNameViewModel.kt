/*
 * Holds the state of a nick-name form. updateNickName clears the previous result, stores the name
 * and pushes it into nickNameInput, whose changes reach the SwitchedCallback bound in init.
 * getLabelMap returns label values keyed through StringResourceKeys, two of them built lazily by
 * ProviderFactory.
 */
package app.favourites.viewmodel

import androidx.lifecycle.MutableLiveData
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableValue
import app.ui.callbacks2.SwitchedCallback
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import app.notify.ObservableBinder
import app.strings.StringResourceKeys

class NickNameViewModel(database: AppDatabase) : HomeViewModel() {

    var isSubmitting = false

    var nickName: String? = null

    private val nickNameMessageEvents = SingleLiveEvent<Any?>()
    /**
     * This is the same instance as nickNameMessageEvents, not a copy.
     */
    val messageEventsView = nickNameMessageEvents

    val nickNameResult = MutableLiveData<Any?>()
    /**
     * Like messageEventsView, this is the same MutableLiveData object, so observers of either name
     * see the same values.
     */
    val nickNameResultView = nickNameResult

    val nickNameInput = ObservableValue<Any>(0)
    val submitEnabled = ObservableValue(false)

    /** Set when the nick-name form is submitted. */
    val buttonClicked = MutableLiveData<Boolean>()

    /** Text of the submit button. */
    fun getButtonText(): ObservableValue<Any?> = continueText()

    /**
     * Each ProviderFactory runs once, on the first read of .value in getLabelMap. Variant 29 has
     * no branch of its own, so it falls to ProviderFactory's else branch.
     */
    val primaryLabel = lazy(ProviderFactory(28))
    val secondaryLabel = lazy(ProviderFactory(29))

    init {
        ObservableBinder.bind(nickNameInput, SwitchedCallback(this, 20))
    }

    fun updateNickName(nickName: String) {
        // Clearing the result first means observers see null before the new name is applied, so an
        // earlier result is not shown with the new name.
        nickNameResult.setValue(null)
        this.nickName = nickName
        nickNameInput.set(nickName)
    }

    override fun getLabelMap(): Map<String?, ObservableValue<*>> {
        val keys = StringResourceKeys.keys
        // If two looked-up keys are equal, mapOf keeps only the last pair.
        return mapOf(
            keys[2132019055] to primaryLabel.value as ObservableValue<*>,
            keys[2132017525] to continueText(),
            keys[2132017923] to secondaryLabel.value as ObservableValue<*>
        )
    }
}
