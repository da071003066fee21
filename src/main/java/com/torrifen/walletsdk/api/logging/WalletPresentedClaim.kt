/*
 * Pairs a claim label with its value as plain strings.
 */
package com.torrifen.walletsdk.api.logging

import kotlinx.serialization.Serializable

/**
 * Both fields lack defaults, so decoding requires each one.
 */
@Serializable
data class WalletPresentedClaim(
    val label: String,
    val value: String,
)
