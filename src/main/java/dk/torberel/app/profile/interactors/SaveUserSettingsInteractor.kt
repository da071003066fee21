package dk.torberel.app.profile.interactors

import dk.taltaren.arch.domain.interactor.Interactor

/** Saves the signed-in user's settings; the security settings screen registers for its result. */
interface SaveUserSettingsInteractor : Interactor
{
    interface Output

    fun setListener(listener: Output)
}
