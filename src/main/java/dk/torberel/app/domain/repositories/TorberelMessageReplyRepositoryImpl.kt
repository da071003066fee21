/*
 * Implements the reply workflow by forwarding each call to Api and turning any unsuccessful HTTP
 * response into a bare Exception. That Exception carries no message or status code, so callers
 * learn only which step failed. The order of create, update and send is left to the caller.
 */
package dk.torberel.app.domain.repositories

import dk.torberel.app.network.Api

class TorberelMessageReplyRepositoryImpl(private val api: Api) : TorberelMessageReplyRepository {

    override suspend fun updateDraft(draftFolderId: Int, draftId: String, subject: String, content: String) {
        // Wraps subject and content in a DraftBody, which adds the plain-text content type.
        val response = api.updateReplyDraft(draftFolderId, draftId, TorberelMessageReplyRepository.DraftBody(subject, content))
        if (!response.isSuccessful) {
            throw Exception()
        }
    }

    override suspend fun sendDraft(draftFolderId: Int, draftId: String) {
        val response = api.sendReplyDraft(draftFolderId, draftId)
        if (!response.isSuccessful) {
            throw Exception()
        }
    }

    override suspend fun createDraft(folderId: String, messageId: String): TorberelMessageReplyRepository.DraftResponse {
        val response = api.createReplyDraft(folderId, messageId)
        // A successful response with no body also counts as failure, which the non-null assertion
        // below relies on.
        if (!response.isSuccessful || response.body() == null) {
            throw Exception()
        }
        return response.body()!!
    }
}
