/*
 * Carries one versioned label/value pair of reply data through Gson; every field except version
 * may be null.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class Additionalreplydata(
    @field:SerializedName("version")
    val version: Long,
    @field:SerializedName("id")
    val id: String? = null,
    @field:SerializedName("label")
    val label: String? = null,
    @field:SerializedName("value")
    val value: String? = null,
)
