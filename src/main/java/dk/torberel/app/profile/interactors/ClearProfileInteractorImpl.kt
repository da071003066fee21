package dk.torberel.app.profile.interactors

import dk.torberel.app.domain.repositories.SurveyRepository
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor as AbstractInteractor

class ClearProfileInteractorImpl(private val repository: SurveyRepository, executor: Executor) : AbstractInteractor(executor), ClearProfileInteractor
{
    override var listener: ClearProfileInteractor.ClearProfileListener? = null

    override suspend fun execute()
    {
        // Runs before notifying; if it throws, onProfileCleared is never called.
        repository.markSurveyOpened()
        listener?.onProfileCleared()
    }
}
