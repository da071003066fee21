/*
 * Clears the profile by marking the survey as opened in the repository, then notifies the
 * listener.
 */
package dk.torberel.app.profile.interactors

import dk.torberel.app.domain.repositories.SurveyRepository
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

class ClearProfileInteractorImpl(private val repository: SurveyRepository, executor: Executor) : BaseInteractor(executor), ClearProfileInteractor
{
    override var listener: ClearProfileInteractor.ClearProfileListener? = null

    override suspend fun execute()
    {
        repository.markSurveyOpened()
        // Reached only if markSurveyOpened returns without throwing; a null listener is skipped.
        listener?.onProfileCleared()
    }
}
