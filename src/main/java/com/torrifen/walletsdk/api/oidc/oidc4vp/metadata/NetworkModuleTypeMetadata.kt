/*
 * Lazily builds one shared Retrofit instance over an OkHttp client that logs full request and
 * response bodies, and hands out TypeMetadataApiService proxies for it. Each apiService read
 * creates a new proxy over the same instance. The base URL only satisfies the builder, because
 * every service method supplies a complete URL.
 */
package com.torrifen.walletsdk.api.oidc.oidc4vp.metadata

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object NetworkModuleTypeMetadata {

    lateinit var instance: Retrofit

    private val loggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
    }

    private fun provideRetrofit(): Retrofit {
        if (!NetworkModuleTypeMetadata::instance.isInitialized) {
            val httpClient = OkHttpClient.Builder()
                .addNetworkInterceptor(loggingInterceptor)
                .build()
            // The scalars converter is registered before Gson, so String responses are handled by
            // it and are not parsed as JSON.
            instance = Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create()) // plain-text responses such as SVG
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://example.invalid/")
                .client(httpClient)
                .build()
        }
        return instance
    }

    val apiService: TypeMetadataApiService
        get() = provideRetrofit().create(TypeMetadataApiService::class.java)
}
