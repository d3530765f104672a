/*
 * Holds the payment result that the server sends back, parsed from JSON by Gson through the
 * SerializedName keys, and lets it travel between Android components as a Parcelable.
 * writeToParcel lays out every field in constructor order, and Creator.createFromParcel reads them
 * back in that same order, passing them positionally into the constructor. Both sides must change
 * together: adding, removing or reordering a field in one without the other shifts every later
 * read. The nested PaymentData, TransactionDetailList, TransactionDetail and PGTimerConfig objects
 * write and read their own parts of the same stream.
 */
package com.zalmevex.africa.selfcare.feature.payment.dto.remote

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData
import com.zalmevex.africa.selfcare.feature.payment.utils.PaymentModeEnum
import com.zalmevex.africa.selfcare.feature.thankyou.dto.TransactionDetail
import com.zalmevex.africa.selfcare.feature.thankyou.dto.TransactionDetailList

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Gson uses it, and
 * keys missing from the JSON keep the defaults shown, for example statusCode 5 and
 * showDoAnotherTransaction true. The JSON key transactionDetail fills transactionDetailList, and
 * the key transactionDetailList fills transactionDetail. showRateUs is filled by either showRateUs
 * or showRateMe.
 */
open class PaymentResponse(
    @SerializedName("message")
    var responseMsg: String?=null,

    @SerializedName("redirectURL")
    var redirectUrl: String?=null,

    @SerializedName("txnId")
    var txnId: String?=null,

    @SerializedName("title")
    var title: String?=null,

    @SerializedName("status")
    var status: Boolean=false,

    @SerializedName("responseStatus")
    var responseStatus: String? = null,

    @SerializedName("paymentMode")
    var paymentMode: PaymentModeEnum = PaymentModeEnum.UNKNOWN,

    @SerializedName("paymentInfo")
    var paymentData: PaymentData?=null,

    @SerializedName("transactionDetail")
    var transactionDetailList: List<TransactionDetailList>?=null,

    @SerializedName("isUserBlocked")
    var isUserBlocked: Boolean=false,

    @SerializedName("formData")
    var postData: String?=null,

    @SerializedName(value="showRateUs",alternate = ["showRateMe"])
    var showRateUs: Boolean=false,

    @SerializedName("statusCode")
    var statusCode:Int=5,

    @SerializedName("transactionDetailList")
    var transactionDetail: TransactionDetail= TransactionDetail(),


    @SerializedName("bonusMessage")
    var bonusMessage: String? = null,

    @SerializedName("bonusIcon")
    var bonusIcon: String? = null,

    @SerializedName("showMarkAsFavourite")
    val showMarkAsFavourite: Boolean = false,

    @SerializedName("showDoAnotherTransaction")
    val showDoAnotherTransaction: Boolean = true,

    @SerializedName("publicKey")
    var publicKey: String? = null,

    @SerializedName("showGame")
    var showGame: Boolean? = false,

    @SerializedName("gameType")
    var gameType: String?=null,

    @SerializedName("gameCode")
    var gameCode:String?=null,

    @SerializedName("numberOfSpins")
    var numberOfSpins:Int?=1,

    @SerializedName("pgStatus")
    var pgStatus: String? = null,

    @SerializedName("showPGTimer")
    var showPGTimer: Boolean = false,

    @SerializedName("poolingRequired")
    var poolingRequired: Boolean = false,

    @SerializedName("pgTimerConfig")
    var pgTimerConfig: PGTimerConfig? = null,

    @SerializedName("secretCode")
    val secretCode:String? = null,

    @SerializedName("secretCodeMessage")
    val secretCodeMessage: String? = null
) : Parcelable {

    // Nullable values are written with a leading presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable strings need no flag here, because Parcel.writeString records null itself.
        parcel.writeString(responseMsg)
        parcel.writeString(redirectUrl)
        parcel.writeString(txnId)
        parcel.writeString(title)
        parcel.writeInt(if (status) 1 else 0)
        parcel.writeString(responseStatus)
        // The enum is stored by its name, and the reader turns it back with valueOf. Renaming a
        // constant of PaymentModeEnum therefore changes what this stream holds.
        parcel.writeString(paymentMode.name)
        if (paymentData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentData?.writeToParcel(parcel, flags)
        }
        // The list is written as a flag, then its size, then each element. For two elements the
        // stream is 1, 2, element, element.
        if (transactionDetailList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(transactionDetailList!!.size)
            transactionDetailList!!.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(if (isUserBlocked) 1 else 0)
        parcel.writeString(postData)
        parcel.writeInt(if (showRateUs) 1 else 0)
        parcel.writeInt(statusCode)
        // transactionDetail is never null, so it is written without a flag, and the reader always
        // builds one.
        transactionDetail.writeToParcel(parcel, flags)
        parcel.writeString(bonusMessage)
        parcel.writeString(bonusIcon)
        parcel.writeInt(if (showMarkAsFavourite) 1 else 0)
        parcel.writeInt(if (showDoAnotherTransaction) 1 else 0)
        parcel.writeString(publicKey)
        // This keeps three states for showGame: null writes 0; true writes 1 then 1; false writes
        // 1 then 0.
        if (showGame == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showGame!!) 1 else 0)
        }
        parcel.writeString(gameType)
        parcel.writeString(gameCode)
        // A flag is needed because an Int alone cannot carry null. Without it, the default 1 and
        // an explicit null could not be told apart on read.
        if (numberOfSpins == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(numberOfSpins!!)
        }
        parcel.writeString(pgStatus)
        parcel.writeInt(if (showPGTimer) 1 else 0)
        parcel.writeInt(if (poolingRequired) 1 else 0)
        // pgTimerConfig writes itself after the flag. The reader rebuilds it through
        // parcelableCreator.
        if (pgTimerConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pgTimerConfig?.writeToParcel(parcel, flags)
        }
        parcel.writeString(secretCode)
        parcel.writeString(secretCodeMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Rebuilds a PaymentResponse from a stream written by writeToParcel.
    class Creator : Parcelable.Creator<PaymentResponse> {

        override fun createFromParcel(parcel: Parcel): PaymentResponse {
            // Each argument consumes exactly what the matching write produced, in the same order.
            // Each presence flag is read first and decides whether the value after it is read at
            // all. In the list case, the size read next both pre-sizes the ArrayList and sets how
            // many elements repeat reads.
            return PaymentResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                PaymentModeEnum.valueOf(parcel.readString()!!),
                parcel.readInt().let { if (it == 0) null else PaymentData.CREATOR.createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else parcel.readInt().let { size -> ArrayList<TransactionDetailList>(size).apply { repeat(size) { add(TransactionDetailList.CREATOR.createFromParcel(parcel)) } } } },
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt(),
                TransactionDetail.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt().let { if (it == 0) null else parcelableCreator<PGTimerConfig>().createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested length with every slot null, for the Parcelable
         * framework to fill.
         */
        override fun newArray(size: Int): Array<PaymentResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * JvmField exposes this as a static CREATOR field on PaymentResponse, which is where
         * Android looks up a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentResponse> = Creator()
    }

}
