/*
 * Gson container for an expanded portal template and its language list, both of which may be
 * absent.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class PortalTemplateContainer(
    @field:SerializedName("portalTemplate")
    val portalTemplate: PortalTemplateItem? = null,
    @field:SerializedName("languages")
    val languages: List<PortalLanguage>? = null,
)
