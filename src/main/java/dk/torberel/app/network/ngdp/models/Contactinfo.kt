/*
 * Holds one labelled contact value decoded by Gson from JSON; version is the only non-nullable
 * property.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class Contactinfo (
    @field:SerializedName("version") val version: kotlin.Long,
    @field:SerializedName("id") val id: kotlin.String? = null,
    @field:SerializedName("label") val label: kotlin.String? = null,
    @field:SerializedName("value") val value: kotlin.String? = null
)
