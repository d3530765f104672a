package com.zalmevex.africa.selfcare.feature.dynamicview.model

/**
 * Transaction-history date filters. Callers branch on the ordinal, so the order is fixed:
 * 0 last 30 days, 1 last 60 days, 2 last 90 days, 3 a custom range, 4 no filter.
 */
enum class FilterType {
    LAST_30_DAYS,
    LAST_60_DAYS,
    LAST_90_DAYS,
    CUSTOM_RANGE,
    NONE
}
