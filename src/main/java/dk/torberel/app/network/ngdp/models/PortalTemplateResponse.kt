package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Holds only the "_expands" key; Expands is null unless supplied.
 */
data class PortalTemplateResponse(
    @field:JsonFieldName("_expands")
    val Expands: PortalTemplateContainer? = null,
)
