/*
 * Unregisters whichever inputs have been set (a sender, a sender group and/or a segment) through
 * the Api and reports each outcome to the registered output. Callers set the output and inputs
 * through the setters before calling execute. execute checks each input in turn, so if several are
 * set, several Api calls run and the output can get several callbacks. Failures are caught per
 * input and reported rather than thrown.
 */
package dk.torberel.app.senders.interactors.register

import config.AppConfig
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import app.presentation.common.toViewError
import logging.Logger

class UnRegisterInteractorImpl(
    executor: Executor,
    private val api: Api,
    private val appConfig: AppConfig
): BaseInteractor(executor), SegmentSenderInteractor {

    /**
     * Publicly readable but only assignable through the setters below; null means execute skips
     * this input.
     */
    var segment: SegmentSenderInteractor.InputSegment? = null
        private set

    var sender: SegmentSenderInteractor.InputSender? = null
        private set

    var senderGroup: SegmentSenderInteractor.InputSenderGroup? = null
        private set

    /**
     * While null, the Api calls in execute still run, but their results are dropped.
     */
    private var output: SegmentSenderInteractor.SegmentSenderInteractorOutput? = null

    override fun setOutput(output: SegmentSenderInteractor.SegmentSenderInteractorOutput) {
        this.output = output
    }

    override suspend fun execute()
    {
        // A sender reports through onSenderResult with its id as a string and a success flag, not
        // through onDone or onError.
        sender?.let {
            try
            {
                val result = api.unregisterSender(it.senderId)
                output?.onSenderResult(it.senderId.toString(), result.isSuccessful)
            }
            catch (t:Throwable)
            {
                // Any throwable, such as a network failure, is reported as a plain false for this
                // sender.
                output?.onSenderResult(it.senderId.toString(), false)
            }
        }
        senderGroup?.let {
            try
            {
                // The group call needs both the sender id and the group id from the same input.
                if (api.unregisterSenderGroup(it.senderId, it.senderGroupId).isSuccessful) {
                    output?.onDone()
                } else {
                    output?.onError(ViewError(Translation.error.genericTitle, Translation.error.genericMessage))
                }
            }
            catch (t:Throwable){
                output?.onError(t.toViewError())
            }
        }

        segment?.let {
            Logger.debug("Segment")
            try {
                // Public segments are unregistered directly too: their redirect flow only registers
                // them. An error status counts as failure.
                if (api.unregisterSegment(it.segment.id).isSuccessful) {
                    output?.onDone()
                } else {
                    output?.onError(ViewError(Translation.error.genericTitle, Translation.error.genericMessage))
                }
            } catch (t: Throwable) {
                output?.onError(t.toViewError())
            }
        }
        // Reached only when all three inputs are null, after the other branches have done nothing.
        if(sender == null && senderGroup == null && segment == null){
            output?.onError(ViewError(null, "Missing input"))
        }
    }

    override fun setSegmentInput(segment: SegmentSenderInteractor.InputSegment) {
        this.segment = segment
    }

    override fun setSenderInput(sender: SegmentSenderInteractor.InputSender)
    {
        this.sender = sender
    }

    override fun setSenderGroupInput(senderGroup: SegmentSenderInteractor.InputSenderGroup) {
        this.senderGroup = senderGroup
    }
}
