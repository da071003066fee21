package com.torrifen.walletsdk.api.oidc.oidc4vp.metadata

import android.util.Log
import com.torrifen.walletsdk.model.ClaimDisplayDTO
import com.torrifen.walletsdk.model.VctTypeMetadataDTO
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * Client wrapper for:
 * - VCT type metadata (/v1/vct/{type})
 * - claim display bundles (/v1/vct/{type}/claims)
 * - SVG assets referenced by metadata.
 *
 * It tries multiple registry base URLs and only falls back if requests fail.
 */
class TypeMetadataClient(
    private val api: TypeMetadataApiService = NetworkModuleTypeMetadata.apiService
) {
    /**
     * Fetch type metadata for a VCT by trying each registry in order.
     */
    suspend fun fetchTypeMetadataAnyRegistry(
        registries: List<String>,
        vct: String,
        language: String?
    ): VctTypeMetadataDTO? {
        return resolveTypeMetadata(registries, vct, language).metadata
    }

    /**
     * Fetch type metadata from a direct URL.
     */
    suspend fun fetchTypeMetadataByUrl(
        url: String,
        language: String?
    ): VctTypeMetadataDTO? {
        val response = runCatching { api.fetchTypeMetadata(url, language ?: "en") }.getOrNull()
        return if (response?.isSuccessful == true) {
            response.body()
        } else {
            Log.w("TypeMetadataClient", "meta failed url=$url code=${response?.code()}")
            null
        }
    }

    /**
     * Resolve type metadata and return both the document and its base URL.
     */
    suspend fun resolveTypeMetadata(
        registries: List<String>,
        vct: String,
        language: String?
    ): ResolvedTypeMetadata {
        // A vct that is itself an http(s) URL is fetched directly and registries are ignored. On
        // failure a placeholder holding only the vct is still returned.
        if (vct.isHttpUrl()) {
            val metadata = fetchTypeMetadataByUrl(vct, language)
            val asset = metadata ?: VctTypeMetadataDTO(vct = vct)
            return ResolvedTypeMetadata(
                metadata = asset,
                metadataUrl = vct,
                resourceBaseUrl = vct.parentDirectoryUrl()
            )
        }
        val encodedVct = vct.encodePathSegment()
        for (url in registries) {
            val metaUrl = url.trimEnd('/') + "/v1/vct/$encodedVct"
            // Exceptions become a null response, which is treated and logged like an HTTP failure.
            val response = runCatching { api.fetchTypeMetadata(metaUrl, language ?: "en") }.getOrNull()
            if (response?.isSuccessful == true) {
                // A successful empty body counts as success, so later registries are not tried.
                val asset = response.body() ?: VctTypeMetadataDTO(vct = vct)
                // The base keeps exactly one trailing slash so relative asset paths resolve under
                // the registry.
                return ResolvedTypeMetadata(
                    metadata = asset,
                    metadataUrl = metaUrl,
                    resourceBaseUrl = url.trimEnd('/') + "/"
                )
            }
            Log.w("TypeMetadataClient", "meta failed base=$url code=${response?.code()}")
        }
        // All registries failed. metadataUrl is null and the base falls back to the first
        // registry, or is null when the list is empty.
        val fallback = VctTypeMetadataDTO(vct = vct)
        return ResolvedTypeMetadata(
            metadata = fallback,
            metadataUrl = null,
            resourceBaseUrl = registries.firstOrNull()?.trimEnd('/')?.plus("/")
        )
    }

    /**
     * Fetch claim display metadata for a VCT by trying each registry in order.
     */
    suspend fun fetchClaimDisplaysAnyRegistry(
        registries: List<String>,
        vct: String,
        language: String?
    ): List<ClaimDisplayDTO> {
        val encodedVct = vct.encodePathSegment()
        for (url in registries) {
            val claimsUrl = url.trimEnd('/') + "/v1/vct/$encodedVct/claims"
            val response = runCatching { api.fetchClaimDisplays(claimsUrl, language ?: "en") }.getOrNull()
            if (response?.isSuccessful == true) {
                // The first successful registry wins, even if it has no claims.
                return response.body()?.claims.orEmpty()
            }
            Log.w("TypeMetadataClient", "claims failed base=$url code=${response?.code()}")
        }
        return emptyList()
    }

    /**
     * Download an SVG document from the given URL.
     *
     * Returns raw SVG text on success, or null on failure.
     */
    suspend fun fetchSvg(url: String): String? {
        val response = runCatching { api.fetchSvg(url) }.getOrNull()
        return if (response?.isSuccessful == true) {
            response.body()
        } else {
            Log.w("TypeMetadataClient", "svg failed url=$url code=${response?.code()}")
            null
        }
    }
}

/**
 * URLEncoder does form encoding, turning spaces into "+", so they are rewritten to "%20" for a
 * path. "/" is also escaped, keeping the vct one segment: "a b/c" becomes "a%20b%2Fc".
 */
private fun String.encodePathSegment(): String =
    URLEncoder.encode(this, StandardCharsets.UTF_8.toString()).replace("+", "%20")

private fun String.isHttpUrl(): Boolean =
    startsWith("http://", ignoreCase = true) || startsWith("https://", ignoreCase = true)

private fun String.parentDirectoryUrl(): String? {
    return runCatching {
        val uri = java.net.URI(this)
        val path = uri.path ?: return null
        // Drop the last path segment; an empty parent maps to the root
        val parent = path.substringBeforeLast("/", "")
        val normalized = if (parent.isNotBlank()) "$parent/" else "/"
        java.net.URI(uri.scheme, uri.authority, normalized, null, null).toString()
    }.getOrNull()
}
