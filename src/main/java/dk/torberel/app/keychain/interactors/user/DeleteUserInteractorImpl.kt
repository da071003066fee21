/*
 * execute takes the user from the input and rebuilds the user manager's list without that user. It
 * then runs DeleteRSAKeyForUserInteractor for the user's id, replaces the user's settings with a
 * new UserSettings for the same id, and calls onUserDeleted. An Exception at any step goes to
 * onError, and the steps already done stay done.
 */
package dk.torberel.app.keychain.interactors.user

import app.presentation.common.toViewError
import dk.torberel.app.domain.managers.UserManager
import dk.torberel.app.domain.managers.UserSettingsManager
import dk.torberel.app.domain.models.login.UserSettings
import dk.torberel.app.keychain.interactors.mobileacces.DeleteRSAKeyForUserInteractor
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

/**
 * Removes a user from this device: it leaves the device's user list, its mobile-access key is
 * deleted and its settings start over.
 */
class DeleteUserInteractorImpl(
    executor: Executor,
    private val userManager: UserManager,
    private val userSettingsManager: UserSettingsManager,
    private val deleteRSAKeyForUserInteractor: DeleteRSAKeyForUserInteractor
) : BaseInteractor(executor), DeleteUserInteractor {

    private var input: DeleteUserInteractor.Input? = null
    private var output: DeleteUserInteractor.Output? = null

    override fun setInput(input: DeleteUserInteractor.Input) {
        this.input = input
    }

    override fun setOutput(output: DeleteUserInteractor.Output) {
        this.output = output
    }

    override suspend fun execute() {
        // Without an input or a user, nothing is removed and no output is called.
        val user = input?.user ?: return
        try {
            // The remaining users are collected before clearUsers runs. With users 1, 2 and 3 and
            // user 2 deleted, users 1 and 3 are added back in that order.
            val others = userManager.getUsers().filter { it.id != user.id }
            userManager.clearUsers()
            others.forEach { userManager.addUser(it) }
            deleteRSAKeyForUserInteractor.input = DeleteRSAKeyForUserInteractor.Input(user.id.toString())
            deleteRSAKeyForUserInteractor.run()
            userSettingsManager.update(user.id, UserSettings(user.id))
            output?.onUserDeleted(user)
        } catch (e: Exception) {
            output?.onError(e.toViewError())
        }
    }
}
