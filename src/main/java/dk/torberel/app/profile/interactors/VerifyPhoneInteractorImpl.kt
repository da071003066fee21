/*
 * Sends a phone number to the user repository for verification, first stripping the configured
 * country code, then reports success or a view error to the output. Input and output are set
 * before execute runs. Any throwable from the repository call is printed and then turned into a
 * view error.
 */
package dk.torberel.app.profile.interactors

import config.AppConfig
import app.presentation.common.toViewError
import delegates.PropertyDelegates
import dk.torberel.app.domain.repositories.UserRepository
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

class VerifyPhoneInteractorImpl(executor: Executor,
                                 private val userRestRepo: UserRepository,
                                 private val appConfig: AppConfig) : BaseInteractor(executor), VerifyPhoneInteractor
{
    private var input: VerifyPhoneInteractor.Input? = null
    // Both JVM accessors are renamed so they do not clash with getOutput and setOutput.
    @get:JvmName("getOutputValue") @set:JvmName("setOutputValue")
    private var output: VerifyPhoneInteractor.Output? by PropertyDelegates.create()

    override suspend fun execute()
    {
        try
        {
            getInput()?.let {
                // The raw input number is not sent as is: the configured country code is taken off.
                userRestRepo.verifyPhone(it.number.removePrefix(appConfig.countryCode()))
            }
            // Also reached when no input is set, so success is reported without any request being
            // made.
            getOutput()?.onSuccess()
        }
        catch (t: Throwable)
        {
            t.printStackTrace()
            getOutput()?.onError(t.toViewError())
        }
    }

    fun getInput(): VerifyPhoneInteractor.Input?
    {
        return input
    }

    fun getOutput(): VerifyPhoneInteractor.Output?
    {
        return output
    }

    override fun setInput(input: VerifyPhoneInteractor.Input)
    {
        this.input = input
    }

    override fun setOutput(output: VerifyPhoneInteractor.Output)
    {
        this.output = output
    }
}
