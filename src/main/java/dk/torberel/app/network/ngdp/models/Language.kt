package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only id is required; the three text fields default to null.
 */
data class Language(
    @c_2("id") val id: Int,
    @c_2("name") val name: String? = null,
    @c_2("localName") val localName: String? = null,
    @c_2("isoCode") val isoCode: String? = null
)
