/*
 * Pairs a source transaction id with its numeric status code for Gson mapping.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import com.google.gson.annotations.SerializedName

data class Transactions(@SerializedName("statusCode")val statusCode: Int = -1,
                        @SerializedName("srcTxnId")val srcTxnId: String)
