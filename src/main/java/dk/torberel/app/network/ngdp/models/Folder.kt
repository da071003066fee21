/*
 * Gson model of a folder record, with each JSON key mapped to the same-named property. isActive
 * and version are required constructor arguments, while id, name, parentId, mailboxId and
 * folderType default to null.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class Folder(
    @SerializedName("isActive")
    val isActive: Boolean,
    @SerializedName("version")
    val version: Long,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("parentId")
    val parentId: String? = null,
    @SerializedName("mailboxId")
    val mailboxId: String? = null,
    @SerializedName("folderType")
    val folderType: String? = null
)
