/*
 * Fetches resource links from the API and passes them to the output callback. Failures are not
 * reported separately. A non-successful response, a missing body or a thrown Exception each result
 * in an empty list.
 */
package dk.torberel.app.domain.interactors.user

import config.AppConfig
import delegates.PropertyDelegates
import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

class GetResourceLinkInteractorImpl(
    executor: Executor,
    private val api: Api,
    private val appConfig: AppConfig
) :
    BaseInteractor(executor), GetResourceLinkInteractor {
    override var output: GetResourceLinkInteractor.Output? by PropertyDelegates.delegate()

    override suspend fun execute() {
        try {
            val response = api.getResourceLinks()
            if (response.isSuccessful) {
                output?.onResourceLinksLoaded(response.body() ?: listOf())
            } else {
                output?.onResourceLinksLoaded(listOf())
            }

        } catch (t: Exception) {
            output?.onResourceLinksLoaded(listOf())
        }
    }
}
