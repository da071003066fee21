package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Same fields as Contactinfo, but a distinct type: instances never compare equal.
 */
data class Contactinfo2(
        @field:JsonFieldName("version") val version: kotlin.Long,
        @field:JsonFieldName("id") val id: kotlin.String? = null,
        @field:JsonFieldName("label") val label: kotlin.String? = null,
        @field:JsonFieldName("value") val value: kotlin.String? = null
)
