package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as JsonFieldName

data class Address1(
        @field:JsonFieldName("version") val version: Long,
        @field:JsonFieldName("id") val id: String? = null,
        @field:JsonFieldName("addressId") val addressId: String? = null,
        @field:JsonFieldName("addressLabel") val addressLabel: String? = null,
        @field:JsonFieldName("houseNumber") val houseNumber: String? = null,
        @field:JsonFieldName("door") val door: String? = null,
        @field:JsonFieldName("floor") val floor: String? = null,
        @field:JsonFieldName("co") val co: String? = null,
        @field:JsonFieldName("zipCode") val zipCode: String? = null,
        @field:JsonFieldName("city") val city: String? = null,
        @field:JsonFieldName("country") val country: String? = null,
        @field:JsonFieldName("geographicEastingMeasure") val geographicEastingMeasure: String? = null,
        @field:JsonFieldName("geographicNorthingMeasure") val geographicNorthingMeasure: String? = null,
        @field:JsonFieldName("geographicHeightMeasure") val geographicHeightMeasure: String? = null
)
