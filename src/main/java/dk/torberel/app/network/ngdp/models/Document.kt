/*
 * Gson model of a document, holding a version plus an optional id, type, label, attached files and
 * actions.
 */
package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName

/**
 * Only version is non-null, so readers must null-check every other field, including both lists,
 * before use.
 */
data class Document(
    @SerializedName("version") val version: Long,
    @SerializedName("id") val id: String? = null,
    @SerializedName("documentType") val documentType: String? = null,
    @SerializedName("documentId") val documentId: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("files") val files: List<File>? = null,
    @SerializedName("actions") val actions: List<Action2>? = null
)
