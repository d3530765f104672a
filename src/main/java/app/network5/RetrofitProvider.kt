package app.network5

import Gc.l_2
import app.favourites.viewmodel.ProviderFactory
import he.H_2
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitProvider {
    /**
     * Built once, on first access, and shared by every Retrofit instance made here.
     */
    val httpClient = lazy(ProviderFactory(14))

    /**
     * Each call builds a new Retrofit. Retrofit requires the base URL to end in "/".
     */
    fun createRetrofit(): Retrofit {
        val builder = l_2()
        builder.j = true
        val gson = builder.a()
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl("https://config.example/launch-config.json/")
            .client(httpClient.value as H_2)
            .build()
    }
}
