/*
 * Gson model of a portal's settings: template and organisation ids plus an optional name and
 * domain.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * Name and domainName stay null when the JSON has no matching key.
 */
data class PortalSetting(
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("portalTemplateId")
    val portalTemplateId: Int,
    @field:SerializedName("organisationId")
    val organisationId: Int,
    @field:SerializedName("name")
    val name: String? = null,
    @field:SerializedName("domainName")
    val domainName: String? = null,
)
