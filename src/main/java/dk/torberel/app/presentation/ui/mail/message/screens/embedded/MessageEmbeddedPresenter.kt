/*
 * Drives an embedded message screen. setupMessage reads the current message from app state and
 * branches on whether it is a TorberelMessage or an NgdpMessage, then tells the view which viewer,
 * buttons and peak height to use. Flag, unread, archive and delete requests go to the patch and
 * delete interactors inside launchInScope. Those interactors call back into this presenter through
 * its Output implementations. currentMessage is the state most methods read through getMessage, so
 * setupMessage or refresh must run first; until then the action methods do nothing. For Ngdp
 * messages, the mailbox fetched during setup decides whether the reply button appears.
 */
package dk.torberel.app.presentation.ui.mail.message.screens.embedded

import config.AppConfig
import dk.torberel.app.domain.interactors.user.ngdp.NgdpMailboxInteractor
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.models.getPromulgationType
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.message.Message.TorberelMessage
import dk.torberel.app.domain.models.message.Message.NgdpMessage
import dk.torberel.app.domain.models.message.MessagePatch
import dk.torberel.app.domain.models.message.ngdp.NgdpArtifact
import dk.torberel.app.domain.models.ngdp.PromulgationType
import dk.torberel.app.domain.repositories.TorberelMessageRepository
import dk.torberel.app.domain.repositories.getMessage
import dk.torberel.app.domain.repositories.NgdpMessageRepository
import dk.torberel.app.mail.domain.interactors.messageoperations.DeleteMessagesInteractor
import dk.torberel.app.mail.domain.interactors.messageoperations.PatchMessagesInteractor
import dk.torberel.app.mail.domain.interactors.messageoperations.setInput
import dk.torberel.app.mail.domain.interactors.messageoperations.setOutput
import dk.torberel.app.presentation.ui.mail.message.screens.MessageViewModel
import dk.torberel.app.network.ngdp.models.Access
import dk.torberel.app.network.ngdp.models.Mailbox
import dk.taltaren.arch.presentation.base.BasePresenterImpl
import app.presentation.common.toViewError
import errors.ErrorClassifier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * Two AppStateManager instances are injected. currentMessage, impersoniateUser and the file name
 * used by sharePdf come from stateManager. Promulgation state and the viewer file name used when
 * opening viewers come from appState.
 */
