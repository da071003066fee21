/*
 * Gson request body whose three booleans, flag, legallyNotified and read, must always be given,
 * while every other field defaults to null.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * With Gson's default settings, null fields are left out of the JSON, so a caller fills in only
 * the optional parts it needs beyond the three booleans.
 */
data class UpdateMessageAllRequest(

    @SerializedName("flag")
    val flag: Boolean,
    @SerializedName("legallyNotified")
    val legallyNotified: Boolean,
    @SerializedName("read")
    val read: Boolean,
    @SerializedName("folderId")
    val folderId: String? = null,
    @SerializedName("messageIdentifier")
    val messageIdentifier: String? = null,
    @SerializedName("messageCode")
    val messageCode: String? = null,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("sender")
    val sender: Sender? = null,
    @SerializedName("recipient")
    val recipient: Recipient2? = null,
    @SerializedName("documents")
    val documents: List<Document>? = null,
    @SerializedName("contentData")
    val contentData: ContentData? = null,
    @SerializedName("note")
    val note: String? = null
)
