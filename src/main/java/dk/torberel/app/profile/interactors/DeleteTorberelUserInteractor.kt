package dk.torberel.app.profile.interactors

import dk.taltaren.arch.domain.interactor.Interactor

interface DeleteTorberelUserInteractor : Interactor
{
    fun setOutput(output: DeleteTorberelUserOutput)

    // Reports whether the backend accepted the account deletion.
    interface DeleteTorberelUserOutput
    {
        fun onResult(success: Boolean)
    }
}
