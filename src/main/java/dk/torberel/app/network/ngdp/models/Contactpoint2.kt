package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Version must be supplied; contactInfo stays nullable, and a null list compares unequal to an
 * empty one.
 */
data class Contactpoint2(
        @field:JsonFieldName("version") val version: kotlin.Long,
        @field:JsonFieldName("id") val id: kotlin.String? = null,
        @field:JsonFieldName("contactGroup") val contactGroup: kotlin.String? = null,
        @field:JsonFieldName("contactPointId") val contactPointId: kotlin.String? = null,
        @field:JsonFieldName("label") val label: kotlin.String? = null,
        @field:JsonFieldName("contactInfo") val contactInfo: kotlin.collections.List<Contactinfo2>? = null
)
