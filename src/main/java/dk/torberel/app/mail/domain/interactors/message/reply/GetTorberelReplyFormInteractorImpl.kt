/*
 * Loads a reply form for one message by combining five repository flows into one stream and
 * passing each combined state to the callback. Input and callback must be set before execute.
 * Without input, execute reports a ViewError at once. execute launches one collection in the given
 * scope and keeps its Job, so repeated calls do nothing while it is active. Clearing the callback
 * cancels that Job.
 */
package dk.torberel.app.mail.domain.interactors.message.reply

import app.presentation.common.AppDispatchers
import app.presentation.common.toViewError
import dk.torberel.app.domain.models.formreply.FormInput
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.mail.data.repositories.FormRepository
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger

class GetTorberelReplyFormInteractorImpl(
    executor: Executor,
    private val replyRepository: FormRepository,
    private val appDispatchers: AppDispatchers,
    private val scope: CoroutineScope
) : BaseInteractor(executor), GetTorberelReplyFormInteractor {

    /**
     * Read again on each emission, so a replacement callback gets later results and a null one
     * drops them.
     */
    private var callback: GetTorberelReplyFormInteractor.Callback? = null
    private var job: Job? = null
    private var input: GetTorberelReplyFormInteractor.Input? = null

    override fun setCallback(callback: GetTorberelReplyFormInteractor.Callback?) {
        this.callback = callback
        if (callback == null) job?.cancel()
    }

    override fun setInput(input: GetTorberelReplyFormInteractor.Input?) {
        this.input = input
    }

    override suspend fun execute() {
        // a collection that is still running is left alone
        if (job?.isActive == true) return
        try {
            val input = input
            if (input == null) {
                callback?.showError(ViewError())
                return
            }

            val formInputs = replyRepository.getFormInputs(input.folderId, input.messageId)
            val outputs = replyRepository.getMessageHeaders(input.messageId)
            val isValid = replyRepository.isMessageFlagged(input.messageId)
            val validations = replyRepository.getMessageProperties(input.messageId)
            val isReplied = replyRepository.isMessageRead(input.messageId)

            // combine emits only after all five flows have emitted once, then on every later
            // emission with the latest value of each. Positions matter: validations fill the error
            // map, and isValid sets the valid flag.
            job = combine(
                formInputs,
                outputs,
                validations,
                isValid,
                isReplied,
            ) { v1, v2, v3, v4, v5 ->
                // a missing list is an empty form, and a header or property without a value is left out
                Payload(v1.orEmpty(), v2.withValues(), v3.withValues(), v4, v5)
            }
                .flowOn(appDispatchers.defaultDispatcher)
                .catch {
                    // This catches only upstream errors, and the stream then completes, so no
                    // further forms arrive until execute runs again.
                    callback?.showError(it.toViewError())
                }
                .onEach {
                    callback?.showForm(
                        it.inputs,
                        it.output,
                        it.errorMap,
                        it.isValid,
                        it.replied
                    )
                }
                .launchIn(scope)
        } catch (e: Throwable) {
            Logger.instance.logError(e)
            callback?.showError(e.toViewError(true))
        }
    }

    fun getInput(): GetTorberelReplyFormInteractor.Input? = input

    fun getCallback(): GetTorberelReplyFormInteractor.Callback? = callback

    /**
     * Drops entries whose value is null, so {a=1, b=null} becomes {a=1}.
     */
    private fun Map<String, String?>.withValues(): Map<String, String> = mapNotNull { (key, value) -> value?.let { key to it } }.toMap()

    private data class Payload(
        val inputs: List<FormInput>,
        val output: Map<String, String>,
        val errorMap: Map<String, String>,
        val isValid: Boolean,
        val replied: Boolean
    )
}
