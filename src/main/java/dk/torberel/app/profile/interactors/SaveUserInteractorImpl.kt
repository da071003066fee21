/*
 * Saves a user by switching the user manager to it, then reports the user and how many users the
 * manager holds.
 */
package dk.torberel.app.profile.interactors

import app.presentation.common.toViewError
import delegates.delegate
import dk.torberel.app.domain.managers.UserManager
import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

class SaveUserInteractorImpl(executor: Executor,
                             private val userManager: UserManager) : BaseInteractor(executor), SaveUserInteractor {
    /**
     * Needs setting before execute; if null, a default ViewError is reported.
     */
    override var input: SaveUserInteractor.Input? = null
    override var output: SaveUserInteractor.Output? by delegate()

    override suspend fun execute() {
        try {
            val user = input?.user
            if (user != null) {
                userManager.switchUser(user)
                output?.onUserSaved(user, userManager.getUsers().size)
            } else {
                output?.onError(ViewError())
            }
        } catch (e: Throwable) {
            // Errors from the manager, or thrown by the output's callbacks, are converted and
            // reported through onError.
            output?.onError(e.toViewError())
        }
    }
}
