package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only version is required; every other field defaults to null, so callers must handle any address
 * part being absent, including the coordinates, which are kept as strings.
 */
data class Address22(
    @c_2("version")
    val version: Long,
    @c_2("id")
    val id: String? = null,
    @c_2("addressId")
    val addressId: String? = null,
    @c_2("addressLabel")
    val addressLabel: String? = null,
    @c_2("houseNumber")
    val houseNumber: String? = null,
    @c_2("door")
    val door: String? = null,
    @c_2("floor")
    val floor: String? = null,
    @c_2("co")
    val co: String? = null,
    @c_2("zipCode")
    val zipCode: String? = null,
    @c_2("city")
    val city: String? = null,
    @c_2("country")
    val country: String? = null,
    @c_2("geographicEastingMeasure")
    val geographicEastingMeasure: String? = null,
    @c_2("geographicNorthingMeasure")
    val geographicNorthingMeasure: String? = null,
    @c_2("geographicHeightMeasure")
    val geographicHeightMeasure: String? = null
)
