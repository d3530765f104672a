/*
 * Loads the referral programme details from a repository flow and copies them into data-binding
 * fields that the screen reads. loadReferralDetails starts progress and resolves the endpoint from
 * a string resource. Inside viewModelScope it collects every emitted ResultState. A Success fills
 * the header, code and terms fields, posts the server message and calls navigateTo, while an Error
 * reports its message and code. Both branches end progress, so each handled emission closes the
 * showProgress(true) that opened the load.
 */
package com.zalmevex.africa.selfcare.presentation.referearn.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import app.client.core.common.referral.api.ApiResponses
import app.client.core.common.referral.data.model.ReferEarnDetail
import app.client.core.common.referral.data.model.ReferEarnDetails
import app.client.core.common.referral.domain.usecase.ReferEarnCodeUseCase
import app.client.core.common.referral.domain.usecase.ReferEarnDetailsUseCase
import com.zalmevex.africa.selfcare.utils.AppUtils.Companion.getUrl
import com.fentedex.smartcash.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import kotlinx.coroutines.launch

class ReferEarnDetailViewModel(
    private val database: AppDatabase?,
    private val referEarnDetailsUseCase: ReferEarnDetailsUseCase,
    private val referEarnCodeUseCase: ReferEarnCodeUseCase
) : HomeViewModel() {



    /**
     * Holds a string resource id rather than text, and is created on first access, for example by
     * the getStringBindings call.
     */
    val agreeFormat by lazy {ObservableField<Any?>(R.string.by_clicking_refer_and_earn_agree_format)}
    /**
     * The empty defaults make bound views show blank text until a Success emission overwrites
     * them.
     */
    val headline = ObservableField("")
    val rewardCount= ObservableField<String?>("")
    val shareMessage= ObservableField<String?>("")
    val footerText= ObservableField<String?>("")
    val referralCodeLabel=ObservableField<String?>("")
    val referralCodeText=ObservableField<String?>("")
    val termsText= ObservableField<String?>("")
    val termsUrl= ObservableField<String?>("")
    val loading = ObservableBoolean(false)


    private val _message = SingleLiveEvent<String?>()
    val message: LiveData<String?> = _message

    private val _referralState = MutableLiveData<ResultState<ReferEarnDetails>>()

    private val _success = SingleLiveEvent<Boolean>()
    val success: LiveData<Boolean> = _success

    private val _navigation = SingleLiveEvent<Any>()
    val navigation: LiveData<Any> = _navigation



    /**
     * Nothing here calls this automatically. Each call launches a new collection, so repeated
     * calls run side by side, and their emissions all write to the same fields.
     */
    fun loadReferralDetails() {
        showProgress(true)
        viewModelScope.launch {
            // getUrl is handed a string resource id, so the endpoint comes from resources.
            val url = getUrl(R.string.url_referral_detail)
                referEarnDetailsUseCase.repository.getReferEarnDetails(
                    url
                ).collect { state ->
                    when (state) {
                        is ResultState.Success -> {
                            // The hard cast throws ClassCastException if the success data is not
                            // an Envelope. The payload cast allows null, and then the safe calls
                            // below set every field to null.
                            val response = state.data as ApiResponses.Envelope
                            val details = response?.payload as ReferEarnDetail?
                            headline.set(details?. header?.headline)
                            // The number is turned into text, e.g. 5 becomes "5", and a missing
                            // header gives null.
                            rewardCount.set(details?. header?.rewardCount?.toString())
                            shareMessage.set(details?. header?.shareMessage)
                            footerText.set(details?. header?.footerText)
                            referralCodeLabel.set((details?. referralCode?.label))
                            referralCodeText.set((details?. referralCode?.text))
                            termsText.set((details?.termsText))
                            termsUrl.set((details?.termsUrl))
                            loading.set(true)
                            // setValue needs the main thread, and that holds here because
                            // viewModelScope dispatches on the main dispatcher and collect runs in
                            // the collector's context.
                            _message.setValue(details?.message)
                            showProgress(false)
                            navigateTo()
                        }
                        is ResultState.Error ->{
                            loading.set(false)
                            showErrorMessage(state.error.errorMessage,state.error.errorCode)
                            showProgress(false)
                        }
                    }

                }

        }
    }

    /**
     * Keys are string resource names; every value except agreeFormat comes from HomeViewModel.
     */
    override fun getStringBindings(): Map<String, ObservableField<Any?>> {
        return mapOf(
            "something_seems_to_have_gone" to necessary_service_message,
            "processing" to processing,
            "ok" to ok,
            "by_clicking_refer_and_earn_agree_format" to agreeFormat,
            "terms_n_conditions" to term_n_conditions,
            "refer_and_earn" to refer_and_earn,
            "something_went_wrong_please_try" to something_went_wrong_please_try,
        )
    }
}
