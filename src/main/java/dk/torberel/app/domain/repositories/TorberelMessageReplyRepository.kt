package dk.torberel.app.domain.repositories

import com.google.gson.annotations.SerializedName as c_2

interface TorberelMessageReplyRepository {
    suspend fun updateDraft(draftFolderId: Int, draftId: String, subject: String, content: String)
    suspend fun sendDraft(draftFolderId: Int, draftId: String)
    suspend fun createDraft(folderId: String, messageId: String): DraftResponse

    /**
     * folderId comes back as an Int, while createDraft takes the folder id as a String.
     */
    data class DraftResponse(
            @c_2("id")
            val id: String,
            @c_2("folderId")
            val folderId: Int,
            @c_2("subject")
            val subject: String
    )

    /**
     * updateDraft never sets contentType, so drafts are always sent as text/plain.
     */
    data class DraftBody(
            @c_2("subject")
            val subject: String,
            @c_2("content")
            val content: String,
            @c_2("contentType")
            val contentType: String = "text/plain"
    )
}
