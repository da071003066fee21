/*
 * Sends a reply to a message and tracks the reply screen's progress in one State held in a
 * MutableStateFlow, which the UI reads through state. Each call merges its result with update and
 * copy, so the coroutines that load the owner name, policy URL and mailbox each change only their
 * own field. sendReply moves the state to sending and then to either a confirmation or an error;
 * reset clears the error, and dismiss or a blank reply sets finish.
 */
package dk.torberel.app.presentation.ui.mail.message.screens.reply_text

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dk.torberel.app.domain.interactors.user.ngdp.NgdpMailboxInteractor
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.repositories.UserRoleRepository
import dk.torberel.app.mail.domain.interactors.message.reply.GetOrganisationInteractor
import dk.torberel.app.mail.domain.interactors.message.reply.SendNgdpReplyInteractor
import dk.torberel.app.network.ngdp.models.Mailbox
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NgdpReplyViewModel(
    private val sendNgdpReplyInteractor: SendNgdpReplyInteractor,
    private val getNgdpMailboxInteractor: NgdpMailboxInteractor,
    private val getOrganisation: GetOrganisationInteractor,
    private val userRoleRepository: UserRoleRepository
) : ViewModel() {

    /**
     * Immutable snapshot of the screen; every change replaces it with a copy, and finish = true
     * tells the UI to close.
     */
    data class State(
        val finish: Boolean = false,
        val isSending: Boolean = false,
        val displayReplySentConfirmation: Boolean = false,
        val error: ViewError? = null,
        val mailbox: Mailbox? = null,
        val shareOwnerName: String? = null,
        val privacyPolicyUrl: String? = null
    )

    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()


    private fun finish() {
        mutableState.update {
            it.copy(
                // A closing screen shows no confirmation again
                displayReplySentConfirmation = false,
                finish = true
            )
        }
    }

    fun loadShareOwnerName() {
        viewModelScope.launch {
            // A null role sets shareOwnerName to null, replacing any earlier name.
            val role = userRoleRepository.getUserRole(cached = true)
            mutableState.update {
                it.copy(
                    shareOwnerName = role?.ownerName
                )
            }
        }
    }

    /**
     * Only a successful lookup changes the state, so a failed one keeps the previous
     * privacyPolicyUrl.
     */
    fun loadOrganisationData(organisationID: String) {
        viewModelScope.launch {
            val result = getOrganisation.getOrganisation(organisationID)
            if (result.isSuccess) {
                mutableState.update {
                    it.copy(
                        privacyPolicyUrl = result.getOrNull()?.policyUrl
                    )
                }
            }
        }
    }

    fun reset() {
        mutableState.update {
            it.copy(
                error = null
            )
        }
    }

    fun dismiss() = finish()

    /**
     * Returns the launched Job so a caller can wait for or cancel the send; a blank reply such as
     * "  " closes the screen without calling the interactor.
     */
    fun sendReply(message: Message, reply: String): Job = viewModelScope.launch {
        if (reply.isBlank()){
            finish()
            return@launch
        }

        mutableState.update {
            it.copy(
                isSending = true
            )
        }

        val interactorResult = sendNgdpReplyInteractor.sendReply(
            message = message,
            reply = reply
        )

        // if the send succeeds show the reply sent confirmation
        if (interactorResult.isSuccess) {
            mutableState.update {
                it.copy(
                    displayReplySentConfirmation = true
                )
            }
        } else {
            // Clearing isSending and storing the error lets the screen send again; the error stays
            // until reset is called.
            mutableState.update {
                it.copy(
                    isSending = false,
                    error = interactorResult.error
                )
            }
        }
    }

    fun updateShareAccessState(mailboxId: String) {
        viewModelScope.launch {
            // getOrNull turns a failed lookup into null, which replaces any mailbox loaded
            // earlier.
            val mailbox = getNgdpMailboxInteractor.getMailbox(mailboxId = mailboxId).getOrNull()
            mutableState.update {
                it.copy(
                    mailbox = mailbox
                )
            }
        }
    }
}
