/*
 * Creates a user only on the device by making the input's user the current one in UserManager,
 * with no network call. Callers set the input and output before execute runs. A missing input
 * leads to a generic storage error. Any throwable is logged and passed to the output as a view
 * error.
 */
package dk.torberel.app.keychain.interactors.user

import app.presentation.common.toViewError
import dk.torberel.app.domain.managers.UserManager
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import logging.Logger
import delegates.nullable

class LocalCreateUserInteractorImpl(executor: Executor,
                                    private val userManager: UserManager) : BaseInteractor(executor), CreateUserInteractor
{
    // The setter is renamed so it does not clash with the setOutput override at the JVM level.
    @set:JvmName("setOutputValue")
    private var output: CreateUserInteractor.Output? by nullable()
    private var input: CreateUserInteractor.Input? = null

    override fun setOutput(output: CreateUserInteractor.Output)
    {
        this.output = output
    }

    override fun setInput(input: CreateUserInteractor.Input)
    {
        this.input = input
    }

    override suspend fun execute()
    {
        try
        {
            this.input?.user?.let{ user ->
                userManager.switchUser(user)
                // onUserCreated is called only after switchUser returns; if switchUser throws, the
                // catch reports an error instead.
                this.output?.onUserCreated(user)
            } ?: output?.onError(ViewError(Translation.error.genericStorageTitle, Translation.error.genericStorageMessage))
        }
        catch(t: Throwable)
        {
            Logger.error(t)
            output?.onError(toViewError(t))
        }
    }
}
