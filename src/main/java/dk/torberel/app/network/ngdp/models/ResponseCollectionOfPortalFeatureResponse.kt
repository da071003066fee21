package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * itemCount has no default and is non-null, so every construction must supply it.
 */
data class ResponseCollectionOfPortalFeatureResponse(
    @c_2("itemCount")
    val itemCount: Int,
    @c_2("items")
    val items: List<PortalFeatureResponse>? = null
)
