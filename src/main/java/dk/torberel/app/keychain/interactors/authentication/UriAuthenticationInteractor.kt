/*
 * Interface for an interactor that authenticates from the Uri in its input and reports loading,
 * completion, cancellation, retries, warnings and errors through output callbacks.
 */
package dk.torberel.app.keychain.interactors.authentication

import android.net.Uri
import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface UriAuthenticationInteractor : Interactor {
  var input: Input?
  var output: Output?

  interface Output {
    fun onLoading()
    fun onDone()
    fun onError(error: ViewError)
    fun onCancel()
    fun onWarning(error: ViewError)
    fun onRetry()
  }

  data class Input(val uri: Uri)
}
