/*
 * Runs one attachment upload. The setters store the input and output, which execute then reads: it
 * passes the input fields to the message repository and relays the repository's progress to the
 * output. Each failure is mapped to a ViewError by its exception type and sent to onUploadError.
 */
package dk.torberel.app.mail.domain.interactors.message

import app.presentation.common.toViewError
import delegates.PropertyDelegates
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.UploadException
import dk.torberel.app.domain.models.UploadSizeException
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.repositories.TorberelMessageRepository
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import logging.Logger

class UploadFileInteractorImpl(executor: Executor,
                               private val messagesRepository: TorberelMessageRepository) : BaseInteractor(executor), UploadFileInteractor
{
    // A null output turns every notification into a no-op, and a null input leads only to a
    // generic empty ViewError.
    private var output: UploadFileInteractor.Output? = null
    private var input: UploadFileInteractor.Input? = null

    override fun setInput(input: UploadFileInteractor.Input)
    {
        this.input = input
    }

    override fun setOutput(output: UploadFileInteractor.Output)
    {
        this.output = output
    }

    override suspend fun execute()
    {
        this.input?.let { input ->
            try
            {
                // Each progress value from the repository callback is forwarded unchanged, and
                // onUploadFinished runs only if this call returns without throwing.
                this.messagesRepository.uploadAttachment(input.folderId, input.filename, input.filePath, input.mimetype) { pct ->
                    output?.onUploadProgress(pct)
                }
                output?.onUploadFinished()
            }
            catch (e: IllegalArgumentException)
            {
                Logger.e(e)
                output?.let {
                    // Keeps the rest of the mapped error but replaces its message with the
                    // invalid-file-name text.
                    val viewError = e.toViewError().copy(message = Translation.error.invalidFileName)
                    it.onUploadError(viewError)
                }
            }
            catch (e: UploadException)
            {
                // Size-limit failures get a fixed title and message, while other upload failures
                // keep their own mapping and, unlike the other branches, are not logged.
                if(e is UploadSizeException)
                {
                    output?.onUploadError(ViewError(Translation.error.errorTitle, Translation.uploads.uploadSizeLimit))
                }
                else
                {
                    output?.onUploadError(e.toViewError())
                }
            }
            catch (e: Throwable)
            {
                Logger.e(e)
                output?.onUploadError(e.toViewError())
            }
        }
        // no input, or no output was notified: report a generic error
            ?: output?.onUploadError(ViewError())
    }
}
