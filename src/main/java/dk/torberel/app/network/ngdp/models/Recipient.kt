/*
 * Holds one recipient entry as Gson reads it from JSON. Each property binds to the key named in
 * its SerializedName annotation, and the attention and contact-point objects map to their own
 * model classes.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so an absent key stays null.
 */
data class Recipient(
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
    val attentionData: Attentiondata? = null,

    @field:SerializedName(value = "contactPoint")
    val contactPoint: ContactPoint? = null
)
