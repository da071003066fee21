package com.torrifen.walletsdk.model

import kotlinx.serialization.Serializable

// App client config
@Serializable
data class ClientConfig(
    val clientId: String,
    val legalName: String,
    val jarSigningAlg: String,
    val jwksUrl: String
)
