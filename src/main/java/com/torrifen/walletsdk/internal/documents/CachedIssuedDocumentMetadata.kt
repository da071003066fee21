/*
 * Serializable cache record pairing a document's type metadata, rendering bundle, base URL and SVG
 * integrity map with a cache timestamp. Every field has a default, so a decoded entry missing any
 * field still builds.
 */
package com.torrifen.walletsdk.internal.documents

import com.torrifen.walletsdk.model.CredentialRenderingBundle
import com.torrifen.walletsdk.model.VctTypeMetadataDTO
import kotlinx.serialization.Serializable

@Serializable
internal data class CachedIssuedDocumentMetadata(
    val metadata: VctTypeMetadataDTO? = null,
    val renderingBundle: CredentialRenderingBundle? = null,
    val metadataBaseUrl: String? = null,
    val svgIntegrityMap: Map<String, String> = emptyMap(),
    val cachedAtEpochMillis: Long = System.currentTimeMillis(),
)
