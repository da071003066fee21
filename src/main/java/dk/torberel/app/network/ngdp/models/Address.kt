package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only version is required. Every other field is a nullable string, including zipCode, houseNumber
 * and the geographic measures, so numeric use needs parsing and a null check.
 */
data class Address(
    @field:c_2("version")
    val version: Long,
    @field:c_2("id")
    val id: String? = null,
    @field:c_2("addressId")
    val addressId: String? = null,
    @field:c_2("addressLabel")
    val addressLabel: String? = null,
    @field:c_2("houseNumber")
    val houseNumber: String? = null,
    @field:c_2("door")
    val door: String? = null,
    @field:c_2("floor")
    val floor: String? = null,
    @field:c_2("co")
    val co: String? = null,
    @field:c_2("zipCode")
    val zipCode: String? = null,
    @field:c_2("city")
    val city: String? = null,
    @field:c_2("country")
    val country: String? = null,
    @field:c_2("geographicEastingMeasure")
    val geographicEastingMeasure: String? = null,
    @field:c_2("geographicNorthingMeasure")
    val geographicNorthingMeasure: String? = null,
    @field:c_2("geographicHeightMeasure")
    val geographicHeightMeasure: String? = null,
)
