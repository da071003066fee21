/*
 * Loads the user's notification settings from the API and hands them to the Output given through
 * setOutput. A thrown error is converted to a ViewError and reported through onError.
 */
package dk.torberel.app.domain.interactors

import delegates.PropertyDelegates
import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import app.presentation.common.toViewError

class GetUserNotificationSettingsInteractorImpl(
    executor: Executor,

    private val api: Api
) : BaseInteractor(executor), GetUserNotifcationSettingsInteractor {
    /**
     * JvmName avoids a JVM signature clash between the property setter and the setOutput method.
     */
    @set:JvmName("setOutputValue")
    private var output by PropertyDelegates.outputDelegate<GetUserNotifcationSettingsInteractor.Output>()

    override fun setOutput(output: GetUserNotifcationSettingsInteractor.Output)  {
        this.output = output
    }

    override suspend fun execute() {
        try {
            api.getUserNotifications().body()?.let {
                output?.onSettingsLoaded(it)
            }
        } catch (e: Throwable) {
            output?.onError(e.toViewError())
        }
    }
}
