/*
 * Builds a Retrofit instance that parses responses with a lenient Gson and sends requests through
 * one lazily created OkHttpClient.
 */
package app.network5

import com.google.gson.GsonBuilder
import app.favourites.viewmodel.ProviderFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitProvider {
    /**
     * Created on the first read of value and reused by every later createRetrofit call.
     */
    val httpClient = lazy(ProviderFactory(14))

    fun createRetrofit(): Retrofit {
        val builder = GsonBuilder()
        // Lenient mode accepts JSON that strict Gson rejects, such as unquoted names.
        builder.setLenient()
        val gson = builder.create()
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl("https://config.example/launch-config.json/")
            .client(httpClient.value as OkHttpClient)
            .build()
    }
}
