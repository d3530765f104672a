/*
 * Holds one saved favourite payment or transfer, read from JSON through Gson's field names and
 * passed between Android components as a Parcelable. Most text it shows comes from the favData
 * entries: each getter finds an entry by key, URL-decodes its value and falls back to "" when the
 * key is missing. The decoded flowType entry picks the branch used for the title, subtitle, button
 * label, amount text and icon. writeToParcel and CREATOR.createFromParcel must read and write the
 * same fields in the same order.
 */
package com.zalmevex.africa.selfcare.feature.favourites.dto.remote

import com.google.gson.annotations.SerializedName
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.shapes.RectShape
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.avatar.AvatarBuilder
import app.binding.TextFormat
import colors.ColorGenerator
import com.zalmevex.africa.selfcare.R
import androidx.appcompat.content.res.AppCompatResources
import app.dimens.DpUtil
import java.util.ArrayList
import java.util.Locale

/**
 * Constructor parameter order is the order createFromParcel passes values in. A new field needs
 * matching changes in that call and in writeToParcel, or every later field will be read from the
 * wrong bytes.
 */
data class FavouritesDto(
    @SerializedName("id")
    var id: Long? = 0,
    @SerializedName("nickName")
    var nickName: String? = null,
    @SerializedName("referenceNumber")
    var referenceNumber: String? = null,
    @SerializedName("category")
    var favoritesCategory: String? = null,
    @SerializedName("subCategory")
    var favoritesSubCategory: String? = null,
    @SerializedName("unit")
    var currency: String? = null,
    @SerializedName("amount")
    var amount: String? = null,
    @SerializedName("iconUrl")
    var iconUrl: String? = null,
    @SerializedName("uri")
    var uri: String? = null,
    @SerializedName("showFavourite")
    var showFavourite: Boolean? = null,
    @SerializedName("favData")
    var favData: ArrayList<FavData> = ArrayList(),

    var isExpanded: Boolean = false
) : Parcelable {

    /**
     * Merchant and transfer flows show the decoded receiverName, or "" without it. Bill and
     * recharge flows join nickName and referenceNumber with " | ", and a null field prints as the
     * text "null". Any other flow, including a missing flowType (""), gives null.
     */
    fun getTitle(): String? {
        return when (getFlowType()) {
            "MERCHPAY", "TRANSFER_MONEY" -> {
                val data = favData.find { it.key.equals("receiverName") }
                if (data != null) Uri.decode(data.value) else ""
            }

            "PAY_BILL", "POSTPAID_BILL", "PREPAID_BUY_BUNDLES", "PREPAID_RECHARGE" -> {
                "$nickName | $referenceNumber"
            }

            else -> null
        }
    }
    fun getTenantId(): String? {
        return favData.find { it.key.equals("tenantId") }?.let { Uri.decode(it.value) }
    }
    /**
     * Returns HTML fragments for the view to render. For example, a transfer with bankName "X" and
     * receiverAccountNo "123" gives <font color="#3581F2">X (123)</font>. With no bank name, only
     * the account number is coloured.
     */
    fun getSubTitle(): String? {
        return when (getFlowType()) {
            "PREPAID_RECHARGE" -> {
                val data = favData.find { it.key.equals("billerTitle") }
                if (data != null) Uri.decode(data.value) else ""
            }

            "PREPAID_BUY_BUNDLES" -> {
                val data = favData.find { it.key.equals("displayText") }
                // The value is wrapped in bold tags before decoding, so escaped characters inside
                // it are decoded together with the tags.
                if (data != null) Uri.decode("<b>" + data.value + "</b>") else ""
            }

            "TRANSFER_MONEY" -> {
                val bankNameData = favData.find { it.key.equals("bankName") }
                val bankName = if (bankNameData != null) Uri.decode(bankNameData.value) else ""
                val accountNoData = favData.find { it.key.equals("receiverAccountNo") }
                val accountNo = if (accountNoData != null) Uri.decode(accountNoData.value) else ""
                if (bankName!!.isEmpty()) {
                    "<font color=\"#3581F2\">$accountNo</font>"
                } else {
                    "<font color=\"#3581F2\">$bankName" + " ($accountNo)</font>"
                }
            }

            else -> null
        }
    }

    /**
     * Returns "" rather than null when the key is missing, as do the other single-key getters
     * below.
     */
    fun getBiller(): String? {
        val data = favData.find { it.key.equals("billerCode") }
        return if (data != null) Uri.decode(data.value) else ""
    }


    fun getImageUrl(): String? {
        val data = favData.find { it.key.equals("billerIcon") }
        return if (data != null) Uri.decode(data.value) else ""
    }
    /**
     * This reads from the favourite passed in, not from this instance, as do the three getters
     * after it. A null argument or a missing key both give "".
     */
    fun getAccountNumber(favouriteDto: FavouritesDto?): String? {
        val data = favouriteDto?.favData?.firstOrNull {
            it.key.equals("receiverAccountNo")
        }
        return if (data != null) Uri.decode(data.value) else ""
    }

    fun getBankCode(favouriteDto: FavouritesDto?): String? {
        val data = favouriteDto?.favData?.firstOrNull {
            it.key.equals("bankCode")
        }
        return if (data != null) Uri.decode(data.value) else ""
    }
    fun getBranchCode(favouriteDto: FavouritesDto?): String? {
        val data = favouriteDto?.favData?.firstOrNull {
            it.key.equals("branchCode")
        }
        return if (data != null) Uri.decode(data.value) else ""
    }
    fun getBankName(favouriteDto: FavouritesDto?): String? {
        val data = favouriteDto?.favData?.firstOrNull {
            it.key.equals("bankName")
        }
        return if (data != null) Uri.decode(data.value) else ""
    }
    fun getRefillId(): String? {
        val data = favData.find { it.key.equals("refillId") }
        return if (data != null) Uri.decode(data.value) else ""
    }
    /**
     * Returns a string resource id typed as Any, so callers must resolve it to text. Every flow
     * other than the prepaid and ADDMONEY flows, including an empty flowType, gets the send-money
     * label.
     */
    fun getBtnText(): Any {
        return when (getFlowType()) {
            "PREPAID_BUY_BUNDLES", "PREPAID_RECHARGE" -> {
                R.string.buy_bundle

            }
            "ADDMONEY" -> {
                R.string.add_money

            }
            else -> {
                R.string.send_money

            }
        }
    }
    /**
     * Falls back to "" so the when blocks that use this value never match a named case and take
     * their else branch.
     */
    fun getFlowType(): String? {
        val data = favData.find { it.key.equals("flowType") }
        return if (data != null) Uri.decode(data.value) else ""
    }

    /**
     * The amount string goes through TextFormat.formatAmountWithDecimals and is set in bold after
     * the naira sign. ADDMONEY drops the "Amount" label.
     */
    fun getCurrencySymbolAndAmountText(): Any {
        return if (getFlowType() == "ADDMONEY") {
            "\u20a6 <b>${TextFormat.formatAmountWithDecimals(amount)}</b>"
        } else "Amount \u20a6 <b>${TextFormat.formatAmountWithDecimals(amount)}</b>"
    }
/**
 * A null context gives null. The subFlowType entry is checked first, so a bank or wallet subflow
 * picks its icon whatever the flowType is. Only when no subFlowType case matches does flowType
 * decide.
 */
fun getIcon(context: Context?): Drawable? {
    return context?.let {
        when (favData.find { it.key.equals("subFlowType") }?.let { Uri.decode(it.value) }) {
            "SC_BANK","EXT_BANK","CARD_TO_BANK"->{
               return AppCompatResources.getDrawable(context, R.drawable.bank_icon)
            }
            "EXT_WALLET","CARD_TO_WALLET","SC_CSB_ACCOUNT","SC_WALLET"->{
               return  AppCompatResources.getDrawable(context, R.drawable.wallet)
            }
        }
        when(getFlowType()){
            "ADDMONEY"->{
              return  AppCompatResources.getDrawable(context, R.drawable.ic_add_money_icon)
            }
            "MERCHPAY"->{
                // Merchants get a square avatar with the initials of their title
                val title = getTitle()
                val generator = ColorGenerator.DEFAULT
                val builder = AvatarBuilder()
                builder.text = ""
                builder.backgroundColor = Color.GRAY
                builder.textColor = Color.WHITE
                builder.width = -1
                builder.height = -1
                builder.shape = RectShape()
                builder.typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
                builder.fontSize = -1
                // These overwrite the -1 width and height set above with 49.33dp converted to
                // pixels.
                builder.width = DpUtil.dpToPx(49.33f, context.applicationContext)
                builder.height = DpUtil.dpToPx(49.33f, context.applicationContext)

                return try {
                    // Initials come from the first two space-separated words, such as "ACME STORE"
                    // → "AS", or from one word's first two letters, such as "BOB" → "BO", or from
                    // a single letter, such as "Z" → "Z". An empty title, a null one, or a double
                    // space that leaves an empty second part throws here and falls to the catch
                    // block.
                    val parts: List<String> = title!!.trim().uppercase(Locale.getDefault()).split(" ")
                    if (parts.size > 1) {
                        val firstInitial = parts[0].substring(0, 1)
                        val lastInitial = parts[1].substring(0, 1)
                        val initials = firstInitial + lastInitial
                        // The background colour comes from the generator for the full title, and
                        // the initials are drawn on it.
                        builder.configure(generator.getColor(title), initials)
                    } else {
                        if (parts[0].length > 1) {
                            val initials = parts[0].substring(0, 2)
                            builder.configure(generator.getColor(title), initials)
                        } else {
                            val initials = parts[0][0].toString()
                            builder.configure(generator.getColor(title), initials)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any failure while building initials shows the generic bundle icon instead of
                    // a merchant avatar.
                    AppCompatResources.getDrawable(context, R.drawable.ic_buy_bundle)

                }
            }
            else->{
                return AppCompatResources.getDrawable(context, R.drawable.ic_buy_bundle)

            }
        }
    }
}

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FavouritesDto> {
            // Reads fields in the order writeToParcel writes them. A leading int of 0 means the
            // nullable value was null, so nothing more is read for it. For example, 1 followed by
            // 5L restores id = 5. An extra leading int of 1 followed by 0 restores showFavourite =
            // false.
            override fun createFromParcel(parcel: Parcel) = FavouritesDto(
                parcel.readInt().takeUnless { it == 0 }?.run { parcel.readLong() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeUnless { it == 0 }?.run { parcel.readInt() != 0 },
                parcel.readInt().run {
                    // The count written before the entries sizes the list, and that many entries
                    // are then read one after another with FavData.CREATOR.
                    val list = ArrayList<FavData>(this)
                    for (i in 0 until this) {
                        list.add(FavData.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                parcel.readInt()!=0,
            )

            override fun newArray(size: Int) = arrayOfNulls<FavouritesDto?>(size)
        }
    }

    /**
     * Returns 0 because no special objects such as file descriptors are written.
     */
    override fun describeContents() = 0

    /**
     * Writes a presence flag before id and showFavourite, writes the plain strings directly, and
     * then writes favData as a count followed by each entry. isExpanded is written last as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable values are preceded by a flag: 0 for null, 1 for present
        val id = this.id
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        dest.writeString(nickName)
        dest.writeString(referenceNumber)
        dest.writeString(favoritesCategory)
        dest.writeString(favoritesSubCategory)
        dest.writeString(currency)
        dest.writeString(amount)
        dest.writeString(iconUrl)
        dest.writeString(uri)
        val showFavourite = this.showFavourite
        if (showFavourite == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (showFavourite) 1 else 0)
        }
        // The size must come before the entries so that createFromParcel knows how many FavData
        // records to read before it reads isExpanded.
        dest.writeInt(favData.size)
        for (data in favData) {
            data.writeToParcel(dest, flags)
        }
        dest.writeInt(
           if(isExpanded) {
               1
           } else {
               0
           }
        )
    }
}
