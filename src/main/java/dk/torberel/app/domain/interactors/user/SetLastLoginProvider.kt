package dk.torberel.app.domain.interactors.user

import dk.taltaren.arch.domain.interactor.Interactor

/**
 * This Interactor will set the given loginProviderId in the users settings.
 */

interface SetLastLoginProvider : Interactor {
    data class Input(
        val userId: Int,
        val loginProviderId: String
    )

    /**
     * Call before executing. The implementation does nothing when no input is set.
     */
    fun setInput(input: Input)
}
