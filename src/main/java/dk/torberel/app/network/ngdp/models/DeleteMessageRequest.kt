/*
 * Request body naming a message by its id and version for deletion.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class DeleteMessageRequest(
    @SerializedName("id") val id: String,
    @SerializedName("version") val version: Long
)
