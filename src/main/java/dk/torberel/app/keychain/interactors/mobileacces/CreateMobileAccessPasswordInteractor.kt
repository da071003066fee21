/*
 * Contract for enabling mobile access with a new password. It also adapts a presenter's listener,
 * whose callbacks have different names, into an Output.
 */
package dk.torberel.app.keychain.interactors.mobileacces

import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface CreateMobileAccessPasswordInteractor: Interactor {
    data class Input(val password: String)
    interface Output {
        fun onSuccess()
        fun onError(viewError: ViewError)
    }
    var input: Input?
    var output: Output?

    /** A presenter's callbacks for the result, named after what they report. */
    interface CreateMobileAccessPasswordListener {
        fun onPasswordCreated()
        fun onPasswordCreationError(viewError: ViewError)
    }

    /**
     * Replaces any current output with a wrapper that forwards onSuccess to onPasswordCreated and
     * onError to onPasswordCreationError; the wrapper keeps the listener.
     */
    fun setOutput(listener: CreateMobileAccessPasswordListener) {
        output = object : Output {
            override fun onSuccess() = listener.onPasswordCreated()
            override fun onError(viewError: ViewError) = listener.onPasswordCreationError(viewError)
        }
    }
}
