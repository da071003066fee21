package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field defaults to null, so the lists may be null rather than empty; callers must handle
 * both.
 */
data class ForwardMessageRequest(
    @JsonFieldName("messageIdList")
    val messageIdList: List<String>? = null,
    @JsonFieldName("recipientIdList")
    val recipientIdList: List<String>? = null,
    @JsonFieldName("contactPointIdList")
    val contactPointIdList: List<String>? = null,
    @JsonFieldName("comment")
    val comment: String? = null,
    @JsonFieldName("senderLabel")
    val senderLabel: String? = null,
    @JsonFieldName("recipientIdType")
    val recipientIdType: String? = null
)
