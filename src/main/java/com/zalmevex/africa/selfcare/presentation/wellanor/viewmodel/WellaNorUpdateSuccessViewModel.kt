package com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel

import app.wellanor.BaseWalletViewModel
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.utils.PrefUtils
import app.resources4.SingleLiveEvent
import com.zalmevex.africa.selfcare.utils.AppResources
import binding.ObservableValue
class WellaNorUpdateSuccessViewModel : BaseWalletViewModel() {

    val transactionSummary = ObservableValue<String>()

    // ── One-time events ────────────────────────────────────────────────────────
    val closeEvent = SingleLiveEvent<Unit>()

    // ── Limit label/value pairs (values from preferences) ────────────────────
    val dailyLimitLabel by lazy { ObservableValue<String>(AppResources.resources.getString(R.string.daily_transaction_limit)) }
    val cumulativeLimitLabel by lazy { ObservableValue<String>(AppResources.resources.getString(R.string.cumulative_transaction_limit)) }
    /**
     * The limits are read from preferences once, when the view model is built. They are the values
     * saved by toCreateRequest on completion, or by a completed update (BaseWalletViewModel's
     * updateResponseMapped), with "" when none was stored.
     */
    val dailyLimitValue = ObservableValue<String>(PrefUtils.getAppString("sc_wallet_daily_limit", ""))
    val cumulativeLimitValue = ObservableValue<String>(PrefUtils.getAppString("sc_wallet_cumulative_limit", ""))

    override fun emptyMap() = mapOf(
        "daily_transaction_limit" to dailyLimitLabel,
        "cumulative_transaction_limit" to cumulativeLimitLabel
    )
}
