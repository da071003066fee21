package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Same JSON keys as Recipient, but attentionData and contactPoint use Attentiondata1 and
 * Contactpoint2, so the two classes are not interchangeable.
 */
data class Recipient2(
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
    val attentionData: Attentiondata1? = null,

    @field:JsonFieldName(value = "contactPoint")
    val contactPoint: Contactpoint2? = null
)
