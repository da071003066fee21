package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Wraps one optional Feature, which is null unless it is given.
 */
data class PortalFeatureContainer(
    @JsonFieldName("feature") val feature: Feature? = null
)
