/*
 * Holds a profile account record that Gson fills from JSON keys matching each property. Every
 * field is nullable and defaults to null, so a key missing from the response stays null. The face
 * image arrives as a Base64 string and is turned into an Android Bitmap only when getBitmap is
 * called.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.profile

import com.google.gson.annotations.SerializedName
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

data class AccountDataResponse(
    @SerializedName("firstName")
    var firstName: String? = null,
    @SerializedName("lastName")
    var lastName: String? = null,
    @SerializedName("faceImage")
    var faceImage: String? = null,
    @SerializedName("primaryIdType")
    var primaryIdType: String? = null,
    @SerializedName("primaryIdNumber")
    var primaryIdNumber: String? = null,
    @SerializedName("secondaryIdType")
    var secondaryIdType: String? = null,
    @SerializedName("secondaryIdNumber")
    var secondaryIdNumber: String? = null,
    @SerializedName("accountNumber")
    var accountNumber: String? = null,
    @SerializedName("accountType")
    var accountType: String? = null,
    @SerializedName("emailId")
    var emailId: String? = null,
    @SerializedName("isEmailIdPresent")
    var isEmailIdPresent: Boolean? = null,
    @SerializedName("msisdn")
    var msisdn: String? = null,
    @SerializedName("customerId")
    var customerId: String? = null,
    @SerializedName("nubanNumber")
    var nubanNumber: String? = null,
    @SerializedName("walletLevel")
    var walletLevel: String? = null,
    @SerializedName("kycStatus")
    var kycStatus: String? = null
) {
    // Decodes the Base64 face image; returns null if it is missing or invalid
    fun getBitmap(): Bitmap? {
        return try {
            // Flag 0 is Base64.DEFAULT; a null or malformed string throws here and ends in the
            // catch below.
            val binaryString = Base64.decode(faceImage, 0)
            // decodeByteArray returns null on its own when the bytes are not a known image format,
            // so null can come back without an exception.
            BitmapFactory.decodeByteArray(binaryString, 0, binaryString.size)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
