/*
 * Holds a Gson-mapped wallet creation reply and flattens it to and from an Android Parcel.
 * writeToParcel and the CREATOR companion must stay exact mirrors. Each handles the fields in the
 * same order: status as an int, statusCode, message, description, then the optional details list.
 * Each list entry is delegated to WalletDetails' own writer and creator.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class WalletCreation(
   @SerializedName("status")
   var status:Boolean=false,
   @SerializedName("statusCode")
   var statusCode:Int=5,
   @SerializedName("message")
   var message:String?=null,
   @SerializedName("description")
   var description:String?=null,
   @SerializedName("walletDetails")
   var walletDetails:List<WalletDetails>?=null,
) : Parcelable {
   override fun writeToParcel(parcel: Parcel, flags: Int) {
      // Booleans go as 1 or 0, and createFromParcel treats any non-zero int as true.
      parcel.writeInt(if (status) 1 else 0)
      parcel.writeInt(statusCode)
      parcel.writeString(message)
      parcel.writeString(description)
      // The list is copied into a local so the null check can smart-cast, which a var property
      // would not allow.
      val details = walletDetails
      // Presence flag, then the size, then each entry
      if (details == null) {
         parcel.writeInt(0)
      } else {
         parcel.writeInt(1)
         parcel.writeInt(details.size)
         for (detail in details) {
            detail.writeToParcel(parcel, flags)
         }
      }
   }

   override fun describeContents(): Int {
      return 0
   }

   companion object CREATOR : Parcelable.Creator<WalletCreation> {
      override fun createFromParcel(parcel: Parcel): WalletCreation {
         val status = parcel.readInt() != 0
         val statusCode = parcel.readInt()
         val message = parcel.readString()
         val description = parcel.readString()
         // A leading 0 restores null rather than an empty list, so the two stay distinct. An empty
         // list is written as 1 then 0 and comes back as an empty ArrayList.
         val details: ArrayList<WalletDetails>?
         if (parcel.readInt() == 0) {
            details = null
         } else {
            val size = parcel.readInt()
            // The loop reads exactly the written count, which keeps the parcel position aligned.
            details = ArrayList(size)
            for (index in 0 until size) {
               details.add(WalletDetails.CREATOR.createFromParcel(parcel))
            }
         }
         return WalletCreation(
            status,
            statusCode,
            message,
            description,
            details
         )
      }

      override fun newArray(size: Int): Array<WalletCreation?> {
         return arrayOfNulls(size)
      }
   }
}
