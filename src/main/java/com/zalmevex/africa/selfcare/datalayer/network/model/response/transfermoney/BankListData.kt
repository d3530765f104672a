/*
 * Describes one bank option in the transfer-money flow. Gson reads it from JSON, and it is carried
 * between Android components as a Parcelable. It has an observable flag for UI state, which Gson
 * skips because it is transient. The write and read methods must handle fields in the same order:
 * five strings, the nullable psbBank encoding, then flag.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import com.google.gson.annotations.SerializedName

data class BankListData(
    @SerializedName("name") var name:String? = null,
    @SerializedName("imageUrl") var imageUrl:String? = null,
    @SerializedName("code") var code:String? = null,
    @SerializedName("tanentId") var tanentId:String? = null,
    @SerializedName("type") var type:String? = null,
    @SerializedName("psbBank") var psbBank:Boolean? = null,
    @Transient
    var flag: ObservableBoolean = ObservableBoolean(false)
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeString(code)
        parcel.writeString(tanentId)
        parcel.writeString(type)
        // Nullable boolean: presence marker followed by the value
        val psbBank = this.psbBank
        // Encoding examples: null writes 0, true writes 1 then 1, and false writes 1 then 0. This
        // lets the reader tell an absent value from false.
        if (psbBank == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (psbBank) 1 else 0)
        }
        // ObservableBoolean is itself Parcelable, so the flag's current value travels with the
        // object.
        parcel.writeParcelable(flag, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BankListData> {
        override fun createFromParcel(parcel: Parcel): BankListData {
            // Arguments are evaluated left to right, which keeps the reads in the order they were
            // written. The psbBank expression reads the marker first and reads the value int only
            // when the marker is nonzero.
            return BankListData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readParcelable<ObservableBoolean>(BankListData::class.java.classLoader) as ObservableBoolean)
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<BankListData?> {
            return arrayOfNulls(size)
        }
    }

}
