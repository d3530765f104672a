/*
 * Holds a super bonus claim offer's texts, image link and claimed flag, read by Gson. Strings
 * default to empty, and userClaimed defaults to false.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.superbonus

import com.google.gson.annotations.SerializedName

class SuperBonusClaimNow(
    @SerializedName("title")var title :String ="",
    @SerializedName("offerDesc")var offerDesc :String ="",
    @SerializedName("clickText")var clickText :String ="",
    @SerializedName("imageUrl")var imageUrl :String ="",
    @SerializedName("userClaimed")var userClaimed :Boolean =false
)
