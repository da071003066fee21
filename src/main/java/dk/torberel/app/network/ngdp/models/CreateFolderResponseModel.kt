/*
 * Holds the version number and id string that Gson reads from a JSON response object.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class CreateFolderResponseModel(
    @SerializedName("version") val version: Long,
    @SerializedName("id") val id: String
)
