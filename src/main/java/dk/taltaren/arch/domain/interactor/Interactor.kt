package dk.taltaren.arch.domain.interactor

/**
 * A use case. [execute] does the work and reports it to the interactor's output; [run] does the
 * same work through the interactor's executor, off the calling thread.
 */
interface Interactor {
    suspend fun execute()

    suspend fun run()

    /** The call form of [run]. */
    suspend operator fun invoke() = run()
}
