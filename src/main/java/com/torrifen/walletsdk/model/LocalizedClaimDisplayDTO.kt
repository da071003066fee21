/*
 * Serializable per-locale claim display text; only locale is required when decoding, the rest
 * default to null.
 */
package com.torrifen.walletsdk.model

import kotlinx.serialization.Serializable

@Serializable
data class LocalizedClaimDisplayDTO(
    val locale: String,
    val label: String? = null,
    val description: String? = null,
    val name: String? = null
)
