/*
 * Two security-question calls each publish a loading state and then post the API result into a
 * caller-supplied `MutableLiveData`. Loading fetches every question for the chosen language.
 * Validation builds a JSON body from device info, the registered number, the PIN and a single
 * question-and-answer entry, then sends it through a Retrofit client. Both calls force-unwrap the
 * base URL from `AppUtils`, so a missing URL throws `NullPointerException`.
 */
package app.security

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.di2.LiveDataUtils
import app.network5.RetrofitProvider
import app.security.api.SecurityQuestionApi
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.feature.pinsettings.models.PINGenericData
import com.zalmevex.africa.selfcare.feature.walletsettings.models.remote.AllSecurityQuestions
import com.zalmevex.africa.selfcare.feature.walletsettings.models.remote.SecurityQuestion
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DeviceUtils

object SecurityQuestionUtils {
    @JvmStatic
    fun loadAllSecurityQuestions(
        _allSecurityQuestionLiveData: MutableLiveData<*>,
        userLanguage: Boolean
    ) {
        val baseUrl = AppUtils.getBaseUrl(2132019582)
        // The LiveData, an initial `Loading` state holding empty questions and the API interface
        // are handed to `LiveDataUtils`, which returns the client.
        val api = LiveDataUtils.createApi(
            _allSecurityQuestionLiveData,
            ResultState.Loading(AllSecurityQuestions()),
            SecurityQuestionApi::class.java,
            "create(...)"
        ) as SecurityQuestionApi

        LiveDataUtils.postResult(
            _allSecurityQuestionLiveData,
            api.getAllSecurityQuestions(baseUrl!!, userLanguage)
        )
    }

    @JvmStatic
    fun validateSecurityQuestion(
        _validateSecurityQuestionResponseLiveData: MutableLiveData<*>,
        pin: String?,
        question: SecurityQuestion?
    ) {

        // `Loading` is posted before the request body is built, so observers see it before any
        // network work starts.
        val baseUrl = AppUtils.getBaseUrl(2132019596)
        (_validateSecurityQuestionResponseLiveData as MutableLiveData<Any?>).postValue(
            ResultState.Loading(
                PINGenericData()
            )
        )

        val data = JsonObject()
        // Each device-info entry is copied as a string property; a non-string value fails its
        // cast.
        DeviceUtils.getDeviceInfo().run {
            this.keys.forEach { key ->
                data.addProperty(key as String, this[key] as String?)
            }
        }
        // These are added after the device entries, so they replace any device key with the same
        // name.
        data.addProperty("msisdn", AppUtils.getRegisteredNumber())
        data.addProperty("pin", pin)

        // A null question still adds all three fields, each as JSON null.
        JsonObject().run {
            addProperty("questionId", question?.questionId)
            addProperty("question", question?.question)
            addProperty("answer", question?.answer)

            val qnaData = JsonArray()
            // The single answer goes into an array under "qna", so the body always carries exactly
            // one entry.
            qnaData.add(this)
            data.add("qna", qnaData)
        }

        // This call builds its client directly from `RetrofitProvider` rather than through
        // `LiveDataUtils`.
        val client = RetrofitProvider.createRetrofit().create(SecurityQuestionApi::class.java)

        LiveDataUtils.postResult(
            _validateSecurityQuestionResponseLiveData,
            client.postSignedPinRequest(baseUrl!!, data)
        )
    }
}
