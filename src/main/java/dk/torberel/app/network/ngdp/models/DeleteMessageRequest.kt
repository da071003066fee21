package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are required, and data class equality compares id and version together.
 */
data class DeleteMessageRequest(
    @c_2("id") val id: String,
    @c_2("version") val version: Long
)
