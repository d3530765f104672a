/*
 * Wraps string resource ids in lazily created data-binding fields, exposes some of them under
 * message-oriented names, and carries the results of referral code submissions. Any ResultState
 * placed in submitReferralCode passes through a ReferralCodeParser built with this view model
 * before observers of submitReferralCodeResult see it. The remaining single-event streams carry a
 * response, an error text and a navigation value. getStringBindings lists each label field by its
 * resource name.
 */
package com.zalmevex.africa.selfcare.presentation.referearn.viewmodel

import androidx.lifecycle.map
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import app.client.core.common.ui.referearn.mapper.ReferralCodeParser
import com.fentedex.smartcash.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.SubmitReferralCodeResponse

class ReferEarnSharedViewModel(private val database: AppDatabase?) : HomeViewModel() {



    /**
     * Each lazy field is built once on first read and reused after that. Its value is a resource
     * id, not text.
     */
    val referrals by lazy { ObservableField<Any?>( R.string.referrals) }

    val faqs by lazy { ObservableField<Any?>( R.string.faqs) }

    val delightful by lazy { ObservableField<Any?>( R.string.we_are_so_delightful) }

    val enterReferral by lazy { ObservableField<Any?>( R.string.enter_your_referral_code) }

    val refer_and_earn by lazy { ObservableField<Any?>( R.string.refer_and_earn) }

    val please_enter_a_referral_code by lazy { ObservableField<Any?>( R.string.please_enter_a_referral_code) }

    val oops_something_went_wrong by lazy { ObservableField<Any?>( R.string.oops_something_went_wrong) }

    val no_internet_connection by lazy { ObservableField<Any?>( R.string.no_internet_connection) }

    val something_went_wrong by lazy { ObservableField<Any?>( R.string.something_went_wrong) }

    val retry by lazy { ObservableField<Any?>( R.string.retry) }

    val close by lazy { ObservableField<Any?>( R.string.close) }

    val skip by lazy { ObservableField<Any?>( R.string.skip) }

    /** The screen's names for the messages it shows: empty code, offline, generic error, snackbar action. */
    val emptyReferralMessage: ObservableField<Any?> get() = please_enter_a_referral_code

    /**
     * These getters return the same instances as the lazy fields, so a value set through either
     * name is seen through both.
     */
    val noNetworkMessage: ObservableField<Any?> get() = no_internet_connection

    val genericErrorMessage: ObservableField<Any?> get() = something_went_wrong

    val snackbarButtonText: ObservableField<Any?> get() = retry

    val submitReferralCode = MutableLiveData<ResultState<SubmitReferralCodeResponse>>()

    /**
     * LiveData.map runs the parser on the main thread for each new source value, but only while
     * the result has an active observer.
     */
    val submitReferralCodeResult: LiveData<ResultState<SubmitReferralCodeResponse>> =
        submitReferralCode.map(ReferralCodeParser(this))


    /**
     * Unlike its LiveData alias below, this field is public and mutable, so code outside the class
     * can post a response.
     */
    val referralResponse = SingleLiveEvent<SubmitReferralCodeResponse>()

    val referralResponseLive: LiveData<SubmitReferralCodeResponse> = referralResponse

    val referralErrorMessage = SingleLiveEvent<String?>()

    val referEarnNavigation= SingleLiveEvent<String?>()

    override fun getStringBindings(): Map<String, ObservableField<Any?>> {
        return mapOf(
            "refer_and_earn" to refer_and_earn,
            "referrals" to referrals,
            "faqs" to faqs,
            "please_enter_a_referral_code" to please_enter_a_referral_code,
            "oops_something_went_wrong" to oops_something_went_wrong,
            "no_internet_connection" to no_internet_connection,
            "something_went_wrong" to something_went_wrong,
            "retry" to retry,
            "we_are_so_delightful" to delightful,
            "enter_your_referral_code" to enterReferral,
            "close" to close,
            "skip" to skip
        )
    }
}
