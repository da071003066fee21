/*
 * Declares a segment interactor contract that takes its input through separate setters for a
 * segment, a sender, or a sender with its group, and reports per-sender results, errors and
 * completion to one output.
 */
package dk.torberel.app.senders.interactors.register

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.sender.Segment
import dk.taltaren.arch.domain.interactor.Interactor

interface SegmentSenderInteractor : Interactor
{
    fun setOutput(output: SegmentSenderInteractorOutput)
    fun setSegmentInput(input: InputSegment)
    fun setSenderInput(input: InputSender)
    fun setSenderGroupInput(input: InputSenderGroup)

    data class InputSegment(val segment: Segment)
    data class InputSender(val senderId: Long)
    data class InputSenderGroup(val senderId: Long, val senderGroupId: Long)

    interface SegmentSenderInteractorOutput
    {
        fun onSenderResult(id: String, success: Boolean)
        fun onError(error: ViewError)
        fun onDone()
    }
}
