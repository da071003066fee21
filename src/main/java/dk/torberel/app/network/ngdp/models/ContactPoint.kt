package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as JsonFieldName
import java.io.Serializable

/**
 * Every field defaults to null, so any subset of keys builds a valid object; Serializable allows
 * Java serialization of the whole.
 */
data class ContactPoint(
    @field:JsonFieldName("id") val id: kotlin.String? = null,
    @field:JsonFieldName("description") val description: kotlin.String? = null,
    @field:JsonFieldName("name") val name: kotlin.String? = null,
    @field:JsonFieldName("active") val active: kotlin.Boolean? = null,
    @field:JsonFieldName("version") val version: kotlin.Long? = null,
    @field:JsonFieldName("memoSizeThresholdMB") val memoSizeThresholdMB: kotlin.Long? = null,
    @field:JsonFieldName("allowedNumberOfAttachments") val allowedNumberOfAttachments: kotlin.Int? = null,
    @field:JsonFieldName("organisationId") val organisationId: kotlin.String? = null
) : Serializable
