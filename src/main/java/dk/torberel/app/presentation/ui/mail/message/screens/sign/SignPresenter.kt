/*
 * Connects the sign screen to GetMessageLinkInteractor. present chooses what to do by message
 * type, and the interactor's output callbacks pass either a loaded link or an error back to the
 * attached view.
 */
package dk.torberel.app.presentation.ui.mail.message.screens.sign

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.shared.Link
import dk.torberel.app.mail.domain.interactors.message.GetMessageLinkInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl

/**
 * The presenter class for the SignActivity
 */
class SignPresenter(private val getSignLinkInteractor: GetMessageLinkInteractor) :
    BasePresenterImpl<SignView>(), SignPresenterContract, GetMessageLinkInteractor.Output {

    init {
        // Registering as the interactor's output here means the results of every later execute
        // reach this presenter.
        getSignLinkInteractor.setOutput(this)
    }

    private fun setupTorberel(msg: Message.TorberelMessage) {
        launchInScope {
            // The input is set before execute so that the run looks up the link for this message.
            getSignLinkInteractor.setInput(GetMessageLinkInteractor.Input(msg))
            getSignLinkInteractor.execute()
        }
    }

    /**
     * Because this method is empty, an NgdpMessage opens no link and shows no error.
     */
    private fun setupNgdp(msg: Message.NgdpMessage) {
        // Nothing to set up for NGDP messages
    }

    override fun present(msg: Message) {
        when (msg) {
            is Message.TorberelMessage -> setupTorberel(msg)
            is Message.NgdpMessage -> setupNgdp(msg)
        }
    }

    override fun onLinkLoaded(result: Link) {
        runWithView {
            // The link's url goes to the view, which opens it in a Custom Tab.
            openUrl(result.url)
        }
    }

    override fun onError(error: ViewError) {
        runWithView {
            showError(error)
        }
    }
}
