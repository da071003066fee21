package dk.taltaren.arch.domain.executor

/**
 * The executor under the name that the message-opening screen uses.
 */
typealias TrackingExecutor = Executor
