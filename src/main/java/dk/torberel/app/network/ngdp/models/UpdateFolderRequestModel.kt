/*
 * Gson request body for updating a folder; only version is required, while parentId, name and
 * folderType default to null.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class UpdateFolderRequestModel(
    @SerializedName("version") val version:Long,
    @SerializedName("parentId") val parentId:String? = null,
    @SerializedName("name") val name:String? = null,
    @SerializedName("folderType") val folderType: String? = null,
)
