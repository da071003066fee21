package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Holds only a required Int id, unlike Folder's nullable String id.
 */
data class FolderCount(
    @JsonFieldName("id")
    val id: Int
)
