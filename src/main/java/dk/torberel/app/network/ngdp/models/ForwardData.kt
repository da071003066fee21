/*
 * Gson model of one forward of a message: the original message, its sender and content-responsible
 * party, the contact point, an optional comment and the resulting newMemoId.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * Only version is required, and it is an Int here rather than Folder's Long; every other field
 * defaults to null.
 */
data class ForwardData(
    @SerializedName("version")
    val version: Int,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("originalMessageId")
    val originalMessageId: String? = null,
    @SerializedName("originalSender")
    val originalSender: String? = null,
    @SerializedName("originalContentResponsible")
    val originalContentResponsible: String? = null,
    @SerializedName("contactPointId")
    val contactPointId: String? = null,
    @SerializedName("comment")
    val comment: String? = null,
    @SerializedName("newMemoId")
    val newMemoId: String? = null
)
