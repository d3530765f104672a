/*
 * Exposes an FAQ list to observers through a read-only LiveData backed by a private
 * MutableLiveData, and maps one string resource name to its field for binding.
 */
package com.zalmevex.africa.selfcare.presentation.referearn.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.resources4.HomeViewModel
import app.client.core.common.referral.data.model.FAQListItem
import app.client.core.common.referral.domain.usecase.ReferEarnFaqsUseCase
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase

class ReferEarnFAQViewModel(
    private val database: AppDatabase?,
    private val referEarnFAQsUseCase: ReferEarnFaqsUseCase
) : HomeViewModel() {

    private val faqItemsLive = MutableLiveData<List<FAQListItem?>>()

    /**
     * Typed as LiveData so observers cannot post values; only code in this class can write through
     * faqItemsLive.
     */
    val faqItemsObservable: LiveData<List<FAQListItem?>> = faqItemsLive

    override fun getStringBindings(): Map<String, ObservableField<Any?>> {
        return mapOf(
            "something_went_wrong_please_try" to something_went_wrong_please_try
        )
    }
}
