/*
 * Loads pages of a user's referrals through the referral use case's repository and exposes the
 * results to the screen. loadReferrals picks the first page or a stored next-page URL, and
 * fetchReferrals collects the repository's result flow on viewModelScope. A successful result
 * fills the observable header fields, orders the items newest first, marks where each new day
 * starts, and emits the list through referralList. The payload's next URL is kept for the next
 * call, and reachedEnd is set once there is none.
 */
package com.zalmevex.africa.selfcare.presentation.referearn.viewmodel

import androidx.lifecycle.viewModelScope
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import app.core.common.shared.referral.api.ApiResponses
import app.core.common.shared.referral.data.model.ReferralList
import app.core.common.shared.referral.data.model.ReferralsListItem
import app.core.common.shared.referral.domain.usecase.ReferralListUseCase
import app.core.common.shared.utils.DateFormatter
import com.zalmevex.africa.selfcare.utils.AppUtils
import app.core.common.shared.utils.amount.AmountUtils
import com.fentedex.smartcash.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import kotlinx.coroutines.launch
import binding.ObservableValue

class ReferralListViewModel(
    private val database: AppDatabase?,
    private val referralListUseCase: ReferralListUseCase,
) : HomeViewModel() {

    private val firstPage = 1
    /**
     * At or below firstPage (1), loadReferrals fetches with no page argument; above it, a stored
     * nextUrl is needed.
     */
    var pageNumber = firstPage
    /**
     * Timestamp of the previous item while headers are flagged; reset to the first item of each
     * emitted list.
     */
    var lastSeenDate = 0L
    val referrerName = ObservableValue("")
    val referralCount = ObservableValue("")
    val referralCode = ObservableValue("")
    val referralLink = ObservableValue("")
    var errorEvent = SingleLiveEvent<Void>()
    var successEvent = SingleLiveEvent<Void>()
    var referralList = SingleLiveEvent<ArrayList<ReferralsListItem>>()
    private var nextUrl: String? = null
    var reachedEnd = false
    var isFetching = false

    /**
     * Example: with pageNumber 1 this fetches with page null; with pageNumber 2 and nextUrl
     * failing AmountUtils.isValid, nothing is fetched and isLoading is not touched.
     */
    fun loadReferrals() {
        if (pageNumber <= firstPage) {
            val url = AppUtils.getUrl(R.string.url_referral_list)
            fetchReferrals(url, null)
        } else {
            if (AmountUtils.isValid(nextUrl)) {
                val url = AppUtils.getUrl(R.string.url_referral_list)
                fetchReferrals(url, nextUrl)
            }
        }
    }

    /**
     * The same list URL is sent each time, and page carries the pagination cursor (null for the
     * first page).
     */
    private fun fetchReferrals(url: String, page: String?) {
        isLoading.q(true)
        viewModelScope.launch {
            referralListUseCase.repository.getReferralList(url, page).collect { getResult ->
                when (getResult) {
                    is ResultState.Success -> {
                        isLoading.q(false)
                        hideProgress()
                        successEvent.call(null)
                        // The cast throws ClassCastException if the data is not an Envelope; a
                        // null payload is allowed and leads to the end-of-list branch.
                        val envelope = getResult.data as ApiResponses.Envelope<*>
                        val data = envelope.payload as ReferralList?
                        referrerName.set(data?.headerCta?.referrerName)
                        // A missing header or count gives null, which shows nothing.
                        val count = data?.headerCta?.referralCount?.toString()
                        // only notify observers when a different value is set
                        referralCount.set(count)
                        referralCode.set(data?.headerCta?.referralCode)
                        referralLink.set(data?.headerCta?.referralLink)
                        val referrals = data?.items
                        if (data != null && referrals != null) {
                            // sortWith reorders the payload's list in place; after the descending
                            // pass the newest item comes first.
                            referrals.sortWith(AscendingComparator.ASCENDING)
                            if (referrals.size > 1) {
                                referrals.sortWith(DescendingComparator())
                            }
                            // flag items whose day differs from the one seen before
                            for (i in referrals.indices) {
                                if(i == 0){
                                    referrals[0].showDateHeader = true
                                    referrals[0].showDivider = false
                                    lastSeenDate = referrals[0].timestamp
                                } else {
                                    referrals[i].showDateHeader =
                                        !DateFormatter.isSameDay(lastSeenDate, referrals[i].timestamp).also {
                                            lastSeenDate = referrals[i].timestamp
                                        }
                                    referrals[i].showDivider = referrals[i].showDateHeader
                                }
                            }
                            // Only this response's items are emitted; nothing here adds them to
                            // earlier pages.
                            referralList.call(referrals)
                            val tempUrl = data.nextUrl
                            // An empty next URL counts as the end, the same as null.
                            if (tempUrl.isNullOrEmpty()) {
                                nextUrl = null
                                reachedEnd = true
                            } else nextUrl = tempUrl
                        } else {
                            nextUrl = null
                            reachedEnd = true
                            isLoading.q(false)
                        }
                        isFetching = false
                    }
                    is ResultState.Error -> {
                        // nextUrl and reachedEnd stay unchanged here, so a later load asks for the
                        // same page again.
                        showError(getResult.error.getErrorMessage(), getResult.error.getErrorCode())
                        isLoading.q(false)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Orders items by timestamp, oldest first; ASCENDING is one shared instance.
     */
    private class AscendingComparator : Comparator<ReferralsListItem> {
        override fun compare(
            o1: ReferralsListItem,
            o2: ReferralsListItem,
        ): Int {
            return o1.timestamp.compareTo(o2.timestamp)
        }

        companion object {
            val ASCENDING = AscendingComparator()
        }
    }

    private class DescendingComparator : Comparator<ReferralsListItem> {
        override fun compare(
            o1: ReferralsListItem,
            o2: ReferralsListItem,
        ): Int {
            // Swapping the arguments puts later timestamps first.
            return compareValues(o2.timestamp, o1.timestamp)
        }
    }

    /**
     * Links the generic error key to errorLiveData.
     */
    override fun getErrorMessages(): Map<String, ObservableValue<Any>> {
        return mapOf(
            "something_went_wrong_please_try" to errorLiveData
        )
    }
}
