/*
 * Serializable record of a relying party's name and whether it is verified.
 */
package com.torrifen.walletsdk.api.logging

import kotlinx.serialization.Serializable

@Serializable
data class WalletTransactionRelyingParty(
    val name: String,
    val isVerified: Boolean
)
