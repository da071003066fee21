/*
 * Verifies an email address through the user repository and reports the outcome to a listener.
 * Callers set the input and listener before execute runs. Any error thrown during verification
 * reaches onError as a view error built with shouldClose false.
 */
package dk.torberel.app.profile.interactors

import app.presentation.common.toViewError
import delegates.PropertyDelegates
import dk.torberel.app.domain.repositories.UserRepository
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import dk.torberel.app.profile.interactors.ChangeMailInteractor

class VerifyEmailInteractorImpl(executor: Executor,
                                private val userRestRepo: UserRepository) : BaseInteractor(executor), ChangeMailInteractor
{
    // Renames the JVM getter of the delegated property so it does not clash with the public
    // getOutput method.
    @get:JvmName("getOutputValue")
    private var output: ChangeMailInteractor.ChangeMailOutput? by PropertyDelegates.create()
    private var input: ChangeMailInteractor.Input? = null

    override suspend fun execute()
    {
        try
        {
            // With no input set, verification is skipped and success is still reported.
            getInput()?.let {
                userRestRepo.verifyEmail( it.mail)
                getOutput()?.onSuccess()
            } ?: run {
                getOutput()?.onSuccess()
            }
        }
        catch (t: Throwable)
        {
            getOutput()?.onError(t.toViewError(shouldClose = false))
        }
    }

    fun getInput(): ChangeMailInteractor.Input?
    {
        return input
    }

    fun getOutput(): ChangeMailInteractor.ChangeMailOutput?
    {
        return output
    }

    override fun setInput(input: ChangeMailInteractor.Input)
    {
        this.input = input
    }

    override fun setListener(listener: ChangeMailInteractor.ChangeMailOutput)
    {
        this.output = listener
    }
}
