package com.torrifen.walletsdk.api.dewa

import android.content.Context
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** The issuer's credential endpoint. */
interface DewaApiService {
    @POST("credential")
    suspend fun CredentialRequest(
        @Header("Authorization") authHeader: String,
        @Body body: CredentialRequest,
    ): Response<CredentialResponse>
}

/** Builds the issuer API service for a base URL (one Retrofit per base URL). */
object NetworkModuleDewa {
    private val services = HashMap<String, DewaApiService>()

    @Synchronized
    fun getApiService(context: Context, baseUrl: String): DewaApiService =
        services.getOrPut(baseUrl) {
            Retrofit.Builder()
                .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
                .client(OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(DewaApiService::class.java)
        }
}
