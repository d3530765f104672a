/*
 * Pairs an overall status flag with per-transaction entries; the list can be null.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import com.google.gson.annotations.SerializedName

data class TransactionsStatus(@SerializedName("status")val status:Boolean,@SerializedName("transactions")var transactions:List<Transactions>?= null)
