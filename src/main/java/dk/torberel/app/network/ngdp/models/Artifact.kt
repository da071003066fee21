/*
 * Maps an artifact's metadata and its lists of files and actions from JSON through Gson. It also
 * derives a file name from those values.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * getFileName has no backing field, so Gson never reads or writes it. It yields null only when
 * there is no first file or that file has no filename and id is also null, for example when files
 * is empty and id is null.
 */
data class Artifact(
    @SerializedName("version")
    val version: Long,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("messageId")
    val messageId: String? = null,
    @SerializedName("ownerUserId")
    val ownerUserId: String? = null,
    @SerializedName("dateCreated")
    val dateCreated: String? = null,
    @SerializedName("files")
    val files: List<File>? = null,
    @SerializedName("actions")
    val actions: List<Action>? = null
) {
    // Name of the first attached file, falling back to the artifact id
    val getFileName: String?
        get() = files?.firstOrNull()?.filename ?: id
}
