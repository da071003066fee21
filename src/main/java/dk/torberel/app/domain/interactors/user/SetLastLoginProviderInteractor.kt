/*
 * Records which login provider a user last used. setInput stores the user id and provider id.
 * execute, run through the BaseInteractor executor, writes the provider id into that user's
 * settings and then calls reset on the settings manager. execute does nothing if setInput was
 * never called.
 */
package dk.torberel.app.domain.interactors.user

import dk.torberel.app.domain.managers.UserSettingsManager
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

class SetLastLoginProviderInteractor(
    executor: Executor,
    private val userSettingsManager: UserSettingsManager
) : BaseInteractor(executor), SetLastLoginProvider {
    /**
     * Null until setInput is called, and each new call replaces the earlier input.
     */
    private var input: SetLastLoginProvider.Input? = null

    override fun setInput(input: SetLastLoginProvider.Input) {
        this.input = input
    }

    override suspend fun execute() {
        getInput()?.let {
            // Set last used login provider
            userSettingsManager.get(it.userId).lastLoginProviderId = it.loginProviderId
            userSettingsManager.reset()
        }
    }

    fun getInput(): SetLastLoginProvider.Input? {
        return this.input
    }
}
