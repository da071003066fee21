package dk.torberel.app.mail.domain.interactors.message

import app.presentation.common.toViewError
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.managers.AttachmentManager
import dk.torberel.app.domain.managers.SharedPrefs
import dk.torberel.app.domain.interactors.user.ngdp.SetMessagesPromulgatedInteractor
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.message.mapper.NgdpArtifactMapper
import dk.torberel.app.domain.repositories.NgdpMessageRepository
import dk.torberel.app.domain.repositories.TorberelMessageRepository
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import download.DownloadManager
import errors.ServerErrorException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Opens a message through the server's opening checks: each check the server answers with an error
 * code is handed to the screen, which asks the user and signals "messageOpenDone"; the message is
 * then fetched again with the user's answers (receipt, private terms) until it opens or the user
 * declines. A legal notice that the server holds back until it is acknowledged (12260) is marked
 * legally notified once the user goes on. The opened message becomes the app state's current
 * message, its content downloaded into the cache as the current viewer file, for the message
 * screen, and counts for the rating prompt.
 */
class OpenMessageInteractorImpl(
    executor: Executor,
    private val messageRepository: TorberelMessageRepository,
    private val appState: AppStateManager,
    private val downloadManager: DownloadManager,
    private val cacheManager: AttachmentManager,
    private val ngdpMessageRepository: NgdpMessageRepository,
    private val setMessagesPromulgatedInteractor: SetMessagesPromulgatedInteractor,
    private val prefs: SharedPrefs
) : BaseInteractor(executor), OpenMessageInteractor
{
    private var input: OpenMessageInteractor.Input? = null
    private var messageOutput: OpenMessageInteractor.Output? = null
    private val listeners = mutableListOf<OpenMessageInteractor.OpenMessageListener>()

    override fun setOutput(output: OpenMessageInteractor.Output)
    {
        messageOutput = output
    }

    override fun setInput(input: OpenMessageInteractor.Input)
    {
        this.input = input
    }

    override fun addListener(listener: OpenMessageInteractor.OpenMessageListener)
    {
        listeners.add(listener)
    }

    override fun setParams(params: OpenMessageInteractor.OpenMessageParams)
    {
        input = OpenMessageInteractor.Input(params.message, params.userId)
    }

    override suspend fun execute()
    {
        val input = input ?: return
        appState.state?.currentMessage = null
        val message = input.message
        val opening = appState.state?.openingState
        // each opening starts with no answers given; private terms accepted stay for the session
        opening?.apply { sendReceipt = false; shouldProceedWithOpening = true; serverError = null }
        while (true)
        {
            try
            {
                val opened = if (message !is Message.TorberelMessage) message else messageRepository.getMessage(
                    message.folderId, message.messageId, opening?.sendReceipt?.takeIf { it },
                    opening?.acceptPrivateTerms, input.userId?.toIntOrNull()
                )
                return done(opened)
            }
            catch (e: ServerErrorException)
            {
                opening?.serverError = e
                coroutineScope {
                    // listening before the screen is asked, so that its answer is not missed
                    val answered = async(start = CoroutineStart.UNDISPATCHED) { executor.awaitSignal("messageOpenDone") }
                    messageOutput?.onServerError(e.serverError)
                    listeners.forEach { it.onOpenMessageServerError(e.serverError) }
                    answered.await()
                }
                if (opening?.shouldProceedWithOpening != true || (e.serverError.code == 12260 && !promulgate(message)))
                {
                    listeners.forEach { it.onOpenMessageDone() }
                    return
                }
            }
            catch (t: Throwable)
            {
                messageOutput?.onViewError(t.toViewError())
                listeners.forEach { it.onOpenMessageError(t.toViewError()) }
                return
            }
        }
    }

    /** Marks the legal notice legally notified, as the folder screen does for several: true once the server has it. */
    private suspend fun promulgate(msg: Message): Boolean
    {
        var marked = false
        setMessagesPromulgatedInteractor.setOutput(object : SetMessagesPromulgatedInteractor.Output {
            override fun onMessagesPromulgated(success: Boolean, data: List<String>?) { marked = success }
            override fun onPromulgationError(error: ViewError) { listeners.forEach { it.onOpenMessageError(error) } }
        })
        setMessagesPromulgatedInteractor.setInput(SetMessagesPromulgatedInteractor.Input(listOf(msg)))
        setMessagesPromulgatedInteractor.execute()
        return marked
    }

    private suspend fun done(msg: Message)
    {
        appState.state?.currentViewerFileName = withContext(Dispatchers.IO) {
            // a Digital Post message known by its ids only (a tapped push) gets its body document by them
            if (msg is Message.NgdpMessage && msg.artifacts.isEmpty())
                ngdpMessageRepository.getMessageArtifactByIdLanguage(msg.id, msg.mailboxId, Locale.getDefault().language)
                    ?.let { msg.artifacts = listOf(NgdpArtifactMapper.fromDto(it)) }
            when (msg)
            {
                is Message.TorberelMessage -> msg.content?.let { downloadManager.downloadTorberelAttachment(msg, it, input?.userId) }
                is Message.NgdpMessage -> msg.ngdpMainArtifact?.let { downloadManager.downloadNgdpArtifact(msg, it, null) }
                else -> null
            }?.let { cacheManager.deleteFile(it) }
        }
        appState.state?.currentMessage = msg
        val readCount = "messageReadCount_" + (appState.state?.currentUser?.id ?: 0)
        prefs.putInt(readCount, prefs.getInt(readCount, 0) + 1)
        messageOutput?.onMessageReady(msg)
        listeners.forEach { it.onOpenMessageDone() }
    }
}
