package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Both parts default to null, so either may be absent.
 */
data class PortalTemplateContainer(
    @field:JsonFieldName("portalTemplate")
    val portalTemplate: PortalTemplateItem? = null,
    @field:JsonFieldName("languages")
    val languages: List<PortalLanguage>? = null,
)
