/*
 * Holds a TypeMetadataClient privately, creating a default one when none is passed.
 */
package com.torrifen.walletsdk.secureqr

import com.torrifen.walletsdk.api.oidc.oidc4vp.metadata.TypeMetadataClient

class MetadataClientHolder(private val metadataClient: TypeMetadataClient = TypeMetadataClient()) {
    companion object
}
