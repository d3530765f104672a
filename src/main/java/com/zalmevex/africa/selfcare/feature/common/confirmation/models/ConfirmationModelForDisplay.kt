/*
 * Holds one row of data for a confirmation screen and lets it pass between Android components as a
 * Parcelable. writeToParcel and createFromParcel must handle the fields in the same order, so
 * adding, removing or reordering a property means changing both together.
 */
package com.zalmevex.africa.selfcare.feature.common.confirmation.models

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableField

data class ConfirmationModelForDisplay(
    var keyForDisplay: ObservableField<Any> = ObservableField(),
    var valueForDisplayString: String = "",
    var isValueAmount: Boolean = false,
    var valueForDisplayType: String = "",
    var valueForDisplayAmount: Double = 0.0,
    var subHeaderForDisplay: ObservableField<Any> = ObservableField(false),
    var position: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(keyForDisplay)
        parcel.writeString(valueForDisplayString)
        // The flag is stored as an int, 1 or 0, and createFromParcel reads any non-zero value back
        // as true.
        parcel.writeInt(if (isValueAmount) 1 else 0)
        parcel.writeString(valueForDisplayType)
        parcel.writeDouble(valueForDisplayAmount)
        parcel.writeSerializable(subHeaderForDisplay)
        parcel.writeInt(position)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ConfirmationModelForDisplay> {
        override fun createFromParcel(parcel: Parcel): ConfirmationModelForDisplay {
            return ConfirmationModelForDisplay(
                parcel.readSerializable() as ObservableField<Any>,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readSerializable() as ObservableField<Any>,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ConfirmationModelForDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
