/*
 * Fetches a list of activity log entries by passing filter, paging and sort arguments into one
 * request model for the business event log service. Failures surface as null instead of
 * exceptions.
 */
package dk.torberel.app.domain.repositories

import app.metadata.bodyOrNull
import dk.torberel.app.network.ngdp.apis.BusinessEventLogServiceApi
import dk.torberel.app.network.ngdp.models.ActivityLog
import dk.torberel.app.network.ngdp.models.GetActivityLogRequestModel

class BusinessEventLogRepository(private val businessEventLogServiceApi: BusinessEventLogServiceApi) {

    /**
     * Every argument is nullable and is forwarded unchanged; no defaults or validation are
     * applied, so paging and sort values must already be in the form the service expects.
     */
    suspend fun getActivityLogs(dateFrom: String?, dateTo: String?, any: String?, searchParameter: String?,
                                page: String?, size: String?, sortField: String?, sortOrder: String?):List<ActivityLog>?
    {
        val response = runCatching {
            // runCatching catches exceptions from the call, so none reach the caller.
            businessEventLogServiceApi.businessEventLogServiceGetActivityLog(GetActivityLogRequestModel(
                dateFrom = dateFrom,
                dateTo = dateTo,
                any = any,
                searchParameter = searchParameter,
                page = page,
                size = size,
                sortField = sortField,
                sortOrder = sortOrder,
            ))
        }.bodyOrNull()
        // Returned as is, so a null from bodyOrNull reaches the caller, who cannot tell a failed
        // call from an absent body.
        return response
    }
}
