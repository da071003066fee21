package dk.torberel.app.network.ngdp.models

import json.JsonFieldName

/**
 * Holds only the "_expands" key; Expands is null unless supplied.
 */
data class PortalTemplateResponse(
    @field:JsonFieldName("_expands")
    val Expands: PortalTemplateContainer? = null,
)
