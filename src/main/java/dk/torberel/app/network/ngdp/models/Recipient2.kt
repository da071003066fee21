/*
 * Reads the same JSON keys as Recipient, but binds attentionData to Attentiondata1 and
 * contactPoint to Contactpoint2, so the two shapes stay separate types.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

data class Recipient2(
    @field:SerializedName(value = "id")
    val id: String? = null,

    @field:SerializedName(value = "version")
    val version: Long? = null,

    @field:SerializedName(value = "recipientId")
    val recipientId: String? = null,

    @field:SerializedName(value = "recipientIdType")
    val recipientIdType: String? = null,

    @field:SerializedName(value = "recipientIdTypeLabel")
    val recipientIdTypeLabel: String? = null,

    @field:SerializedName(value = "label")
    val label: String? = null,

    @field:SerializedName(value = "attentionData")
    val attentionData: Attentiondata1? = null,

    @field:SerializedName(value = "contactPoint")
    val contactPoint: Contactpoint2? = null
)
