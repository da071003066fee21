/*
 * Fetches users from UserManager and hands them to the Output set via setOutput, and any failure
 * reaches onError as a ViewError.
 */
package dk.torberel.app.keychain.interactors.user

import dk.torberel.app.domain.managers.UserManager
import app.presentation.common.toViewError
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import delegates.PropertyDelegates

class GetUsersInteractorImpl(executor: Executor, private val userManager: UserManager): BaseInteractor(executor), GetUsersInteractor
{
    // Renamed so the generated setter does not clash on the JVM with setOutput(Output).
    @set:JvmName("setOutputValue")
    var output : GetUsersInteractor.Output? by PropertyDelegates.nullable()
        private set

    override fun setOutput(output: GetUsersInteractor.Output)
    {
        this.output = output
    }

    override suspend fun execute()
    {
        try
        {
            // If no output is set, the safe call skips its argument as well, so getUsers never
            // runs.
            output?.onSuccess(userManager.getUsers())
        }
        catch(e: Throwable)
        {
            output?.onError(e.toViewError())
        }
    }

}
