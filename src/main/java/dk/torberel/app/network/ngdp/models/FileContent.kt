/*
 * Gson-mapped JSON file payload with a size, an empty flag, a multipartFile string and an optional
 * Message.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * version, fileSize and empty are non-null primitives with no defaults.
 */
data class FileContent(

    @SerializedName("version")
    val version: Long,

    @SerializedName("fileSize")
    val fileSize: Long,

    @SerializedName("empty")
    val empty: Boolean,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("multipartFile")
    val multipartFile: String? = null,

    @SerializedName("message")
    val message: Message? = null
) {
}
