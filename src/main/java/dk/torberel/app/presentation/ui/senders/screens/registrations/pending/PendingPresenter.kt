package dk.torberel.app.presentation.ui.senders.screens.registrations.pending

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.sender.CollectionContainer
import dk.torberel.app.domain.models.sender.Sender
import dk.torberel.app.domain.models.shared.Description
import dk.torberel.app.senders.interactors.register.EnterMobileAccessPasswordView
import dk.torberel.app.senders.interactors.register.GetPendingInteractor
import dk.torberel.app.senders.interactors.register.RegisterInteractor
import dk.torberel.app.senders.interactors.register.UnregisterInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class PendingPresenter(
        private val getPendingInteractor: GetPendingInteractor,
        private val registerInteractor: RegisterInteractor,
        private val unregisterInteractor: UnregisterInteractor,
        private val rejectSenderInteractor: EnterMobileAccessPasswordView
        ) : BasePresenterImpl<PendingView>(), PendingContract, GetPendingInteractor.GetPendingListener, RegisterInteractor.RegisterListener, EnterMobileAccessPasswordView.ChannelInteractorListener, UnregisterInteractor.UnregisterListener
{
    init
    {
        // The presenter subscribes to all four interactors at construction, so their callbacks
        // arrive here.
        getPendingInteractor.addListener(this)
        registerInteractor.addListener(this)
        unregisterInteractor.addListener(this)
        rejectSenderInteractor.addListener(this)
    }

    private fun setRegistrationDone(id: String, success: Boolean)
    {
        runAction {
            showRegistrationDone(id, success)
        }
    }

    // registers the sender, or rejects it when success is false
    private fun setSenderRegistered(id: String, success: Boolean)
    {
        if(success)
        {
            launchInScope {
                registerInteractor.setRequest(RegisterInteractor.RegisterRequest(id))
                registerInteractor.execute()
            }
        }
        else
        {
            launchInScope {
                rejectSenderInteractor.setRequest(EnterMobileAccessPasswordView.LoadChannelRequest(id))
                rejectSenderInteractor.execute()
            }
        }
    }

    override fun onViewDestroyed()
    {

    }

    override fun loadPending()
    {
        launchInScope {
            getPendingInteractor.execute()
        }
    }

    override fun registerSenders(data: List<String>)
    {
        // One request per id, in list order; duplicate ids are sent twice, and an empty list sends
        // nothing.
        for(id in data)
        {
            setSenderRegistered(id, true)
        }
    }

    override fun openLink(url: String)
    {
        runAction { openLink(url) }
    }


    // interactor related functions
    override fun onRegistrationsLoaded(registrations: List<CollectionContainer>)
    {
        val senders: MutableList<Sender> = mutableListOf()
        // Only containers typed "sender" that carry a non-null sender reach the view; others are
        // dropped, and an empty result still calls showSenders with an empty list.
        val flat = registrations.filter()
        {
            it.type == "sender"
        }
        flat.forEach()
        { container ->
            container.sender?.let()
            {
                // A missing sender description is filled from its container's description,
                // changing the sender object in place.
                if(it.description == null)
                {
                    it.description = Description(container.description)
                }
                senders += it
            }
        }

        runAction {
            showSenders(senders)
        }
    }

    override fun onRegistrationDone(id: String, success: Boolean)
    {
        setRegistrationDone(id, success)
    }

    // The parameter order here is (success, id), the reverse of the other callbacks, so the
    // arguments are swapped when passed on.
    override fun onRegistrationChanged(success: Boolean, id: String)
    {
        setRegistrationDone(id, success)
    }

    override fun onSenderUnregistered(id: String)
    {
        // An unregister callback sends the id down the reject path.
        setSenderRegistered(id, false)
    }

    override fun onRegistrationUpdated(id: String, success: Boolean)
    {
        setRegistrationDone(id, success)
    }

    override fun onRegisterSender(id: String)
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
}
