/*
 * Decodes a contact point entry whose contactInfo JSON array Gson turns into a list of
 * Contactinfo2 objects.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * contactInfo stays null, not empty, when the JSON omits the array.
 */
data class Contactpoint2(
        @field:SerializedName("version") val version: kotlin.Long,
        @field:SerializedName("id") val id: kotlin.String? = null,
        @field:SerializedName("contactGroup") val contactGroup: kotlin.String? = null,
        @field:SerializedName("contactPointId") val contactPointId: kotlin.String? = null,
        @field:SerializedName("label") val label: kotlin.String? = null,
        @field:SerializedName("contactInfo") val contactInfo: kotlin.collections.List<Contactinfo2>? = null
)
