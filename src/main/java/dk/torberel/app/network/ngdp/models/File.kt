/*
 * Gson-mapped JSON metadata for a file: id, name, language, encoding format and size.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * fileSize is a nullable Int here, unlike the non-null Long in FileContent.
 */
data class File(

    @SerializedName("version")
    val version: Long,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("filename")
    val filename: String? = null,

    @SerializedName("language")
    val language: String? = null,

    @SerializedName("encodingFormat")
    val encodingFormat: String? = null,

    @SerializedName("fileSize")
    val fileSize: Int? = null
) {
}
