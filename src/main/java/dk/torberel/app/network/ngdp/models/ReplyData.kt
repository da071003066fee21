package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * version is the only field without a default and cannot be null, so constructing one in code
 * always needs it. additionalReplyData can be null as well as empty, so callers must handle both.
 */
data class ReplyData(
    @field:JsonFieldName(value = "version")
    val version: Long,

    @field:JsonFieldName(value = "id")
    val id: String? = null,

    @field:JsonFieldName(value = "childMessageId")
    val childMessageId: String? = null,

    @field:JsonFieldName(value = "parentMessageId")
    val parentMessageId: String? = null,

    @field:JsonFieldName(value = "messageIdentifier")
    val messageIdentifier: String? = null,

    @field:JsonFieldName(value = "senderId")
    val senderId: String? = null,

    @field:JsonFieldName(value = "recipientId")
    val recipientId: String? = null,

    @field:JsonFieldName(value = "caseId")
    val caseId: String? = null,

    @field:JsonFieldName(value = "contactPointId")
    val contactPointId: String? = null,

    @field:JsonFieldName(value = "generatingSystemId")
    val generatingSystemId: String? = null,

    @field:JsonFieldName(value = "comment")
    val comment: String? = null,

    @field:JsonFieldName(value = "additionalReplyData")
    val additionalReplyData: List<Additionalreplydata>? = null
)
