/*
 * Holds the reply screen's state in a StateFlow and sends replies through SendNgdpReplyInteractor
 * in viewModelScope. A blank reply sets finish. Otherwise isSending is set before execute. Success
 * sets displayReplySentConfirmation, and failure clears isSending and stores the error. The
 * activity then calls clearSendingFlags after showing an error or acknowledgeConfirmation after
 * the confirmation.
 */
package dk.torberel.app.presentation.ui.mail.message.screens.reply_ngdp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.mail.domain.interactors.message.reply.SendNgdpReplyInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class NgdpReplyViewModel @Inject constructor(
    private val sendNgdpReplyInteractor: SendNgdpReplyInteractor,
) : ViewModel() {
    data class State(
        val finish: Boolean = false,
        val isSending: Boolean = false,
        val displayReplySentConfirmation: Boolean = false,
        val error: ViewError? = null,
    )

    private val mutableState = MutableStateFlow(State())
    val state = mutableState.asStateFlow()

    private fun clearTransientFlags() {
        /**
         * Sets finish to true. It is used for a blank reply and after the confirmation is
         * acknowledged.
         */
        mutableState.update { state ->
            state.copy(
                finish = true,
            )
        }
    }

    fun clearSendingFlags() {
        // Only error is reset here; isSending was already cleared by the failure branch.
        mutableState.update { state ->
            state.copy(
                error = null,
            )
        }
    }

    fun acknowledgeConfirmation() {
        clearTransientFlags()
    }

    fun sendReply(messageToReply: Message, reply: String) = viewModelScope.launch {
        // For example, "   " sets finish without calling the interactor.
        if (reply.isBlank()) {
            clearTransientFlags()
            return@launch
        }

        mutableState.update { state ->
            state.copy(
                isSending = true,
            )
        }

        val sentReplyResult = sendNgdpReplyInteractor.execute(messageToReply, reply)
        // isSending stays true here, so input stays disabled until the screen closes.
        if (sentReplyResult.isSuccess) {
            mutableState.update { state ->
                state.copy(
                    displayReplySentConfirmation = true,
                )
            }
            return@launch
        }

        // Re-enables input and exposes the failure for showError.
        mutableState.update { state ->
            state.copy(
                isSending = false,
                error = sentReplyResult.error,
            )
        }
        return@launch
    }
}
