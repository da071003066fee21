/*
 * Contract for registering a segment, a sender group or a single sender, each with its own input
 * type. All three report through the one RegistrationListener, which can receive a result, a URL,
 * an error or a done signal.
 */
package dk.torberel.app.senders.interactors.register

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.sender.Segment
import dk.torberel.app.domain.models.sender.SenderGroup
import dk.taltaren.arch.domain.interactor.Interactor

interface SenderRegistrationInteractor : Interactor
{
    data class InputSegment(val segment: Segment)
    data class InputSenderGroup(val senderId: String, val senderGroup: SenderGroup)
    data class InputSender(val senderId: String)
    fun registerSegment(input: InputSegment)
    fun registerSenderGroup(input: InputSenderGroup)
    fun registerSender(input: InputSender)
    fun setOutput(listener: RegistrationListener)
    interface RegistrationListener
    {
        fun onResult(success: Boolean, onBehalfOfId: String)
        fun onUrl(url: String)
        fun onError(error: ViewError)
        fun onDone()
    }
}
