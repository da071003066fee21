package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Only id and version are required; every other field, including the three Boolean flags, is
 * nullable and defaults to null.
 */
data class UpdateMessageRequest(
    @JsonFieldName("id") val id:String,
    @JsonFieldName("version") val version:Long,
    @JsonFieldName("folderId") val folderId:String? = null,
    @JsonFieldName("messageCode") val messageCode:String? = null,
    @JsonFieldName("label") val label:String? = null,
    @JsonFieldName("flag") val flag:Boolean? = null,
    @JsonFieldName("legallyNotified") val legallyNotified:Boolean? = null,
    @JsonFieldName("read") val read:Boolean? = null,
    @JsonFieldName("recipient") val recipient: PartialRecipient? = null,
    @JsonFieldName("note") val note:String? = null
)
