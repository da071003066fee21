package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Only id is mandatory; name and type may be null.
 */
data class PortalTemplateItem(
    @field:JsonFieldName("id")
    val id: Int,
    @field:JsonFieldName("name")
    val name: String? = null,
    @field:JsonFieldName("type")
    val type: String? = null,
)
