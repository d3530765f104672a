package com.zalmevex.africa.selfcare.datalayer.network.model.response.profile

import com.google.gson.annotations.SerializedName as b_2
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

/**
 * Every property defaults to null, so Kotlin also generates a no-argument constructor; callers
 * must null-check each field.
 */
data class AccountDataResponse(
    @b_2("firstName")
    var firstName: String? = null,
    @b_2("lastName")
    var lastName: String? = null,
    @b_2("faceImage")
    var faceImage: String? = null,
    @b_2("primaryIdType")
    var primaryIdType: String? = null,
    @b_2("primaryIdNumber")
    var primaryIdNumber: String? = null,
    @b_2("secondaryIdType")
    var secondaryIdType: String? = null,
    @b_2("secondaryIdNumber")
    var secondaryIdNumber: String? = null,
    @b_2("accountNumber")
    var accountNumber: String? = null,
    @b_2("accountType")
    var accountType: String? = null,
    @b_2("emailId")
    var emailId: String? = null,
    @b_2("isEmailIdPresent")
    var isEmailIdPresent: Boolean? = null,
    @b_2("msisdn")
    var msisdn: String? = null,
    @b_2("customerId")
    var customerId: String? = null,
    @b_2("nubanNumber")
    var nubanNumber: String? = null,
    @b_2("walletLevel")
    var walletLevel: String? = null,
    @b_2("kycStatus")
    var kycStatus: String? = null
) {
    // Decodes the Base64 face image; returns null if it is missing or invalid
    fun getBitmap(): Bitmap? {
        return try {
            // Flag 0 is Base64.DEFAULT. A null faceImage throws here and is caught below, as does
            // malformed Base64.
            val binaryString = Base64.decode(faceImage, 0)
            // Valid Base64 that is not an image makes this return null rather than throw.
            BitmapFactory.decodeByteArray(binaryString, 0, binaryString.size)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
