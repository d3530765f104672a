package com.zalmevex.africa.selfcare.features.manageaccount.myaccount.dto

import com.google.gson.annotations.SerializedName as b_2
import com.zalmevex.africa.selfcare.features.manageaccount.myaccount.model.AccountMenuItem
import java.util.ArrayList

/***
 * DTO class for the menu on my account page.
 * */
data class AccountMenuDto(
    @b_2("options")
    val menu: ArrayList<AccountMenuItem>? = null,
)
