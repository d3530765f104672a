/*
 * Carries the PG selection settings parsed by Gson and lets them pass between Android components
 * as a Parcelable. writeToParcel and CREATOR.createFromParcel must stay in step. Both handle the
 * two Boolean flags first, each as a presence int followed by a value int, and then the two
 * strings. Adding or reordering a field therefore means changing both together.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PGDetailsResponse(
    @SerializedName("showPGSelection") var showPGSelection: Boolean? = null,
    @SerializedName("continueTransaction") var continueTransaction: Boolean? = null,
    @SerializedName("pgCode") var pgCode: String? = null,
    @SerializedName("description") var description: String? = null
) : Parcelable {
    /**
     * Zero, because nothing written here needs special handling such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // A nullable Boolean is written as a presence flag followed by its value
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (showPGSelection == null) writeInt(0) else {
            writeInt(1)
            // Inside the non-null branch true is written as 1 and false as 0, so false writes 1
            // then 0, while null writes only 0.
            writeInt(if (showPGSelection!!) 1 else 0)
        }
        if (continueTransaction == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (continueTransaction!!) 1 else 0)
        }
        // writeString accepts null, so the strings need no presence flag of their own.
        writeString(pgCode)
        writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<PGDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): PGDetailsResponse {
            // Kotlin evaluates these arguments left to right, so the reads follow the write order.
            // A first int of 0 yields null without consuming a value int; otherwise the next int
            // gives true when it is non-zero.
            return PGDetailsResponse(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()

            )
        }

        /**
         * Returns an array of the requested size with every slot null, as the Parcelable contract
         * expects.
         */
        override fun newArray(size: Int): Array<PGDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
