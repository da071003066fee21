/*
 * Loads the activity log from the business event log repository. It offers a parameterless fetch
 * for the ActivityLogInteractor contract and an invoke operator that takes optional filter, paging
 * and sort strings.
 */
package dk.torberel.app.domain.interactors.ngdp

import dk.torberel.app.domain.interactors.InteractorResult
import dk.torberel.app.domain.interactors.wrapInteractorResult
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.repositories.BusinessEventLogRepository
import dk.torberel.app.network.ngdp.models.ActivityLog

class GetActivityLogInteractor(private val businessEventLogRepository: BusinessEventLogRepository) : ActivityLogInteractor
{
    // Calls invoke with every argument null.
    override suspend fun fetch() = invoke()

    // The result is built through wrapInteractorResult, which is handed a ViewError carrying the
    // load-failure message.
    suspend operator fun invoke(dateFrom:String? = null, dateTo:String? = null, any: String? = null, searchParameter:String? = null, page: String? = null, size:String? = null, sortField:String? = null, sortOrder: String? = null): InteractorResult<List<ActivityLog>> = wrapInteractorResult(ViewError(message = "_Failed to load activity log"))
    {
        // Arguments are passed by position, so their order must match the repository method.
        businessEventLogRepository.getActivityLogs(dateFrom, dateTo, any, searchParameter, page, size, sortField, sortOrder)
    }
}
