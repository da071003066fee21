package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field is nullable and defaults to null, so any key left unset stays null. Each JSON key is
 * bound through an annotation on the backing field.
 */
data class Recipient(
    @field:JsonFieldName(value = "id")
    val id: String? = null,

    @field:JsonFieldName(value = "version")
    val version: Long? = null,

    @field:JsonFieldName(value = "recipientId")
    val recipientId: String? = null,

    @field:JsonFieldName(value = "recipientIdType")
    val recipientIdType: String? = null,

    @field:JsonFieldName(value = "recipientIdTypeLabel")
    val recipientIdTypeLabel: String? = null,

    @field:JsonFieldName(value = "label")
    val label: String? = null,

    @field:JsonFieldName(value = "attentionData")
    val attentionData: Attentiondata? = null,

    @field:JsonFieldName(value = "contactPoint")
    val contactPoint: ContactPoint? = null
)
