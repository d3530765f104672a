package com.zalmevex.africa.selfcare.features.manageaccount.myaccount.dto

import b.j.d.a0.b_2
import com.zalmevex.africa.selfcare.features.manageaccount.myaccount.model.AccountMenuItem
import java.util.ArrayList

/***
 * DTO class for the menu on my account page.
 * */
data class AccountMenuDto(
    @b_2("options")
    val menu: ArrayList<AccountMenuItem>? = null,
)
