/*
 * Hands the listener the signed-in user, taken from the app state or fetched from the backend, as
 * the input set by verify decides.
 */
package dk.torberel.app.profile.interactors

import app.presentation.common.toViewError
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

class UserVerificationInteractorImpl(executor: Executor, private val api: Api, private val appStateManager: AppStateManager) :
    BaseInteractor(executor), UserVerificationInteractor
{
    private var listener: UserVerificationInteractor.UserVerificationListener? = null
    // Until verify is called, a run asks the backend.
    private var input = UserVerificationInteractor.UserVerificationInput(true)

    override fun setListener(listener: UserVerificationInteractor.UserVerificationListener)
    {
        this.listener = listener
    }

    override fun verify(input: UserVerificationInteractor.UserVerificationInput)
    {
        this.input = input
    }

    override suspend fun execute()
    {
        try
        {
            val known = appStateManager.state?.currentUser
            // The backend's answer replaces the user held in the app state.
            val user = if (input.fetchFromApi || known == null) api.getUser().body()?.also { appStateManager.state?.currentUser = it } else known
            if (user != null) listener?.onGetUser(user) else listener?.onGetUserError(Throwable("no user").toViewError())
        }
        catch (t: Throwable)
        {
            listener?.onGetUserError(t.toViewError())
        }
    }
}
