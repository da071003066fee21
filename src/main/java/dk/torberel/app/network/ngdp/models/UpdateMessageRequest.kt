/*
 * Gson request body for updating one message, keyed by the required id and version; unlike
 * UpdateMessageAllRequest, its flag, legallyNotified and read are nullable, so each can be left
 * unset.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * recipient takes a PartialRecipient, not the Recipient2 used by UpdateMessageAllRequest.
 */
data class UpdateMessageRequest(
    @SerializedName("id") val id:String,
    @SerializedName("version") val version:Long,
    @SerializedName("folderId") val folderId:String? = null,
    @SerializedName("messageCode") val messageCode:String? = null,
    @SerializedName("label") val label:String? = null,
    @SerializedName("flag") val flag:Boolean? = null,
    @SerializedName("legallyNotified") val legallyNotified:Boolean? = null,
    @SerializedName("read") val read:Boolean? = null,
    @SerializedName("recipient") val recipient: PartialRecipient? = null,
    @SerializedName("note") val note:String? = null
)
