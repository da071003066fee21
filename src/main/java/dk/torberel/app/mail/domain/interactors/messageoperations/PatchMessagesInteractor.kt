/*
 * Declares the contract for applying one MessagePatch to a list of messages. The output receives
 * success, a promulgation to show, or a view error.
 */
package dk.torberel.app.mail.domain.interactors.messageoperations

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.message.MessagePatch
import dk.torberel.app.domain.models.ngdp.PromulgationType
import dk.taltaren.arch.domain.interactor.Interactor

interface PatchMessagesInteractor : Interactor {
  interface Output {
    fun onUpdateMessageSuccess()
    fun showPromulgation(promulgationType: PromulgationType)
    fun showError(error: ViewError)
  }


  /**
   * When userId is omitted, it defaults to null.
   */
  class Input(val messages: List<Message>, val messagePatch: MessagePatch, val userId: String? = null)

  fun setInput(input: Input)
  fun setOutput(output: Output)
}

/**
 * Read-only alias for the input's messagePatch.
 */
val PatchMessagesInteractor.Input.patch: MessagePatch get() = messagePatch
