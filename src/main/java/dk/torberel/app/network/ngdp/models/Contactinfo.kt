package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Only version lacks a default, so every caller must supply it.
 */
data class Contactinfo (
    @field:JsonFieldName("version") val version: kotlin.Long,
    @field:JsonFieldName("id") val id: kotlin.String? = null,
    @field:JsonFieldName("label") val label: kotlin.String? = null,
    @field:JsonFieldName("value") val value: kotlin.String? = null
)
