/*
 * Gson wrapper whose only field holds the "_expands" block of a portal-template response.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class PortalTemplateResponse(
    @field:SerializedName("_expands")
    val Expands: PortalTemplateContainer? = null,
)
