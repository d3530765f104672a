package app.deeplink

import com.google.gson.annotations.SerializedName

/** Wallet banner shown after a payment: whether to show it and its text. */
data class WalletBanner(
    @SerializedName("displayBanner") val displayBanner: Boolean? = null,
    @SerializedName("text") val text: String? = null
)

/** Response of the wallet banner request; statusCode 200 means success. */
data class BannerResponse(
    @SerializedName("statusCode") val statusCode: Int? = null,
    @SerializedName("response") val response: WalletBanner? = null
)
