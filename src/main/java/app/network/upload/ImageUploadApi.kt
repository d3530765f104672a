/*
 * Declares Retrofit POST calls that send a JSON body to a URL the caller gives. The requestType
 * header tells EncryptingInterceptor and SigningInterceptor how to treat the request.
 */
package app.network.upload

import com.google.gson.JsonObject
import com.zalmevex.africa.selfcare.datalayer.network.model.response.image_upload.ImageUploadResponse
import com.zalmevex.africa.selfcare.network.response.BaseResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface ImageUploadApi {

    @Headers("requestType:unsigned_encrypt")
    @POST
    fun uploadUnsigned(
        @Url url: String,
        @Body body: JsonObject
    ): Call<BaseResponse<ImageUploadResponse>>

    /**
     * The value singed_encrypt makes the interceptors sign the request as well as encrypt its
     * body, which unsigned_encrypt does not do.
     */
    @Headers("requestType:singed_encrypt")
    @POST
    fun uploadSigned(
        @Url url: String,
        @Body body: JsonObject
    ): Call<BaseResponse<ImageUploadResponse>>
}
