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

    /** The campaign screen's listener: the result under a name of its own, beside its other interactors' onResult. */
    interface RegisterAllPrivateSendersListener
    {
        fun onRegisterAllPrivateSendersResult(success: Boolean, campaingId: String?)
    }

    fun setOutput(listener: RegisterAllPrivateSendersListener)
    {
        output = object : Output
        {
            override fun onResult(success: Boolean, campaignId: String?) = listener.onRegisterAllPrivateSendersResult(success, campaignId)
        }
    }
}
