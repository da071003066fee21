/*
 * Gson model of a portal-feature link carrying portal, feature and organisation ids.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * Expands is read from the "_expands" key and stays null when the response leaves it out.
 */
data class PortalFeatureResponse(
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("portalId")
    val portalId: Int,
    @field:SerializedName("featureId")
    val featureId: Int,
    @field:SerializedName("organisationId")
    val organisationId: Int,
    @field:SerializedName("_expands")
    val Expands: PortalFeatureContainer? = null,
)
