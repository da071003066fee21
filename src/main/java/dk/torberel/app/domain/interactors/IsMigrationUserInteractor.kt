/*
 * Declares the migration-user interactor contract: a listener setter plus empty Input and Output
 * types.
 */
package dk.torberel.app.domain.interactors

interface IsMigrationUserInteractor : dk.taltaren.arch.domain.interactor.Interactor {
    fun setListener(listener: Output?)
    class Input
    interface Output
}
