/*
 * Drives the sender detail screen. loadSender shows the sender at once and, for a TorberelSender,
 * fetches fuller details, which arrive in onSender and replace it. registerSender only opens a
 * sign-up URL. unregisterSender runs the unregister interactor with a fresh output, whose result
 * re-enables the line and redraws the sender.
 */
package dk.torberel.app.presentation.ui.senders.screens.detail

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.sender.Sender
import dk.torberel.app.senders.interactors.GetSenderDetailInteractor
import dk.torberel.app.senders.interactors.register.SegmentSenderInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl

/**
 * Loads the sender's details; registering opens the sender's sign-up page, unregistering goes
 * through the unregister interactor and shows the sender as unregistered on success.
 */
class SenderDetailPresenterImpl(
    private val getSenderDetailInteractor: GetSenderDetailInteractor,
    private val unregisterInteractor: SegmentSenderInteractor
) : BasePresenterImpl<SenderDetailView>(), SenderDetailPresenter, GetSenderDetailInteractor.Output {
    private var sender: Sender? = null

    override fun loadSender(sender: Sender) {
        this.sender = sender
        runWithView { it.showSender(sender) }
        // Only a TorberelSender has an id to fetch by; any other sender keeps what was just shown.
        val id = (sender as? Sender.TorberelSender)?.id ?: return
        // Output and input are set before the run.
        getSenderDetailInteractor.output = this
        getSenderDetailInteractor.input = GetSenderDetailInteractor.Input(id)
        launchInScope { getSenderDetailInteractor.run() }
    }

    override fun onSender(sender: Sender) {
        this.sender = sender
        runWithView { it.showSender(sender) }
    }

    override fun onError(error: ViewError) = runWithView { it.showError(error) }

    override fun registerSender(sender: Sender) {
        val url = sender.senderDescription?.link?.url
        // With no link, the line is just disabled.
        runWithView { if (url != null) it.openUrl(url) else it.setRegistrationEnabled(false) }
    }

    override fun unregisterSender(sender: Sender) {
        val id = (sender as? Sender.TorberelSender)?.id ?: return
        // The line is disabled while the request runs, so it cannot be sent again meanwhile.
        runWithView { it.setRegistrationEnabled(false) }
        // Each call sets a new output, which captures this sender and replaces any earlier output.
        unregisterInteractor.setOutput(object : SegmentSenderInteractor.SegmentSenderInteractorOutput {
            override fun onSenderResult(id: String, success: Boolean) = runWithView {
                it.setRegistrationEnabled(true)
                if (success) {
                    // The passed sender object itself is changed, so the redraw shows the register
                    // text.
                    sender.setSenderIsRegistered(false)
                    it.showSender(sender)
                    it.showSuccess()
                } else it.showError(id)
            }
            // Errors go to the screen's error view. Only onSenderResult re-enables the line.
            override fun onError(error: ViewError) = this@SenderDetailPresenterImpl.onError(error)
            override fun onDone() {}
        })
        unregisterInteractor.setSenderInput(SegmentSenderInteractor.InputSender(id))
        launchInScope { unregisterInteractor.run() }
    }
}
