/*
 * Turns register and unregister requests for one sender group into interactor runs and maps their
 * callbacks onto RegisterView. At construction the presenter sets itself as the output of both
 * interactors. Each request then gives its interactor input and launches it. Results come back
 * through onResult or onSenderResult, onUrl, onError and onDone.
 */
package dk.torberel.app.presentation.ui.senders.components.register

import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.sender.SenderGroup
import dk.torberel.app.senders.interactors.register.SegmentSenderInteractor
import dk.torberel.app.senders.interactors.register.SenderRegistrationInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl

/**
 * Registers a group through SenderRegistrationInteractor and unregisters it through the
 * unregister interactor (SegmentSenderInteractor); both report to the screen.
 */
class RegisterPresenterImpl(
    private val registrationInteractor: SenderRegistrationInteractor,
    private val unregisterInteractor: SegmentSenderInteractor
) : BasePresenterImpl<RegisterView>(), RegisterPresenter, SenderRegistrationInteractor.RegistrationListener,
    SegmentSenderInteractor.SegmentSenderInteractorOutput {

    init {
        registrationInteractor.setOutput(this)
        unregisterInteractor.setOutput(this)
    }

    override fun register(senderId: Long, senderGroup: SenderGroup) {
        // The registration interactor takes the sender id as text; the unregister one takes it as
        // a Long, together with the group's id.
        registrationInteractor.registerSenderGroup(SenderRegistrationInteractor.InputSenderGroup(senderId.toString(), senderGroup))
        launchInteractor(registrationInteractor)
    }

    override fun unregister(senderId: Long, senderGroup: SenderGroup) {
        unregisterInteractor.setSenderGroupInput(SegmentSenderInteractor.InputSenderGroup(senderId, senderGroup.id))
        launchInteractor(unregisterInteractor)
    }

    /**
     * onBehalfOfId is not used here. A false result becomes a failure with the generic error text.
     */
    override fun onResult(success: Boolean, onBehalfOfId: String) = runWithView {
        if (success) onRegisterSuccess() else onRegisterFailure(Translation.error.genericMessage)
    }

    override fun onUrl(url: String) = runWithView { openUrl(url) }

    /**
     * An error with no message also falls back to the generic text.
     */
    override fun onError(error: ViewError) = runWithView { onRegisterFailure(error.message ?: Translation.error.genericMessage) }

    /**
     * Completion is reported as success.
     */
    override fun onDone() = runWithView { onRegisterSuccess() }

    /**
     * Unregister results go through the same success or failure mapping as registration results.
     */
    override fun onSenderResult(id: String, success: Boolean) = onResult(success, id)
}
