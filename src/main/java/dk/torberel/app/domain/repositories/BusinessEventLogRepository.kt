package dk.torberel.app.domain.repositories

import app.metadata.bodyOrNull
import dk.torberel.app.network.ngdp.apis.BusinessEventLogServiceApi
import dk.torberel.app.network.ngdp.models.ActivityLog
import dk.torberel.app.network.ngdp.models.GetActivityLogRequestModel

class BusinessEventLogRepository(private val businessEventLogServiceApi: BusinessEventLogServiceApi) {

    suspend fun getActivityLogs(dateFrom: String, dateTo: String, any: String, searchParameter: String,
                                page: String, size: String, sortField: String, sortOrder: String):List<ActivityLog>?
    {
        val response = runCatching {
            // The any argument fills activeTypeName, while searchParameter fills the any field.
            // runCatching catches exceptions from the call, so none reach the caller.
            businessEventLogServiceApi.businessEventLogServiceGetActivityLog(GetActivityLogRequestModel(
                dateFrom = dateFrom,
                dateTo = dateTo,
                activeTypeName = any,
                any = searchParameter,
                page = page,
                size = size,
                sortField = sortField,
                sortOrder = sortOrder,
            ))
        }.bodyOrNull()
        return response
    }
}
