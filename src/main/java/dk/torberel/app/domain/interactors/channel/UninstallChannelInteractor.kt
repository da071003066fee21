/*
 * Channel-id contract with settable input and output; the output can show a ViewError or be
 * closed.
 */
package dk.torberel.app.domain.interactors.channel

import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface UninstallChannelInteractor : Interactor {
    var input: Input?
    var output: Output?

    data class Input(val channelId: Int)

    interface Output {
        fun showError(error: ViewError)
        fun close()
    }
}
