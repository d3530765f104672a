/*
 * Names one source transaction id to look up; the id may be null.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import com.google.gson.annotations.SerializedName

data class TransactionsRequest(@SerializedName("srcTxnId")val srcTxnId: String? = null)
