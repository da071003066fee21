/*
 * Holds fetched type metadata together with its optional source URL and resource base URL.
 */
package com.torrifen.walletsdk.api.oidc.oidc4vp.metadata

import com.torrifen.walletsdk.model.VctTypeMetadataDTO

data class ResolvedTypeMetadata(
    val metadata: VctTypeMetadataDTO,
    val metadataUrl: String?,
    val resourceBaseUrl: String?
)
