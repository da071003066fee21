/*
 * Fetches the user roles shared with the current user from the repository and returns them in a
 * Kotlin Result, so callers get failures as a value instead of a thrown error.
 */
package dk.torberel.app.mail.domain.interactors.shares

import dk.torberel.app.domain.repositories.UserRoleRepository
import dk.torberel.app.network.ngdp.models.UserRole

class GetNgdpSharedUsers(private val userRoleRepository: UserRoleRepository) {

    suspend fun getUserRoles(cached: Boolean) = invoke(cached)

    suspend operator fun invoke(cached: Boolean): Result<List<UserRole>> {
        return try {
            val mailbosSharesResponse = userRoleRepository.getSharedUserRoles(cached)
            Result.success(mailbosSharesResponse)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
