/*
 * Declares an interactor reporting through Output whether an operation-status issue should be
 * shown.
 */
package dk.torberel.app.keychain.interactors

import dk.taltaren.arch.domain.interactor.Interactor

interface GetOperationStatusInteractor : Interactor {
    var output: Output?

    interface Output {
        fun showOperationStatusIssue(showOperationStatusIssue: Boolean)
    }
}
