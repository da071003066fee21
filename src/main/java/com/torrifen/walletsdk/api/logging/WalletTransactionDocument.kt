package com.torrifen.walletsdk.api.logging

import kotlinx.serialization.Serializable

/**
 * Document fields recorded in wallet transaction logs.
 */
@Serializable
data class WalletTransactionDocument(
    val format: String? = null,
    val vct: String? = null,
    val docType: String? = null,
    val displayName: String? = null,
    val claims: List<WalletPresentedClaim> = emptyList(),
    val keyBinding: WalletKeyBinding? = null,
    /** Issuer name, when known. */
    val issuerName: String? = null,
)
