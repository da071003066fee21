package dk.torberel.app.network.ngdp.models

import json.JsonFieldName

/**
 * Holds only a required Int id, unlike Folder's nullable String id.
 */
data class FolderCount(
    @JsonFieldName("id")
    val id: Int
)
