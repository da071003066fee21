package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every property is nullable and defaults to null, so PartialRecipient() with no arguments is
 * valid.
 */
data class PartialRecipient(
    @JsonFieldName("id")
    val id: String? = null,
    @JsonFieldName("version")
    val version: Long? = null,
    @JsonFieldName("recipientId")
    val recipientId: String? = null,
    @JsonFieldName("recipientIdType")
    val recipientIdType: String? = null,
    @JsonFieldName("contactPointId")
    val contactPointId: String? = null
)
