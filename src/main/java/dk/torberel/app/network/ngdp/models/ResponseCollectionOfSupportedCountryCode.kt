package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Nothing here keeps itemCount non-negative; any Int value is accepted.
 */
data class ResponseCollectionOfSupportedCountryCode(
    @c_2("itemCount")
    val itemCount: Int,
    @c_2("items")
    val items: List<SupportedCountryCode>? = null
)
