/*
 * Contract for loading one segment by its numeric id; the result arrives through Output as either
 * a segment or a view error.
 */
package dk.torberel.app.senders.interactors

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.sender.Segment
import dk.taltaren.arch.domain.interactor.Interactor

interface GetSegmentInteractor : Interactor {
    var input: Input?
    var output: Output?

    data class Input(val id: Long)
    interface Output {
        fun onError(error: ViewError)
        fun onSegment(segment: Segment)
    }
}
