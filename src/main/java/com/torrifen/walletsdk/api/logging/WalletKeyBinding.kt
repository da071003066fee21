/*
 * Serializable key-binding metadata: an optional compact JWT plus presented claims.
 */
package com.torrifen.walletsdk.api.logging

import kotlinx.serialization.Serializable

/**
 * Structured key-binding metadata for transaction logs.
 */
@Serializable
data class WalletKeyBinding(
    val compactJwt: String? = null,
    val claims: List<WalletPresentedClaim> = emptyList(),
) {
    /**
     * Has no backing field, so it is not serialized; false only when the JWT is null and claims
     * are empty.
     */
    val hasContent: Boolean
        get() = compactJwt != null || claims.isNotEmpty()
}
