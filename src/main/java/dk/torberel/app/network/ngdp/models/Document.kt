package dk.torberel.app.network.ngdp.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only version is required; the other fields, including both lists, default to null.
 */
data class Document(
    @c_2("version") val version: Long,
    @c_2("id") val id: String? = null,
    @c_2("documentType") val documentType: String? = null,
    @c_2("documentId") val documentId: String? = null,
    @c_2("label") val label: String? = null,
    @c_2("files") val files: List<File>? = null,
    @c_2("actions") val actions: List<Action2>? = null
)
