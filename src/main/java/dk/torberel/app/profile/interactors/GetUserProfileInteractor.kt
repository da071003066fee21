package dk.torberel.app.profile.interactors

import dk.taltaren.arch.domain.interactor.Interactor

/** Loads the signed-in user's profile for the about settings screen. */
interface GetUserProfileInteractor : Interactor
