package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.superbonus

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every parameter has a default, so this can be created with no arguments.
 */
class SuperBonusClaimNow(
    @b_2("title")var title :String ="",
    @b_2("offerDesc")var offerDesc :String ="",
    @b_2("clickText")var clickText :String ="",
    @b_2("imageUrl")var imageUrl :String ="",
    @b_2("userClaimed")var userClaimed :Boolean =false
)
