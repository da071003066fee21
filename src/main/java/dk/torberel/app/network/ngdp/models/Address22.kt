/*
 * Holds one address as Gson reads it from JSON or writes it to JSON. Each property is bound to the
 * key named in its SerializedName annotation.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * Only version is non-nullable. Every other field is a nullable String that defaults to null,
 * including the easting, northing and height measures, which stay as text and are never parsed
 * into numbers.
 */
data class Address22(
    @SerializedName("version")
    val version: Long,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("addressId")
    val addressId: String? = null,
    @SerializedName("addressLabel")
    val addressLabel: String? = null,
    @SerializedName("houseNumber")
    val houseNumber: String? = null,
    @SerializedName("door")
    val door: String? = null,
    @SerializedName("floor")
    val floor: String? = null,
    @SerializedName("co")
    val co: String? = null,
    @SerializedName("zipCode")
    val zipCode: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("geographicEastingMeasure")
    val geographicEastingMeasure: String? = null,
    @SerializedName("geographicNorthingMeasure")
    val geographicNorthingMeasure: String? = null,
    @SerializedName("geographicHeightMeasure")
    val geographicHeightMeasure: String? = null
)
