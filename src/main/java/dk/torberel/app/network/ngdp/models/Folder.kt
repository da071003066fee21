package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Only isActive and version lack defaults; every other field is null unless given.
 */
data class Folder(
    @JsonFieldName("isActive")
    val isActive: Boolean,
    @JsonFieldName("version")
    val version: Long,
    @JsonFieldName("id")
    val id: String? = null,
    @JsonFieldName("name")
    val name: String? = null,
    @JsonFieldName("parentId")
    val parentId: String? = null,
    @JsonFieldName("mailboxId")
    val mailboxId: String? = null,
    @JsonFieldName("folderType")
    val folderType: String? = null
)
