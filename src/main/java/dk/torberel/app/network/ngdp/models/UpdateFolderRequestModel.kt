package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Only version is required; parentId, name and folderType default to null.
 */
data class UpdateFolderRequestModel(
    @JsonFieldName("version") val version:Long,
    @JsonFieldName("parentId") val parentId:String? = null,
    @JsonFieldName("name") val name:String? = null,
    @JsonFieldName("folderType") val folderType: String? = null,
)
