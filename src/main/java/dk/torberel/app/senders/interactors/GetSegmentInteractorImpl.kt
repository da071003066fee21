/*
 * Requests a segment's detail from the API using the id in input and reports to the output the
 * segment, a view error mapped from any thrown exception, or an "Unknown" error when input or the
 * response body is null.
 */
package dk.torberel.app.senders.interactors

import dk.torberel.app.network.Api
import app.presentation.common.toViewError
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import delegates.PropertyDelegates

class GetSegmentInteractorImpl(
    executor: Executor,
    private val api: Api
) : BaseInteractor(executor), GetSegmentInteractor {
    override var output: GetSegmentInteractor.Output? by PropertyDelegates.create()
    override var input: GetSegmentInteractor.Input? = null

    override suspend fun execute() {
        if (input != null) {
            try {
                val segment =
                    api.getSegmentDetail(input!!.id).body()
                // A null body skips the return and falls through to the Unknown error.
                if (segment != null) {
                    output?.onSegment(segment)
                    return
                }
            } catch (t: Throwable) {
                output?.onError(
                    t.toViewError()
                )
                return
            }
        }
        // No input or no segment in the response
        output?.onError(
            Throwable("Unknown").toViewError()
        )
    }
}
