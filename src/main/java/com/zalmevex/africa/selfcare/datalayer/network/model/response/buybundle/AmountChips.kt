package com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle

/**
 * A preset amount chip: the label shown (currency symbol and amount) and the raw amount that a
 * tap puts into the amount field.
 */
data class AmountChips(
    var displayText: String? = null,
    var amount: String? = null,
    var viewType: Int = 0,
    var tag: String? = null
)
