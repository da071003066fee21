/*
 * Holds one address record deserialized from JSON with Gson, each key mapped by name onto a
 * property. All values except version are nullable strings, coordinates included, so callers must
 * handle both null and numeric parsing themselves.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class Address1(
        @field:SerializedName("version") val version: Long,
        @field:SerializedName("id") val id: String? = null,
        @field:SerializedName("addressId") val addressId: String? = null,
        @field:SerializedName("addressLabel") val addressLabel: String? = null,
        @field:SerializedName("houseNumber") val houseNumber: String? = null,
        @field:SerializedName("door") val door: String? = null,
        @field:SerializedName("floor") val floor: String? = null,
        @field:SerializedName("co") val co: String? = null,
        @field:SerializedName("zipCode") val zipCode: String? = null,
        @field:SerializedName("city") val city: String? = null,
        @field:SerializedName("country") val country: String? = null,
        @field:SerializedName("geographicEastingMeasure") val geographicEastingMeasure: String? = null,
        @field:SerializedName("geographicNorthingMeasure") val geographicNorthingMeasure: String? = null,
        @field:SerializedName("geographicHeightMeasure") val geographicHeightMeasure: String? = null
)
