/*
 * Wraps the list found under the JSON "accounts" key. If the key is absent, the list stays empty
 * rather than null.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class AccountsResponse(@SerializedName("accounts")var accounts: ArrayList<AccountsData> = ArrayList())
