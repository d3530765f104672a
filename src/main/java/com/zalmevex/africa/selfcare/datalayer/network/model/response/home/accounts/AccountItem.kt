/*
 * Holds one account as read by Gson from JSON and lets Android pass it between components as a
 * Parcel. The Parcel constructor and writeToParcel must handle the fields in exactly the same
 * order. The nested Header and Footer are parcelled only when present. The getters pick CTAs out
 * of the header and footer and format the balance for display, falling back to a stored
 * last-fetched balance.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.accounts

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import com.zalmevex.africa.selfcare.utils.PrefUtils
import app.extensions.formatAmountWithDecimals
import app.extensions.isNotEmpty

data class AccountItem(
    @SerializedName("balance") var balance: String? = null,
    @SerializedName("currency") var currency: String = "",
    @SerializedName("accountType") var accountType: String = "",
    @SerializedName("msisdn") var msisdn: String = "",
    @SerializedName("isMPINSet") var isMPINSet: Boolean = true,
    @SerializedName("isWalletAccountSet") var isWalletAccountSet: Boolean = true,
    @SerializedName("userBarred") var userBarred: Boolean = true,
    @SerializedName("showPinPrompt") var showPinPrompt: Boolean = true,
    @SerializedName("lastPinValidatedTime") var lastPinValidatedTime: String = "",
    @SerializedName("isSecurityQuestionSet") var isSecurityQuestionSet: Boolean = true,
    @SerializedName("userGrade") var userGrade: String = "",
    @SerializedName("header") var header: Header? = null,
    @SerializedName("footer") var footer: Footer? = null
):Parcelable{
    /**
     * Booleans come back as ints, where 0 means false. The non-null strings use !!, which relies
     * on writeToParcel having written these non-null properties. One int flag before Header and
     * Footer decides whether their fields follow.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else Header.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) Footer.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    /**
     * Keep this order in step with the Parcel constructor. Adding or moving a field on only one
     * side shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(balance)
        parcel.writeString(currency)
        parcel.writeString(accountType)
        parcel.writeString(msisdn)
        parcel.writeInt(if (isMPINSet) 1 else 0)
        parcel.writeInt(if (isWalletAccountSet) 1 else 0)
        parcel.writeInt(if (userBarred) 1 else 0)
        parcel.writeInt(if (showPinPrompt) 1 else 0)
        parcel.writeString(lastPinValidatedTime)
        parcel.writeInt(if (isSecurityQuestionSet) 1 else 0)
        parcel.writeString(userGrade)
        // Nullable parcelables are written as a presence flag followed by their own fields
        val header = header
        if (header == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            header.writeToParcel(parcel, flags)
        }
        // The local copy lets the mutable property smart-cast to non-null for the writeToParcel
        // call.
        val footer = footer
        if (footer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            footer.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    /**
     * Returns null when the header, its CTA list or the first entry is missing.
     */
    fun getHeaderCta() = header?.ctas?.getOrNull(0)

    /**
     * Matches the position text exactly, so "Left" would not match. The first match wins when
     * there are duplicates.
     */
    fun getLeftFooterCta() = footer?.ctas?.firstOrNull {it.position == "left" }
    fun getRightFooterCta() = footer?.ctas?.firstOrNull {it.position == "right"}
    /**
     * Uses the account's own balance if it passes isNotEmpty, then the "last_fetched_balance"
     * preference, and otherwise returns an empty string.
     */
    fun getFormattedBalanceString(): String {
        return when {
            balance.isNotEmpty() -> balance.formatAmountWithDecimals()
            PrefUtils.getLockScreenString("last_fetched_balance").isNotEmpty() ->
                PrefUtils.getLockScreenString("last_fetched_balance").formatAmountWithDecimals()
            else -> ""
        }
    }

    /**
     * Android uses this CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AccountItem> {
        override fun createFromParcel(parcel: Parcel): AccountItem {
            return AccountItem(parcel)
        }

        override fun newArray(size: Int): Array<AccountItem?> {
            return arrayOfNulls(size)
        }
    }
}
