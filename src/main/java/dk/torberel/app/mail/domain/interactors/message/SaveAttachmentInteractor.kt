/*
 * Declares the contract for saving a message attachment. Input names the message with either a
 * Torberel or an NGDP attachment, and Output receives the saved file's name or an error.
 */
package dk.torberel.app.mail.domain.interactors.message

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.Content
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.message.ngdp.NgdpArtifact
import dk.taltaren.arch.domain.interactor.Interactor

interface SaveAttachmentInteractor : Interactor
{
    fun setOutput(output: Output)
    fun setInput(input: Input)


    interface Output
    {
        fun onAttachmentSaved(filename: String)
        fun onError(error: ViewError)
    }

    // Both attachment fields are nullable; which one is used depends on the message's kind.
    data class Input(var message: Message, var torberelAttachment: Content?, var ngdpAttachment: NgdpArtifact?)
}
