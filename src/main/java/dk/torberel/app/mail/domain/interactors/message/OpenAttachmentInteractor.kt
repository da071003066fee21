/*
 * Declares the contract for opening a message attachment. Callers pass the message and attachment
 * through setInput and register an Output through setOutput. They then get one ready callback,
 * whose kind matches the message type, or an error.
 */
package dk.torberel.app.mail.domain.interactors.message

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.Content
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.message.ngdp.NgdpArtifact
import dk.taltaren.arch.domain.interactor.Interactor

interface OpenAttachmentInteractor : Interactor
{
    fun setInput(input: Input)
    fun setOutput(output: Output)

    interface Output
    {
        fun onTorberelAttachmentReady(attachment: Content, filename: String, mimeType: String)
        fun onNgdpAttachmentReady(attachment: NgdpArtifact, filename: String, mimeType: String)
        fun onError(error: ViewError)
    }

    // An TorberelMessage uses torberelAttachment and userId; an NgdpMessage uses ngdpAttachment and
    // fileId. The unused fields may stay null.
    data class Input(var message: Message, var torberelAttachment: Content?, var userId: String?, var ngdpAttachment: NgdpArtifact?, var fileId: String?)
}
