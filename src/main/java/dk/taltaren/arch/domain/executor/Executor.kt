package dk.taltaren.arch.domain.executor

/**
 * Runs the interactors' work on background threads, and passes named signals (such as
 * "messageOpenDone") from the screens to the work that waits for them.
 */
interface Executor {
    /**
     * Runs [work] on the executor's background dispatcher; the caller resumes on its own
     * dispatcher (the main thread for a presenter) once the work is done.
     */
    suspend fun execute(work: suspend () -> Unit)

    fun signal(name: String)

    /**
     * Suspends until [signal] is called with [name].
     */
    suspend fun awaitSignal(name: String)
}
