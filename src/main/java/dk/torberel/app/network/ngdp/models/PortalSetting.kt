package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The three ids must always be given; name and domainName default to null.
 */
data class PortalSetting(
    @field:JsonFieldName("id")
    val id: Int,
    @field:JsonFieldName("portalTemplateId")
    val portalTemplateId: Int,
    @field:JsonFieldName("organisationId")
    val organisationId: Int,
    @field:JsonFieldName("name")
    val name: String? = null,
    @field:JsonFieldName("domainName")
    val domainName: String? = null,
)
