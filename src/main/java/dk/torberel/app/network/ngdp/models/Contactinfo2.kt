/*
 * Has the same fields as Contactinfo under a separate type, used as the element type of
 * Contactpoint2's contactInfo list.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class Contactinfo2(
        @field:SerializedName("version") val version: kotlin.Long,
        @field:SerializedName("id") val id: kotlin.String? = null,
        @field:SerializedName("label") val label: kotlin.String? = null,
        @field:SerializedName("value") val value: kotlin.String? = null
)
