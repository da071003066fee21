/*
 * Pairs an optional vct value with its claim display entries, which default to an empty list.
 */
package com.torrifen.walletsdk.model

import kotlinx.serialization.Serializable

@Serializable
data class VctClaimsDisplayDTO(val vct: String? = null, val claims: List<ClaimDisplayDTO> = emptyList())
