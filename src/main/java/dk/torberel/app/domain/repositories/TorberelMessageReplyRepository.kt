/*
 * Declares the reply workflow a repository must provide: create a draft for a message, update its
 * subject and content, then send it. DraftResponse and DraftBody are the JSON shapes, mapped by
 * Gson field names, that pass through it.
 */
package dk.torberel.app.domain.repositories

import com.google.gson.annotations.SerializedName

interface TorberelMessageReplyRepository {
    suspend fun updateDraft(draftFolderId: Int, draftId: String, subject: String, content: String)
    suspend fun sendDraft(draftFolderId: Int, draftId: String)
    /**
     * Takes the source folder as a String, while the returned folderId is an Int, the same type
     * updateDraft and sendDraft take as draftFolderId.
     */
    suspend fun createDraft(folderId: String, messageId: String): DraftResponse

    data class DraftResponse(
            @SerializedName("id")
            val id: String,
            @SerializedName("folderId")
            val folderId: Int,
            @SerializedName("subject")
            val subject: String
    )

    data class DraftBody(
            @SerializedName("subject")
            val subject: String,
            @SerializedName("content")
            val content: String,
            @SerializedName("contentType")
            val contentType: String = "text/plain"
    )
}
