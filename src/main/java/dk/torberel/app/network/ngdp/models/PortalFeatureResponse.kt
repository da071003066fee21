package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The "_expands" key maps to Expands, which stays null unless supplied.
 */
data class PortalFeatureResponse(
    @field:JsonFieldName("id")
    val id: Int,
    @field:JsonFieldName("portalId")
    val portalId: Int,
    @field:JsonFieldName("featureId")
    val featureId: Int,
    @field:JsonFieldName("organisationId")
    val organisationId: Int,
    @field:JsonFieldName("_expands")
    val Expands: PortalFeatureContainer? = null,
)
