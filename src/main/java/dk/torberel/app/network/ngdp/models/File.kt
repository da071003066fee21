package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * fileSize here is a nullable Int, while FileContent holds it as a required Long.
 */
data class File(

    @JsonFieldName("version")
    val version: Long,

    @JsonFieldName("id")
    val id: String? = null,

    @JsonFieldName("filename")
    val filename: String? = null,

    @JsonFieldName("language")
    val language: String? = null,

    @JsonFieldName("encodingFormat")
    val encodingFormat: String? = null,

    @JsonFieldName("fileSize")
    val fileSize: Int? = null
) {
}
