/*
 * Holds the contact points chosen for a new message and sends the message through the message
 * service API. updateSelectedSenders replaces the selection and redraws it. removeContactPoint
 * only drops an entry, because the fragment has already removed the chip. The selection is handed
 * to the view when the sender picker opens. Sending runs in the presenter's scope and either
 * closes the view after every send or shows the first failure.
 */
package dk.torberel.app.presentation.ui.communication.components.newmessage

import app.metadata.successfulBody
import app.presentation.common.toViewError
import dk.torberel.app.domain.repositories.UserRoleRepository
import dk.torberel.app.network.ngdp.apis.MessageServiceApi
import dk.torberel.app.network.ngdp.models.ContactPoint
import dk.torberel.app.network.ngdp.models.Contactpoint2
import dk.torberel.app.network.ngdp.models.Recipient2
import dk.torberel.app.network.ngdp.models.UpdateMessageAllRequest
import dk.taltaren.arch.presentation.base.BasePresenterImpl
import java.util.Locale

class NewMessagePresenter(
    private val messageServiceApi: MessageServiceApi,
    private val userRoleRepository: UserRoleRepository
) : BasePresenterImpl<NewMessageView>(), NewMessagePresenterContract
{
    // The only selection state; the fragment's chips mirror it.
    private val selectedSenders = mutableListOf<ContactPoint>()

    override fun updateSelectedSenders(data: List<ContactPoint>)
    {
        selectedSenders.clear()
        selectedSenders.addAll(data)

        setSelectedSenders()
    }

    override fun removeContactPoint(data: ContactPoint)
    {
        // Removes the first equal element, if any; there is no redraw.
        selectedSenders.remove(data)
    }

    override fun selectSender()
    {
        runWithView { view ->
            view.openSenderSelection(selectedSenders)
        }
    }

    // One message per selected contact point, each made in the user's own mailbox, filled and sent.
    override fun sendMessage(subject: String?, body: String?)
    {
        // A copy, so edits to the selection while the coroutine runs do not change the loop.
        val recipients = selectedSenders.toList()
        launchInScope {
            try
            {
                val mailboxId = userRoleRepository.getMailboxId()
                val languageId = Locale.getDefault().language
                for (contactPoint in recipients)
                {
                    // A null body or id from any of these calls throws here and lands in the
                    // catch.
                    val draft = messageServiceApi.messageServiceCreateMessage(mailboxId, languageId).successfulBody()!!
                    // A missing contact point version is sent as 0.
                    val recipient = Recipient2(recipientId = contactPoint.organisationId, label = contactPoint.name,
                        contactPoint = Contactpoint2(version = contactPoint.version ?: 0, contactPointId = contactPoint.id, label = contactPoint.name))
                    val message = UpdateMessageAllRequest(flag = false, legallyNotified = false, read = true, label = subject, recipient = recipient, note = body)
                    val filled = messageServiceApi.messageServiceUpdateEntireMessage(draft.id!!, mailboxId, draft.version, message, languageId).successfulBody()!!
                    messageServiceApi.messageServiceSend(mailboxId, filled.id!!).successfulBody()!!
                }
                // Reached only after every recipient. If the third of five sends fails, two
                // messages are already sent, the error shows, and the screen stays open. An empty
                // selection sends nothing and closes.
                runWithView { view -> view.close() }
            }
            catch (t: Throwable)
            {
                runWithView { view -> view.showError(t.toViewError()) }
            }
        }
    }

    private fun setSelectedSenders()
    {
        runWithView { view ->
            view.showContactPoints(selectedSenders)
        }
    }
}
