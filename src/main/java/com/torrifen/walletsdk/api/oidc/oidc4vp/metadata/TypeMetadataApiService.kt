/*
 * Declares Retrofit calls for type metadata, claim displays and raw SVG text. Each call takes an
 * absolute URL through @Url, which overrides the client's base URL.
 */
package com.torrifen.walletsdk.api.oidc.oidc4vp.metadata

import com.torrifen.walletsdk.model.VctClaimsDisplayDTO
import com.torrifen.walletsdk.model.VctTypeMetadataDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface TypeMetadataApiService {

    // Full URL for type metadata
    @GET
    suspend fun fetchTypeMetadata(
        @Url url: String,
        @Header("Accept-Language") language: String = "en",
    ): Response<VctTypeMetadataDTO>

    // Full URL for claim-displays
    @GET
    suspend fun fetchClaimDisplays(
        @Url url: String,
        @Header("Accept-Language") language: String = "en",
    ): Response<VctClaimsDisplayDTO>


    // Fetch SVG as raw text
    @GET
    suspend fun fetchSvg(@Url url: String): Response<String>
}
