/*
 * Requests deletion of the current user's account and reports true or false to the output set
 * beforehand.
 */
package dk.torberel.app.profile.interactors

import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.network.ngdp.apis.UserServiceApi
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

/** Asks the user service to delete the current user's account. */
class DeleteTorberelUserInteractorImpl(
    executor: Executor,
    private val appStateManager: AppStateManager,
    private val userServiceApi: UserServiceApi
) : BaseInteractor(executor), DeleteTorberelUserInteractor
{
    private var output: DeleteTorberelUserInteractor.DeleteTorberelUserOutput? = null

    override fun setOutput(output: DeleteTorberelUserInteractor.DeleteTorberelUserOutput)
    {
        this.output = output
    }

    override suspend fun execute()
    {
        val success = try {
            val userId = appStateManager.state?.currentUser?.id?.toString()
            // With no current user, false is reported without calling the backend; otherwise the
            // result is whether the response was successful.
            userId != null && userServiceApi.userServiceRequestDeletion(userId).isSuccessful
        } catch (e: Exception) {
            false
        }
        output?.onResult(success)
    }
}
