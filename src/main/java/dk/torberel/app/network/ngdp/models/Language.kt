/*
 * Gson model of a language: an integer id plus an optional name, local name and ISO code.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class Language(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String? = null,
    @SerializedName("localName") val localName: String? = null,
    @SerializedName("isoCode") val isoCode: String? = null
)
