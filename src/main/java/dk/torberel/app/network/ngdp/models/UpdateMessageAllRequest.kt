package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Unlike UpdateMessageRequest, flag, legallyNotified and read are non-null and have no default, so
 * every caller must supply all three; every other field defaults to null.
 */
data class UpdateMessageAllRequest(

    @JsonFieldName("flag")
    val flag: Boolean,
    @JsonFieldName("legallyNotified")
    val legallyNotified: Boolean,
    @JsonFieldName("read")
    val read: Boolean,
    @JsonFieldName("folderId")
    val folderId: String? = null,
    @JsonFieldName("messageIdentifier")
    val messageIdentifier: String? = null,
    @JsonFieldName("messageCode")
    val messageCode: String? = null,
    @JsonFieldName("label")
    val label: String? = null,
    @JsonFieldName("sender")
    val sender: Sender? = null,
    @JsonFieldName("recipient")
    val recipient: Recipient2? = null,
    @JsonFieldName("documents")
    val documents: List<Document>? = null,
    @JsonFieldName("contentData")
    val contentData: ContentData? = null,
    @JsonFieldName("note")
    val note: String? = null
)
