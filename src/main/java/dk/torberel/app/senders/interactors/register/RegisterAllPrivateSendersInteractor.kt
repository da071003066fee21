package dk.torberel.app.senders.interactors.register

import dk.taltaren.arch.domain.interactor.Interactor

interface RegisterAllPrivateSendersInteractor : Interactor
{
    data class Input(val campaignId: String?)
    var output: Output?
    var input: Input?
    interface Output
    {
        // campaignId echoes Input.campaignId, or is null when no input was set.
        fun onResult(success: Boolean, campaignId: String?)
    }
}
