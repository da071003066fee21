/*
 * Each register call stores its input and clears the other two, so the last call made before run
 * decides what execute does. A sender or group registration reports only onResult; a segment
 * registration reports one of onResult, onError or onUrl, followed by onDone when the request
 * itself did not throw.
 */
package dk.torberel.app.senders.interactors.register

import app.presentation.common.toViewError
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

/**
 * Registers a public segment: the backend answers with the page that completes the registration,
 * or straight away with the success or the cancel/failure address given to it. A single sender is
 * registered directly (a pending sender accepted), and so is one group of a sender, with its alias
 * values.
 */
class SenderRegistrationInteractorImpl(executor: Executor, private val api: Api) : BaseInteractor(executor), SenderRegistrationInteractor {
    private var segment: SenderRegistrationInteractor.InputSegment? = null
    private var sender: SenderRegistrationInteractor.InputSender? = null
    private var group: SenderRegistrationInteractor.InputSenderGroup? = null
    private var listener: SenderRegistrationInteractor.RegistrationListener? = null

    override fun registerSegment(input: SenderRegistrationInteractor.InputSegment) {
        segment = input
        sender = null
        group = null
    }

    override fun registerSenderGroup(input: SenderRegistrationInteractor.InputSenderGroup) {
        segment = null
        sender = null
        group = input
    }

    override fun registerSender(input: SenderRegistrationInteractor.InputSender) {
        segment = null
        sender = input
        group = null
    }

    override fun setOutput(listener: SenderRegistrationInteractor.RegistrationListener) {
        this.listener = listener
    }

    override suspend fun execute() {
        sender?.let {
            // A senderId that is not a number throws inside the try and is reported as a failure,
            // like any failed call.
            val success = try { api.registerSender(it.senderId.toLong()).isSuccessful } catch (t: Throwable) { false }
            // Returns here, so onDone is not called for a sender.
            return listener?.onResult(success, it.senderId) ?: Unit
        }
        group?.let {
            val success = try { api.registerSenderGroup(it.senderId.toLong(), it.senderGroup.id, it.senderGroup).isSuccessful } catch (t: Throwable) { false }
            return listener?.onResult(success, it.senderId) ?: Unit
        }
        // With no input stored at all, a generic error is reported and onDone is not called.
        val input = segment ?: return listener?.onError(ViewError(Translation.error.genericTitle, Translation.error.genericMessage)) ?: Unit
        try {
            // The backend gets the three fixed addresses and may answer with one of them in place
            // of a page.
            val link = api.registerPublicSegment(CANCEL, SUCCESS, FAILURE).body()
            // A missing body or url gives a generic error; SUCCESS reports success with the
            // segment's id; CANCEL or FAILURE shows the answer's text as the error; any other url
            // is the page to open.
            when (link?.url) {
                null -> listener?.onError(ViewError(Translation.error.genericTitle, Translation.error.genericMessage))
                SUCCESS -> listener?.onResult(true, input.segment.id.toString())
                CANCEL, FAILURE -> listener?.onError(ViewError(Translation.error.genericTitle, link.text))
                else -> listener?.onUrl(link.url)
            }
            listener?.onDone()
        } catch (t: Throwable) {
            listener?.onError(t.toViewError())
        }
    }

    private companion object {
        const val CANCEL = "torberel://cancel/"
        const val SUCCESS = "torberel://success/"
        const val FAILURE = "torberel://failure/"
    }
}
