/*
 * Holds a contact point decoded from JSON by Gson, which matches each @field:-annotated backing
 * field to its SerializedName key.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All parameters default to null, so any missing JSON key leaves its property null; Serializable
 * lets whole instances go through Java serialization.
 */
data class ContactPoint(
    @field:SerializedName("id") val id: kotlin.String? = null,
    @field:SerializedName("description") val description: kotlin.String? = null,
    @field:SerializedName("name") val name: kotlin.String? = null,
    @field:SerializedName("active") val active: kotlin.Boolean? = null,
    @field:SerializedName("version") val version: kotlin.Long? = null,
    @field:SerializedName("memoSizeThresholdMB") val memoSizeThresholdMB: kotlin.Long? = null,
    @field:SerializedName("allowedNumberOfAttachments") val allowedNumberOfAttachments: kotlin.Int? = null,
    @field:SerializedName("organisationId") val organisationId: kotlin.String? = null
) : Serializable
