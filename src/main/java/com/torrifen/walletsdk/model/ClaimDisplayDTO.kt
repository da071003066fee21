/*
 * Serializable description of one claim's path and its optional display, mandatory, sd and svg_id
 * values; svgId maps to svg_id for both kotlinx and Gson.
 */
package com.torrifen.walletsdk.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClaimDisplayDTO(
  val path: List<String> = emptyList(),
  val display: List<LocalizedClaimDisplayDTO>? = null,
  val mandatory: Boolean? = null,
  val sd: String? = null,
  @SerialName("svg_id") @SerializedName("svg_id") val svgId: String? = null
)
