/*
 * Carries one versioned item of extra content through Gson; version is the only non-null field,
 * and id, type, name and value default to null.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class Additionalcontentdata(
    @field:SerializedName("version")
    val version: Long,
    @field:SerializedName("id")
    val id: String? = null,
    @field:SerializedName("contentDataType")
    val contentDataType: String? = null,
    @field:SerializedName("contentDataName")
    val contentDataName: String? = null,
    @field:SerializedName("contentDataValue")
    val contentDataValue: String? = null,
)
