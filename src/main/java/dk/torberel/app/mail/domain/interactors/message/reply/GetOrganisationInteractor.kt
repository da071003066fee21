/*
 * Wraps a suspending organisation lookup in a Result: anything the repository throws becomes a
 * failure instead of propagating, and a null organisation from the repository is still a success.
 */
package dk.torberel.app.mail.domain.interactors.message.reply

import dk.torberel.app.domain.repositories.ngdp.OrganisationServiceRepository
import dk.torberel.app.network.ngdp.models.OrganisationInformation

class GetOrganisationInteractor(
    private val organisationServiceRepository: OrganisationServiceRepository
) {
    suspend fun getOrganisation(organisationId: String): Result<OrganisationInformation?> {
        return try {
            Result.success(organisationServiceRepository.getOrganisation(organisationId))
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }
}
