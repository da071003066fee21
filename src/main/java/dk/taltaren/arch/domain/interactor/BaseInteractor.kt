package dk.taltaren.arch.domain.interactor

import dk.taltaren.arch.domain.executor.Executor

/**
 * Base of the interactors: subclasses write the work in [execute]; [run] hands it to the executor,
 * which runs it off the main thread and resumes the caller on its own thread when it is done.
 */
abstract class BaseInteractor(protected val executor: Executor) : Interactor {

    override suspend fun run() {
        executor.execute { execute() }
    }
}
