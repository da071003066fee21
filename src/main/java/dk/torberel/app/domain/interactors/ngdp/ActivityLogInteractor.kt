package dk.torberel.app.domain.interactors.ngdp

import dk.torberel.app.domain.interactors.InteractorResult
import dk.torberel.app.network.ngdp.models.ActivityLog

/** Fetches the Digital Post mailbox's activity log. */
interface ActivityLogInteractor
{
    suspend fun fetch(): InteractorResult<List<ActivityLog>>
}
