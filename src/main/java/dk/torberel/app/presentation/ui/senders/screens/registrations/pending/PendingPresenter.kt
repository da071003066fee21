/*
 * Presents a list of pending senders and registers or rejects them through four interactors, with
 * itself as the callback target of each. loadRegistrations starts the pending fetch, and
 * onRegistrationsLoaded turns the returned containers into Sender objects for the view. Ids from
 * showSenders and onSenderRemoved are registered, and showSenderError rejects the id instead.
 * Every register or reject result comes back through one of three callbacks and is shown by
 * setRegistrationDone.
 */
package dk.torberel.app.presentation.ui.senders.screens.registrations.pending

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.sender.CollectionContainer
import dk.torberel.app.domain.models.sender.Sender
import dk.torberel.app.domain.models.shared.Description
import dk.torberel.app.senders.interactors.register.RejectSenderInteractor
import dk.torberel.app.senders.interactors.register.GetPendingInteractor
import dk.torberel.app.senders.interactors.register.SegmentSenderInteractor
import dk.torberel.app.senders.interactors.register.SenderRegistrationInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class PendingPresenter(
        private val getPendingInteractor: GetPendingInteractor,
        private val registerInteractor: SenderRegistrationInteractor,
        private val unregisterInteractor: SegmentSenderInteractor,
        private val rejectSenderInteractor: RejectSenderInteractor
        ) : BasePresenterImpl<PendingSendersView>(), PendingSendersPresenter, GetPendingInteractor.PendingListener, SenderRegistrationInteractor.RegistrationListener, RejectSenderInteractor.Output, SegmentSenderInteractor.SegmentSenderInteractorOutput
{
    // Each interactor reports back through this presenter, so these hookups must be in place
    // before any run() call.
    init
    {
        getPendingInteractor.setListener(this)
        registerInteractor.setOutput(this)
        unregisterInteractor.setOutput(this)
        rejectSenderInteractor.output = this
    }

    // Shared sink for the register, reject and segment results, so the view gets one
    // showRegistrationResult call per finished id.
    private fun setRegistrationDone(id: String, success: Boolean)
    {
        runAction {
            showRegistrationResult(id, success)
        }
    }

    // registers the sender, or rejects it when success is false
    private fun setSenderRegistered(id: String, success: Boolean)
    {
        if(success)
        {
            launchInScope {
                // The id is handed over inside the same launched block, just before run().
                registerInteractor.registerSender(SenderRegistrationInteractor.InputSender(id))
                registerInteractor.run()
            }
        }
        else
        {
            launchInScope {
                rejectSenderInteractor.input = RejectSenderInteractor.InputSender(id)
                rejectSenderInteractor.run()
            }
        }
    }

    override fun onEmptyList()
    {

    }

    override fun loadRegistrations()
    {
        launchInScope {
            getPendingInteractor.run()
        }
    }

    // Each id starts its own launched registration, and an empty list starts none.
    override fun showSenders(data: List<String>)
    {
        for(id in data)
        {
            setSenderRegistered(id, true)
        }
    }

    override fun onUrl(url: String)
    {
        runAction { showLogo(url) }
    }


    // interactor related functions
    override fun onRegistrationsLoaded(registrations: List<CollectionContainer>)
    {
        val senders: MutableList<Sender> = mutableListOf()
        // Only containers whose type is "sender" are kept. A kept container with a null sender is
        // then skipped, so it never reaches the view.
        val flat = registrations.filter()
        {
            it.type == "sender"
        }
        flat.forEach()
        { container ->
            container.sender?.let()
            {
                // The container's description fills a missing one by changing the Sender object
                // itself.
                if(it.description == null)
                {
                    it.description = Description(container.description)
                }
                senders += it
            }
        }

        runAction {
            showRegistrations(senders)
        }
    }

    override fun onSenderRejected(id: String, success: Boolean)
    {
        setRegistrationDone(id, success)
    }

    // This callback takes success first, so the arguments are swapped here.
    override fun onResult(success: Boolean, id: String)
    {
        setRegistrationDone(id, success)
    }

    // An error reported for a sender leads to rejecting that id.
    override fun showSenderError(id: String)
    {
        setSenderRegistered(id, false)
    }

    override fun onSenderResult(id: String, success: Boolean)
    {
        setRegistrationDone(id, success)
    }

    // A removed sender is sent through registration again.
    override fun onSenderRemoved(id: String)
    {
        setSenderRegistered(id, true)
    }

    override fun onError(error: ViewError)
    {
        runAction {
            showError(error)
        }
    }

    override fun onRegistrationsError(error: ViewError)
    {
        runAction {
            showError(error)
        }
    }

    override fun onDone()
    {
    }
}
