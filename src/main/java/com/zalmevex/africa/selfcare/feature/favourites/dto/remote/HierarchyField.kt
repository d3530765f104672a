/*
 * Holds a key/value pair that Gson fills from the JSON names "Payment" and "value", and writes it
 * to a Parcel as two strings, key first.
 */
package com.zalmevex.africa.selfcare.feature.favourites.dto.remote

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HierarchyField(
    @SerializedName("Payment")
    val key: String,
    @SerializedName("value")
    var value: String
) : Parcelable {
  /**
   * Both reads use !!, so a parcel holding a null string in either slot throws
   * NullPointerException.
   */
  constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      parcel.readString()!!) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(key)
    parcel.writeString(value)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<HierarchyField> {
    override fun createFromParcel(parcel: Parcel): HierarchyField {
      return HierarchyField(parcel)
    }

    override fun newArray(size: Int): Array<HierarchyField?> {
      return arrayOfNulls(size)
    }
  }
}
