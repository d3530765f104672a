/*
 * Holds the JSON reply to an image upload; Gson fills each field from the key named in its
 * annotation.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.image_upload

import com.google.gson.annotations.SerializedName

data class ImageUploadResponse(
    @SerializedName("status") var status: Boolean = false,
    @SerializedName("fileName") var fileName: String? = "",
    @SerializedName("resourceId") var resourceId: String? = "",
    @SerializedName("message") var message: String? = "",
)
