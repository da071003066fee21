/*
 * Fetches notifications from the API and passes the body unchanged to the Output given through
 * setOutput. While no Output is set, nothing is reported. Both a missing body and a thrown error
 * are turned into a ViewError.
 */
package dk.torberel.app.domain.interactors

import delegates.PropertyDelegates
import dk.torberel.app.domain.interactors.GetNotificationsInteractor.Output
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import app.presentation.common.toViewError

/*
Gets the notifications from api and returns them. Raw api data.
 */
class GetNotificationsInteractorImpl(
    executor: Executor,

    private val api: Api
) : BaseInteractor(executor), GetNotificationsInteractor {

    /**
     * The setter is renamed on the JVM so it does not clash with the setOutput(Output) method,
     * which has the same signature.
     */
    @set:JvmName("storeOutput") private var output by PropertyDelegates.outputDelegate<Output>()

    override fun setOutput(output: Output)  {
        this.output = output
    }

    override suspend fun execute() {
        try {
            val notifications = api.getNotifications()
            notifications.body()?.let {
                output?.onNotificationsLoaded(it)
            } ?: output?.onError(Throwable().toViewError().copy(message = Translation.error.getNotificationsErrorMessage))
        } catch (e: Throwable) {
            // A missing body and any thrown error both report the same translated notifications
            // error message.
            output?.onError(e.toViewError().copy(message = Translation.error.getNotificationsErrorMessage))
        }
    }
}
