package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * version, fileSize and empty must be given; the nested message may stay null.
 */
data class FileContent(

    @JsonFieldName("version")
    val version: Long,

    @JsonFieldName("fileSize")
    val fileSize: Long,

    @JsonFieldName("empty")
    val empty: Boolean,

    @JsonFieldName("id")
    val id: String? = null,

    @JsonFieldName("multipartFile")
    val multipartFile: String? = null,

    @JsonFieldName("message")
    val message: Message? = null
) {
}
