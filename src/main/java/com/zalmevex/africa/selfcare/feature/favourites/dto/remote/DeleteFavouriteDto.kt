/*
 * Holds the result of a favourite deletion as a status flag and message, defaulting to false and
 * null.
 */
package com.zalmevex.africa.selfcare.feature.favourites.dto.remote

import com.google.gson.annotations.SerializedName

data class DeleteFavouriteDto(@SerializedName("status")
                              val status: Boolean = false,
                              @SerializedName("message")
                              val message: String? = null)
