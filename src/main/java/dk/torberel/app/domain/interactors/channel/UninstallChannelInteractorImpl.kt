/*
 * Asks the api to uninstall the channel named in input, then reports to output: showError with an
 * empty ViewError when the response is unsuccessful, or close on success. Input must be set before
 * execute; a missing input or output throws NoArgsException, which the catch turns into a
 * showError call when output exists.
 */
package dk.torberel.app.domain.interactors.channel

import delegates.PropertyDelegates
import dk.torberel.app.domain.managers.EkeyManager
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import app.presentation.common.toViewError
import exceptions.NoArgsException

class UninstallChannelInteractorImpl(
    executor: Executor,
    private val api: Api,
    private val vaultManager: EkeyManager
) : BaseInteractor(executor), UninstallChannelInteractor
{
    override var output: UninstallChannelInteractor.Output? by PropertyDelegates.create()

    override var input: UninstallChannelInteractor.Input? = null

    override suspend fun execute()
    {
        try
        {
            val input = input?.run { this } ?: throw NoArgsException("bad args")
            val response = api.uninstallChannel(input.channelId)
            if (!response.isSuccessful)
            {
                output?.run {
                    this.showError(ViewError())
                } ?: throw NoArgsException("bad args")
            }
            else
            {
                // known significant channel
                if(input.channelId == 11)
                {
                    // Runs only after a successful response and before close, so the ekeys stay
                    // when the server call fails.
                    vaultManager.clearEkeys()
                }
                output?.run {
                    this.close()
                } ?: throw NoArgsException("bad args")
            }
        }
        catch (e: Throwable)
        {
            // Every Throwable, including the NoArgsException thrown above, lands here; if output
            // is null, nothing is reported.
            output?.run {
                showError(e.toViewError())
            }
        }
    }
}
