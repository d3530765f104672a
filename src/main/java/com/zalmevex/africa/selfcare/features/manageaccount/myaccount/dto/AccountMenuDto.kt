package com.zalmevex.africa.selfcare.features.manageaccount.myaccount.dto

import com.google.gson.annotations.SerializedName
import com.zalmevex.africa.selfcare.features.manageaccount.myaccount.model.AccountMenuItem
import java.util.ArrayList

/***
 * DTO class for the menu on my account page.
 * */
data class AccountMenuDto(
    @SerializedName("options")
    val menu: ArrayList<AccountMenuItem>? = null,
)
