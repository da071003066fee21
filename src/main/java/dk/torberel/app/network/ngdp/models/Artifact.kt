package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only version is required. files and actions default to null rather than empty, so a missing list
 * differs from an empty one.
 */
data class Artifact(
    @c_2("version")
    val version: Long,
    @c_2("id")
    val id: String? = null,
    @c_2("title")
    val title: String? = null,
    @c_2("type")
    val type: String? = null,
    @c_2("messageId")
    val messageId: String? = null,
    @c_2("ownerUserId")
    val ownerUserId: String? = null,
    @c_2("dateCreated")
    val dateCreated: String? = null,
    @c_2("files")
    val files: List<File>? = null,
    @c_2("actions")
    val actions: List<Action>? = null
) {
    // Name of the first attached file, falling back to the artifact id
    val getFileName: String?
        get() = files?.firstOrNull()?.filename ?: id
}
