/*
 * Passes the input's data and access token to the token manager's setUserCpr and hands the result
 * to the output. A missing input or a manager exception gives the output a default-constructed
 * response instead of an error.
 */
package dk.torberel.app.keychain.interactors.authentication

import delegates.PropertyDelegates
import dk.torberel.app.domain.managers.DigstAccessTokenManager
import dk.torberel.app.domain.models.login.NgdpConvertTokenResponse
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

class SetUserCprInteractorImpl: BaseInteractor, SetUserCprInteractor
{
    override var output by PropertyDelegates.create<SetUserCprInteractor.Output>()
    // This must be assigned before execute runs, or only an empty response is produced.
    override var input: SetUserCprInteractor.Input? = null

    private val digstAccessTokenManager: DigstAccessTokenManager

    constructor(
        executor: Executor,
        digstAccessTokenManager: DigstAccessTokenManager) : super(executor)
    {
        this.digstAccessTokenManager = digstAccessTokenManager
    }

    override suspend fun execute()
    {
        // The value is copied to a local because a mutable property cannot be smart-cast after a
        // null check.
        val inputData = input
        if (inputData != null)
        {
            try
            {
                val data = digstAccessTokenManager.setUserCpr(inputData.data, inputData.ngdpAccessToken)
                output?.onResponse(data)
            }
            catch (e: Exception)
            {
                output?.onResponse(NgdpConvertTokenResponse())
                return
            }
        }
        else
        {
            try
            {
                output?.onResponse(NgdpConvertTokenResponse())
            }
            catch (ignored: Exception)
            {
                output?.onResponse(NgdpConvertTokenResponse())
            }
        }
    }
}
