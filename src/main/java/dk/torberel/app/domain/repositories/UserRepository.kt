package dk.torberel.app.domain.repositories

import com.google.gson.JsonObject

/**
 * User verification of phone and email, and profile updates
 *
 */
interface UserRepository {
    /**
     * Nothing is returned, so callers learn of a failure only through an exception.
     */
    suspend fun verifyPhone(number: String)
    suspend fun confirmPhone(number: String, code: String)
    suspend fun updateProfile(user: JsonObject)
    suspend fun verifyEmail(mail: String)
}
