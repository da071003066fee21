package dk.torberel.app.presentation.ui.communication.components.newmessage

import dk.torberel.app.network.ngdp.models.ContactPoint
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class NewMessagePresenter : BasePresenterImpl<NewMessageView>(), NewMessagePresenterContract
{
    // This is the only copy of the selection. updateSelectedSenders replaces it wholesale and
    // removeContactPoint shrinks it.
    private val selectedSenders = mutableListOf<ContactPoint>()

    override fun updateSelectedSenders(data: List<ContactPoint>)
    {
        selectedSenders.clear()
        selectedSenders.addAll(data)

        setSelectedSenders()
    }

    override fun removeContactPoint(data: ContactPoint)
    {
        // Removes only the first equal element. No redraw follows because the fragment removes the
        // chip itself.
        selectedSenders.remove(data)
    }

    override fun selectSender()
    {
        runWithView { view ->
            view.openSenderSelection(selectedSenders)
        }
    }

    override fun sendMessage(subject: String?, body: String?)
    {

    }

    private fun setSelectedSenders()
    {
        runWithView { view ->
            view.showContactPoints(selectedSenders)
        }
    }
}
