package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only version is required; every other field defaults to null when omitted.
 */
data class Additionalcontentdata(
    @field:c_2("version")
    val version: Long,
    @field:c_2("id")
    val id: String? = null,
    @field:c_2("contentDataType")
    val contentDataType: String? = null,
    @field:c_2("contentDataName")
    val contentDataName: String? = null,
    @field:c_2("contentDataValue")
    val contentDataValue: String? = null,
)
