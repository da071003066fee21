/*
 * Calls the API to delete the storebox account link and reports the outcome to the Output set
 * beforehand. A non-success response is turned into a ViewError by resp.genericError(). A thrown
 * exception is printed and converted with toViewError().
 */
package dk.torberel.app.domain.interactors.storebox

import dk.torberel.app.network.Api
import app.presentation.common.toViewError
import app.metadata.genericError
import delegates.PropertyDelegates
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

class DeleteStoreboxAccountLinkInteractorImpl(executor: Executor, val api: Api) : BaseInteractor(executor), DeleteStoreboxAccountLinkInteractor
{
    // Stays null until setOutput is called; until then, results and errors are dropped.
    private var output: DeleteStoreboxAccountLinkInteractor.Output? = null


    override fun setOutput(output: DeleteStoreboxAccountLinkInteractor.Output?)
    {
        this.output = output
    }


    override suspend fun execute()
    {
        try
        {
            val resp = api.deleteStoreboxAccountLink()
            if (resp.isSuccessful)
            {
                output?.onSuccess()
            }else{
                output?.onError(resp.genericError())
            }

        }catch (exception: Throwable)
        {
            exception.printStackTrace()
            output?.onError(exception.toViewError())
        }
    }
}
