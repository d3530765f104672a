package com.zalmevex.africa.selfcare.feature.payment.dto.remote

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData
import com.zalmevex.africa.selfcare.feature.payment.utils.PaymentModeEnum
import com.zalmevex.africa.selfcare.feature.thankyou.dto.TransactionDetail
import com.zalmevex.africa.selfcare.feature.thankyou.dto.TransactionDetailList

open class PaymentResponse(
    @b_2("message")
    var responseMsg: String?=null,

    @b_2("redirectURL")
    var redirectUrl: String?=null,

    @b_2("txnId")
    var txnId: String?=null,

    @b_2("title")
    var title: String?=null,

    @b_2("status")
    var status: Boolean=false,

    @b_2("responseStatus")
    var responseStatus: String? = null,

    @b_2("paymentMode")
    var paymentMode: PaymentModeEnum = PaymentModeEnum.UNKNOWN,

    @b_2("paymentInfo")
    var paymentData: PaymentData?=null,

    @b_2("transactionDetail")
    var transactionDetailList: List<TransactionDetailList>?=null,

    @b_2("isUserBlocked")
    var isUserBlocked: Boolean=false,

    @b_2("formData")
    var postData: String?=null,

    @b_2(value="showRateUs",alternate = ["showRateMe"])
    var showRateUs: Boolean=false,

    @b_2("statusCode")
    var statusCode:Int=5,

    @b_2("transactionDetailList")
    var transactionDetail: TransactionDetail= TransactionDetail(),


    @b_2("bonusMessage")
    var bonusMessage: String? = null,

    @b_2("bonusIcon")
    var bonusIcon: String? = null,

    @b_2("showMarkAsFavourite")
    val showMarkAsFavourite: Boolean = false,

    @b_2("showDoAnotherTransaction")
    val showDoAnotherTransaction: Boolean = true,

    @b_2("publicKey")
    var publicKey: String? = null,

    @b_2("showGame")
    var showGame: Boolean? = false,

    @b_2("gameType")
    var gameType: String?=null,

    @b_2("gameCode")
    var gameCode:String?=null,

    @b_2("numberOfSpins")
    var numberOfSpins:Int?=1,

    @b_2("pgStatus")
    var pgStatus: String? = null,

    @b_2("showPGTimer")
    var showPGTimer: Boolean = false,

    @b_2("poolingRequired")
    var poolingRequired: Boolean = false,

    @b_2("pgTimerConfig")
    var pgTimerConfig: PGTimerConfig? = null,

    @b_2("secretCode")
    val secretCode:String? = null,

    @b_2("secretCodeMessage")
    val secretCodeMessage: String? = null
) : Parcelable {

    // Nullable values are written with a leading presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings carry no separate presence flag, because writeString records null itself.
        parcel.writeString(responseMsg)
        parcel.writeString(redirectUrl)
        parcel.writeString(txnId)
        parcel.writeString(title)
        // Booleans are written as ints, 1 for true and 0 for false. The reader treats any nonzero
        // value as true.
        parcel.writeInt(if (status) 1 else 0)
        parcel.writeString(responseStatus)
        // Stored by name, so the reader's valueOf throws if a mode is renamed or removed between
        // writing and reading.
        parcel.writeString(paymentMode.name)
        if (paymentData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentData?.writeToParcel(parcel, flags)
        }
        if (transactionDetailList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Layout is flag, count, then each item, so a two-item list writes 1, 2, item, item.
            // An empty list writes 1, 0 and comes back empty rather than null.
            parcel.writeInt(transactionDetailList!!.size)
            transactionDetailList!!.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(if (isUserBlocked) 1 else 0)
        parcel.writeString(postData)
        parcel.writeInt(if (showRateUs) 1 else 0)
        parcel.writeInt(statusCode)
        // Written without a flag because the property is non-null. The reader calls the creator
        // unconditionally to match.
        transactionDetail.writeToParcel(parcel, flags)
        parcel.writeString(bonusMessage)
        parcel.writeString(bonusIcon)
        parcel.writeInt(if (showMarkAsFavourite) 1 else 0)
        parcel.writeInt(if (showDoAnotherTransaction) 1 else 0)
        parcel.writeString(publicKey)
        // Keeps null apart from false: null writes 0, false writes 1 then 0, and true writes 1
        // then 1.
        if (showGame == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showGame!!) 1 else 0)
        }
        parcel.writeString(gameType)
        parcel.writeString(gameCode)
        // The flag keeps an explicit null from being restored as the default of 1.
        if (numberOfSpins == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(numberOfSpins!!)
        }
        parcel.writeString(pgStatus)
        parcel.writeInt(if (showPGTimer) 1 else 0)
        parcel.writeInt(if (poolingRequired) 1 else 0)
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

    class Creator : Parcelable.Creator<PaymentResponse> {

        override fun createFromParcel(parcel: Parcel): PaymentResponse {
            // Arguments must be read in exactly the order writeToParcel writes them. One read out
            // of place shifts every later field and corrupts the rest of the object.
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

        override fun newArray(size: Int): Array<PaymentResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentResponse> = Creator()
    }

}
