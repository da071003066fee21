/*
 * Fetches the feedback link from the survey repository for the listener.
 */
package dk.torberel.app.profile.interactors

import dk.torberel.app.domain.repositories.SurveyRepository
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

class FetchResourceLinkInteractorImpl(private val repository: SurveyRepository, executor: Executor) : BaseInteractor(executor), FetchResourceLinkInteractor
{
    override var listener: FetchResourceLinkInteractor.ResourceLinkListener? = null

    override suspend fun execute()
    {
        // With no listener, the safe call skips the repository query; otherwise its result, null
        // included, passes on unchanged.
        listener?.onResourceLink(repository.getFeedbackLink())
    }
}
