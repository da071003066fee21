package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Data class equality and hashCode compare itemCount and the whole items list.
 */
data class ResponseCollectionOfPortalSetting(
    @c_2("itemCount")
    val itemCount: Int,
    @c_2("items")
    val items: List<PortalSetting>? = null
)
