/*
 * Holds the reply screen state for a TorberelMessage and exposes it read-only as uiState.
 * sendReply runs on viewModelScope. A blank reply only marks the screen finished. Otherwise it
 * sets isSending, waits for the interactor, and then either raises the confirmation flag or clears
 * isSending and stores the error. Callers clear errors with resetState and close the screen with
 * finishScreen.
 */
package dk.torberel.app.presentation.ui.mail.message.screens.reply_text

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.mail.domain.interactors.message.reply.SendTorberelReplyInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TorberelReplyViewModel(private val sendInteractor: SendTorberelReplyInteractor) : ViewModel() {
    private val mutableState: MutableStateFlow<State> = MutableStateFlow(State())
    val uiState: StateFlow<State> = mutableState.asStateFlow()

    private fun markFinished() {
        // Clearing the confirmation flag here stops a collector from showing it again after
        // finish.
        mutableState.update { it.copy(displayReplySentConfirmation = false, finish = true) }
    }

    fun finishScreen() {
        markFinished()
    }

    fun resetState() {
        mutableState.update {
            it.copy(error = null)
        }
    }

    fun sendReply(messageToReply: Message.TorberelMessage, reply: String): Job = viewModelScope.launch {
        // An empty reply simply closes the screen
        if (reply.isBlank()) {
            markFinished()
            return@launch
        }

        mutableState.update { it.copy(isSending = true) }

        sendInteractor.sendReply(messageToReply, reply).let { result ->
            if (result.isSuccess) {
                // isSending is left true on success.
                mutableState.update { it.copy(displayReplySentConfirmation = true) }
            }
            else {
                // Sending is cleared so the input can be used again alongside the stored error.
                mutableState.update { it.copy(isSending = false, error = result.error) }
            }
        }
    }

    data class State(
        val finish: Boolean = false,
        val isSending: Boolean = false,
        val displayReplySentConfirmation: Boolean = false,
        val error: ViewError? = null
    )
}
