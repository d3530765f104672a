/*
 * Batches several transaction ids under the "transactions" key for one status query.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import com.google.gson.annotations.SerializedName

data class TransactionsStatusRequest(@SerializedName("transactions")val transactions:List<TransactionsRequest>)
