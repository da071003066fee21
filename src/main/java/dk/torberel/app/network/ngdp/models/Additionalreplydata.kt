package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only version is required; id, label and value default to null.
 */
data class Additionalreplydata(
    @field:c_2("version")
    val version: Long,
    @field:c_2("id")
    val id: String? = null,
    @field:c_2("label")
    val label: String? = null,
    @field:c_2("value")
    val value: String? = null,
)
