/*
 * Gson model of a portal template with its id and optional name and type text.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class PortalTemplateItem(
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("name")
    val name: String? = null,
    @field:SerializedName("type")
    val type: String? = null,
)
