/*
 * Carries one reply record that Gson deserializes from JSON. It holds identifiers linking the
 * reply to its parent and child messages, sender, recipient, case and contact point, plus a
 * comment and a list of extra reply data.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * Only version is non-nullable and has no default. Every other property defaults to null, so
 * additionalReplyData is null rather than an empty list when its key is absent.
 */
data class ReplyData(
    @field:SerializedName(value = "version")
    val version: Long,

    @field:SerializedName(value = "id")
    val id: String? = null,

    @field:SerializedName(value = "childMessageId")
    val childMessageId: String? = null,

    @field:SerializedName(value = "parentMessageId")
    val parentMessageId: String? = null,

    @field:SerializedName(value = "messageIdentifier")
    val messageIdentifier: String? = null,

    @field:SerializedName(value = "senderId")
    val senderId: String? = null,

    @field:SerializedName(value = "recipientId")
    val recipientId: String? = null,

    @field:SerializedName(value = "caseId")
    val caseId: String? = null,

    @field:SerializedName(value = "contactPointId")
    val contactPointId: String? = null,

    @field:SerializedName(value = "generatingSystemId")
    val generatingSystemId: String? = null,

    @field:SerializedName(value = "comment")
    val comment: String? = null,

    @field:SerializedName(value = "additionalReplyData")
    val additionalReplyData: List<Additionalreplydata>? = null
)
