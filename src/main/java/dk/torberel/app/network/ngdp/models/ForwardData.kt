package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * version is an Int here, not a Long as in Folder, and is the only field without a null default.
 */
data class ForwardData(
    @JsonFieldName("version")
    val version: Int,
    @JsonFieldName("id")
    val id: String? = null,
    @JsonFieldName("originalMessageId")
    val originalMessageId: String? = null,
    @JsonFieldName("originalSender")
    val originalSender: String? = null,
    @JsonFieldName("originalContentResponsible")
    val originalContentResponsible: String? = null,
    @JsonFieldName("contactPointId")
    val contactPointId: String? = null,
    @JsonFieldName("comment")
    val comment: String? = null,
    @JsonFieldName("newMemoId")
    val newMemoId: String? = null
)
