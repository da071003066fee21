package dk.torberel.app.domain.interactors

import delegates.PropertyDelegates
import dk.torberel.app.domain.managers.EmptyManagerHook
import exceptions.NoArgsException

class IsMigrationUserInteractorImpl(
    executor: dk.taltaren.arch.domain.executor.Executor,
    private val migrationManager: EmptyManagerHook
) : dk.taltaren.arch.domain.interactor.BaseInteractor(executor), IsMigrationUserInteractor {
    /**
     * Stored here but never invoked by execute.
     */
    private var output: IsMigrationUserInteractor.Output? by PropertyDelegates.create()

    /**
     * Never assigned, so this stays null.
     */
    val input: IsMigrationUserInteractor.Input? = null

    override suspend fun execute() {
        // No input is ever set, so running always fails
        input ?: throw NoArgsException("no args")
    }

    override fun setListener(listener: IsMigrationUserInteractor.Output?) {
        output = listener
    }
}
