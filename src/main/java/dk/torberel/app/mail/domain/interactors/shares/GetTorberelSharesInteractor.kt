/*
 * Loads all shares from the API and keeps only the active, accepted ones. HTTP failures, empty
 * bodies and thrown errors all become InteractorResult.Error values for the view.
 */
package dk.torberel.app.mail.domain.interactors.shares

import app.metadata.genericError
import app.presentation.common.toViewError
import dk.torberel.app.domain.interactors.InteractorResult
import dk.torberel.app.domain.models.login.SharedUser
import dk.torberel.app.network.Api
import logging.Logger
import java.util.Date

class GetTorberelSharesInteractor(
    private val api: Api
) {
    suspend fun getTorberelShares() = invoke()

    suspend operator fun invoke(): InteractorResult<List<SharedUser>> {
        return try {
            val mailbosSharesResponse = api.getAllShares()
            if (mailbosSharesResponse.isSuccessful && mailbosSharesResponse.body() != null) {
                InteractorResult.Success(mailbosSharesResponse.body()!!.filter {
                    // A share is kept only if its status is exactly "Accepted" and it has no
                    // expiry date or one after the current moment. A share that expired yesterday
                    // is dropped.
                    it.status == "Accepted" && (it.expiryDate == null || it.expiryDate?.after(Date()) == true)
                })
            } else {
                InteractorResult.Error(mailbosSharesResponse.genericError())
            }
        } catch (e: Throwable) {
            // The error is logged before it is turned into a view error.
            Logger.logError(e)
            InteractorResult.Error(e.toViewError())
        }
    }
}
