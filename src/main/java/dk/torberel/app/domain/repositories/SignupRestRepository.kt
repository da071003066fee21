/*
 * Asks the API whether an email address is already registered.
 */
package dk.torberel.app.domain.repositories

import dk.torberel.app.domain.models.shared.BooleanReply
import dk.torberel.app.network.Api

class SignupRestRepository(private val api: Api) : SignupRepository {
    override suspend fun verifySignupMail(email: String): Boolean {
        val reply = api.checkUserEmail(email)
        if(reply.isSuccessful) {
            // A missing body or flag counts as existing (true); any unsuccessful response throws
            // instead.
            return reply.body()?.exists ?: true
        }
        throw RuntimeException()
    }



}
