/*
 * Request body for forwarding messages, with lists of message, recipient and contact point ids
 * plus an optional comment, sender label and recipientIdType.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a caller can set just the lists it needs.
 */
data class ForwardMessageRequest(
    @SerializedName("messageIdList")
    val messageIdList: List<String>? = null,
    @SerializedName("recipientIdList")
    val recipientIdList: List<String>? = null,
    @SerializedName("contactPointIdList")
    val contactPointIdList: List<String>? = null,
    @SerializedName("comment")
    val comment: String? = null,
    @SerializedName("senderLabel")
    val senderLabel: String? = null,
    @SerializedName("recipientIdType")
    val recipientIdType: String? = null
)