class MessageEmbeddedPresenter constructor(
    private val appConfig:AppConfig,
    private val appState: AppStateManager,
    private val stateManager: AppStateManager,
    private val deleteMessagesInteractor: DeleteMessagesInteractor,
    private val updateMessageInteractor: PatchMessagesInteractor,
    private val getNgdpMailboxInteractor: NgdpMailboxInteractor,
    private val messagesRepository: TorberelMessageRepository,
    private val ngdpMessagesRepository: NgdpMessageRepository
) : BasePresenterImpl<MessageEmbeddedView>(), MessageViewModel, DeleteMessagesInteractor.Output,
    PatchMessagesInteractor.Output
{

    // Assigned only by setupMessage and refresh. While it is null, every action method returns
    // without launching work.
    private var currentMessage:Message? = null
    // Read by onUpdateMessageSuccess, which shows it only when it is non-null; showError resets it
    // to null.
    private var viewerFileName: String? = null
    // Set in setupNgdpMessage; getOrNull leaves it null when the fetch fails, and canWrite then
    // reports no write access.
    private var mailbox: Mailbox? = null

    init
    {
        // Registering as output here, before any execute call, means the success and error
        // callbacks of both interactors reach this presenter.
        deleteMessagesInteractor.setOutput(this)

        updateMessageInteractor.setOutput(this)

    }

    override fun getMessage(): Message?
    {
        return currentMessage
    }

    // Builds the patch directly with only isFlagged set, so unlike markAsFlagged it can also clear
    // the flag.
    override fun setFlagged(flagged: Boolean)
    {
        val msg = getMessage()
        if (msg != null)
        {
            this.launchInScope {
                updateMessageInteractor.setInput(PatchMessagesInteractor.Input(arrayListOf(msg), MessagePatch(isFlagged = flagged)))
                updateMessageInteractor.execute()
            }
        }
    }

    // Interactor success callback; closes the screen through the view.
    override fun onSuccess()
    {
        runWithView {
            it.finish()
        }
    }

    override fun sharePdf()
    {
        // Reads the file name from stateManager; when it is null nothing is shared.
        val pdfFileName = this.stateManager.state?.currentViewerFileName
        if (pdfFileName != null)
        {
            runWithView {
                it.sharePdfFile(pdfFileName)
            }
        }
    }

    override fun markAsUnread()
    {
        val msg = getMessage()
        if (msg != null)
        {
            // Positional patch that sets only the first of the four fields; the archive variant
            // below sets only the second.
            updateMessage(arrayListOf(msg), MessagePatch(true, null, null, null))
        }
    }

    override fun markAsArchived()
    {
        val msg = getMessage()
        if (msg != null)
        {
            updateMessage(arrayListOf(msg), MessagePatch(null, true, null, null))
        }
    }

    override fun markAsFlagged()
    {
        val msg = getMessage()
        if (msg != null)
        {
            updateMessage(arrayListOf(msg), MessagePatch(isFlagged = true))
        }
    }


    // Shows the stored viewer file name after a successful patch, and does nothing when it is
    // null.
    override fun onUpdateMessageSuccess()
    {
        val pdfFileName = this.viewerFileName
        if (pdfFileName != null)
        {
            runWithView {
                it.showViewerFileName(pdfFileName)
            }
        }
    }

    override fun showPromulgation(promulgationType: PromulgationType)
    {
        runWithView {
            it.showPromulgation(promulgationType)
        }
    }

    // Both subtypes end in the same delete interactor call with a one-element list; they are split
    // only by type.
    override fun deleteMessage()
    {
        val msg = this.getMessage()
        if (msg == null)
            return

        if (msg is TorberelMessage)
            deleteTorberelMessage(msg)

        else if (msg is NgdpMessage)
            deleteNgdpMessage(msg)

        else
            throw NoWhenBranchMatchedException()
    }

    override fun setupMessage()
    {
        // Overwrites the local copy from shared state each time, so a later call picks up whatever
        // message the state holds now.
        currentMessage = this.stateManager.state?.currentMessage

        val msg = this.getMessage() ?: return

        // we have to treat the possible message types differently
        if (msg is TorberelMessage)
            setupTorberelMessage(msg)

        else if (msg is NgdpMessage)
            setupNgdpMessage(msg)

        else
            throw NoWhenBranchMatchedException()
    }

    // count > 1 is passed to getPromulgationType. If promulgation is required but state is null or
    // yields no type, the error is shown instead.
    override fun onError(error: Throwable, count:Int)
    {
        runWithView {

            if (ErrorClassifier.isPromulgationRequired(error))
            {
                appState.state?.let { state ->
                    val promulgationType = state.getPromulgationType(count > 1)

                    if (promulgationType != null)
                    {
                        it.showPromulgation(promulgationType)
                        // Returning from the runWithView lambda skips the generic error below, so
                        // the view gets either a promulgation or an error, never both.
                        return@runWithView
                    }
                }
            }
            it.showError(error.toViewError())

        }
    }

    override fun showError(error:ViewError)
    {
        // Clears the viewer file name so a later onUpdateMessageSuccess does not show a stale
        // file.
        viewerFileName = null
        runWithView {
            it.showError(error)
        }
    }

    // Torberel messages are refetched with the cache allowed. Ngdp messages come from the mailbox
    // list, and the old message is kept if its id is absent. Failures are only logged, and the
    // view is left as it was.
    override fun refresh()
    {
        stateManager.state?.currentMessage?.let { message ->
            Logger.debug("Refresh called for message: ${message.messageId}, replied=${(message as? TorberelMessage)?.replied}")
            this.launchInScope {
                try {
                    val refreshedMessage = when (message) {
                        is TorberelMessage -> {
                            messagesRepository.getMessage(
                                folderId = message.folderId,
                                id = message.id,
                                senderId = null,
                                ignoreCache = false,
                                null
                            )
                        }
                        is NgdpMessage -> {
                            val messages = ngdpMessagesRepository.getLatestMessageList(false, message.mailboxId)
                            // Falling back to the old instance means the view is still re-shown,
                            // just with unchanged data.
                            messages.find { it.id == message.id } ?: message
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }

                    // Update state with refreshed message
                    stateManager.state?.currentMessage = refreshedMessage
                    // Both the shared state and the local copy are updated, so getMessage and
                    // other readers of the state see the same refreshed message.
                    currentMessage = refreshedMessage

                    Logger.debug("Message refreshed: ${refreshedMessage.messageId}, replied=${(refreshedMessage as? TorberelMessage)?.replied}")

                    // Show the refreshed message
                    runWithView { it.showRefreshedMessage(refreshedMessage) }

                } catch (e: Exception) {
                    Logger.error(e, "Failed to refresh message")
                }
            }
        }
    }

    // *******************************************
    //   Private functions

    private fun deleteTorberelMessage(msg: TorberelMessage)
    {
        this.launchInScope {
            deleteMessagesInteractor.setInput(DeleteMessagesInteractor.DeleteMessagesInput(arrayListOf(msg)))
            deleteMessagesInteractor.execute()
        }
    }

    private fun deleteNgdpMessage(msg: NgdpMessage)
    {
        this.launchInScope {
            deleteMessagesInteractor.setInput(DeleteMessagesInteractor.DeleteMessagesInput(arrayListOf(msg)))
            deleteMessagesInteractor.execute()
        }
    }

    // Peak height is a dp value computed by the setup methods, either 104 or 192.
    private fun setupPeakHeight(heightDp: Int)
    {
        Logger.debug("setupPeakHeight: $heightDp")
        runWithView {
            it.setPeakHeight(heightDp)
        }
    }

    // Title first, then the reply header, then the overlay button; each runs in its own
    // runWithView block.
    private fun showMessageOptions(msg:Message)
    {
        showTitle(msg)
        addHeader(msg)
        addOverlayButtons(msg)
    }

    private fun showTitle(msg:Message)
    {
        runWithView {
            // The second argument is true whenever an impersonated user is present in state.
            it.showMessageTitle(msg, stateManager.state?.impersoniateUser != null)
        }
    }

    private fun addOverlayButtons(msg:Message)
    {
        runWithView {
            if(appConfig.isOverlayButtonsEnabled) {
                it.showOverlayButton(msg)
            }
        }
    }

    private fun addHeader(msg:Message)
    {
        runWithView { it ->
            // show reply btn
            when {
                // canWrite can only be true for Ngdp messages, so Torberel messages always fall
                // through to the next branch.
                canWrite(msg) -> {
                    it.showReplyButton(msg)
                }
                // Torberel messages get a reply button only with no reply form, reply status type 1
                // and writing enabled.
                msg is TorberelMessage && msg.replyForm == null && msg.replyStatus?.type == 1 && appConfig.isWriteEnabled -> {
                    it.showReplyButton(msg)
                }
                else -> {
                    it.hideReplyButton()
                }
            }

        }
    }


    // Runs on the caller's thread without launching a coroutine, unlike the Ngdp path, so the view
    // is filled in immediately.
    private fun setupTorberelMessage(msg:TorberelMessage)
    {
        Logger.info("Showing torbeRel message")

        // start the viewer
        startViewer(msg)

        // Show top buttons, reply etc.
        showMessageOptions(msg)

        runWithView {
            // Show the sign button
            if (appConfig.isSignEnabled && msg.sign != null)
            {
                it.showSignButton(msg)
            }

            // The reply status button appears when a reply form exists, or else when reply status
            // type is 2. Neither case is checked when writing is disabled.
            if (appConfig.isWriteEnabled)
            {
                if (msg.replyForm != null)
                {
                    it.showReplyStatusButton(msg)
                }
                else if (msg.replyStatus?.type == 2)
                {
                    it.showReplyStatusButton(msg)
                }
            }

            // show action buttons
            Logger.trace("Actions are:")
            msg.actions?.forEach { action ->
                Logger.trace("   - ${action.actionType}, ${action.label}, consent: ${action.consent != null}")
            }

            // Actions are logged even when hasActions is false, but the buttons are shown only
            // when it is true.
            if (msg.hasActions)
                msg.actions?.let { list -> it.showActionButtons(list) }


            // Add Attachments button if needed
            if (!msg.attachments.isNullOrEmpty())
                it.showAttachmentsButton()

            // Show the message content
            it.showMainContent()

            it.showComplete()
        }

        // Set peak height
        val showSignButton = appConfig.isSignEnabled && msg.sign != null

        // Each step below either raises the height to 192 or keeps it. For example, a message with
        // no sign, no reply form, reply status type 1, no actions and no attachments stays at 104.
        // Any one of a shown sign button, a reply form, status type 2, actions or attachments
        // gives 192.
        var height = if (showSignButton)
            192
        else
            104

        height = if (msg.replyForm != null)
            192
        else if (msg.replyStatus?.type == 2)
            192
        else
            height

        height = if (msg.hasActions)
            192
        else height

        val peakHeight = if (!msg.attachments.isNullOrEmpty())
            192
        else height

        setupPeakHeight(peakHeight)
    }

    private fun setupNgdpMessage(msg:NgdpMessage)
    {
        Logger.info("Showing ngdp message")

        // The mailbox must be loaded before showMessageOptions, because addHeader calls canWrite,
        // which reads it. The steps therefore run strictly in order inside one coroutine.
        this.launchInScope {
            // get the mailbox for access rights
            withContext(Dispatchers.IO) {
                // Done on the IO dispatcher; the rest switches to Main because it drives the view.
                mailbox = getNgdpMailboxInteractor.getMailbox(msg.mailboxId).getOrNull()
            }

            // move back to main thread
            withContext(Dispatchers.Main) {

                // Show top buttons, reply etc.
                showMessageOptions(msg)

                // Show the main artifact if one is loaded
                msg.ngdpMainArtifact?.let { showNgdpArtifactData(it) }

                runWithView {


                    // show the main actions button
                    if (msg.ngdpMainArtifactHasMessageActions)
                        it.showNgdpMainActions()

                    // Add Attachments button if needed
                    if (msg.artifacts.size > 1)
                        // More than one artifact is treated as having attachments, so a single
                        // main artifact does not count as one.
                        it.showAttachmentsButton()

                    // Show the message content
                    it.showMainContent()

                    it.showComplete()
                }

                // Set peak height
                val artifacts = msg.artifacts
                val artifact = artifacts.firstOrNull()
                val actions = artifact?.actions

                // For example, a first artifact with a non-empty action list gives 192, and so do
                // two or more artifacts whatever their actions. One artifact without actions, or
                // no artifacts at all, gives 104.
                val height = if (actions?.isEmpty() == false && artifact != null)
                    192
                else
                    104
                val peakHeight = if (artifacts.size <= 1)
                    height
                else 192

                setupPeakHeight(peakHeight)


            }
        }
    }

    // Check ngdp access permissions
    private fun canWrite(msg:Message): Boolean
    {
        // A null mailbox, access or permission list counts as no write access. Either of the two
        // permissions is enough.
        val write = mailbox?.access?.permissions?.any {
            it == Access.Permission.SaveDraft || it == Access.Permission.SendMessage
        } ?: false

        val reply = msg is NgdpMessage && msg.reply
        Logger.verbose("write: $write, reply: $reply")

        // All three must hold: an Ngdp message that allows reply, a mailbox write permission, and
        // writing enabled in config.
        return reply && write && appConfig.isWriteEnabled
    }

    private fun showDrawer(showActionButtons:Boolean)
    {
        runWithView {
            it.showDrawer(showActionButtons)
        }
    }

    // Casts the current message to NgdpMessage, which throws for any other type. It is called only
    // from setupNgdpMessage.
    private fun showNgdpArtifactData(data: NgdpArtifact)
    {
        // Check if Artifact has any actions
        val hasMessageActions = data.actions?.isNotEmpty() ?: false

        // Check if the message has any artifacts
        val hasMainActions = (getMessage() as NgdpMessage).artifacts.isNotEmpty()

        // The viewer file name comes from appState here, whereas sharePdf reads it from
        // stateManager.
        val fileName = appState.state?.currentViewerFileName

        // Show or hide the drawer
        showDrawer(data.actions?.isNotEmpty() ?: false)

        val mimeType = data.getMimeType
        // When the artifact has no MIME type, no viewer is opened at all.
        if (mimeType != null)
        {
            runWithView {
                when (mimeType) {
                    "application/pdf" -> it.openPdfViewer(fileName)
                    "text/plain" -> it.openTextViewer()
                    else -> it.openOtherViewer()
                }
            }
        }
    }

    // Torberel messages always hide the drawer, then choose a viewer from the content MIME type.
    private fun startViewer(msg: TorberelMessage)
    {
        // Hide the drawer
        showDrawer(false)

        // determine the type of content
        when (msg.content?.mimeType)
        {
            "application/pdf" -> {
                runWithView {
                    it.openPdfViewer(appState.state?.currentViewerFileName)
                }
            }

            "text/html" -> {
                runWithView {
                    it.openOtherViewer()
                }
            }

            else -> {
                when {
                    // Prefix checks ignore case, so "IMAGE/PNG" opens the image viewer. A MIME
                    // type matching no prefix, or no content at all, opens no viewer.
                    msg.content?.mimeType?.startsWith("image/", true) == true -> {
                        runWithView {
                            it.openImageViewer()
                        }
                    }
                    msg.content?.mimeType?.startsWith("text/", true) == true -> {
                        runWithView {
                            it.openTextViewer()
                        }
                    }
                }
            }
        }
    }

    // Only checks that some current message exists; the patch is applied to the list passed in.
    // Results arrive through onUpdateMessageSuccess or onError.
    private fun updateMessage(messages: ArrayList<Message>, messagePatch: MessagePatch)
    {
        val m = getMessage()
        if (m != null)
        {
            this.launchInScope {
                updateMessageInteractor.setInput(PatchMessagesInteractor.Input(messages, messagePatch))
                updateMessageInteractor.execute()
            }
        }
    }
}
