package dk.torberel.app.keychain.interactors.authentication

import dk.taltaren.arch.domain.interactor.Interactor

/**
 * Checks the profile that a sign-in gave and makes it the current user, with its settings: the
 * work of [SetCurrentUserInteractor], which is one.
 */
interface VerifyProfileInteractor : Interactor {
    var output: SetCurrentUserInteractor.Output?
}
