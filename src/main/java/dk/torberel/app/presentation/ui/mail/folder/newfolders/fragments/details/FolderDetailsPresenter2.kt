/*
 * Drives a folder's message list screen: it loads messages in pages of 20 through a flow
 * interactor, keeps the loaded list and paging state, and passes the user's move, delete, patch
 * and promulgation actions to interactors. The interactors report back through callbacks on this
 * class. Most success callbacks call refresh, which resets the paging fields, clears the message
 * cache and reloads from offset 0. loadFolder must be called first, because getMessages does
 * nothing while folder is null. Only the newest page collection and the newest folder collection
 * stay active, since each launch cancels the job it replaces.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

import config.AppConfig
import dk.torberel.app.domain.interactors.user.ngdp.NgdpLoginInteractor
import dk.torberel.app.domain.interactors.user.ngdp.GetNgdpConsentStatusInteractor
import dk.torberel.app.domain.interactors.user.ngdp.SetMessagesPromulgatedInteractor
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.models.folder.TorberelFolder
import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.domain.models.folder.FolderMode
import dk.torberel.app.domain.models.folder.NgdpFolder
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.NgdpStatus
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.message.MessagePatch
import dk.torberel.app.domain.models.ngdp.PromulgationType
import dk.torberel.app.mail.domain.interactors.folder.GetFoldersInteractor
import dk.torberel.app.mail.domain.interactors.folder.ngdp.GetNgdpFoldersByIdInteractor
import dk.torberel.app.mail.domain.interactors.message.GetMessageByFolderIdFlowInteractor
import dk.torberel.app.mail.domain.interactors.messageoperations.ClearMessageCacheInteractor
import dk.torberel.app.mail.domain.interactors.messageoperations.DeleteMessagesInteractor
import dk.torberel.app.mail.domain.interactors.messageoperations.MoveMessagesInteractor
import dk.torberel.app.mail.domain.interactors.messageoperations.PatchMessagesInteractor
import dk.torberel.app.mail.domain.interactors.messageoperations.setInput
import dk.torberel.app.mail.domain.interactors.messageoperations.setOutput
import dk.torberel.app.domain.interactors.InteractorResult
import kotlinx.coroutines.flow.flow
import dk.taltaren.arch.presentation.base.BasePresenterImpl
import logging.Logger
import metadata.getMetaData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements the interactors' output interfaces so their results come back here; the move
 * interactor instead gets an anonymous object that forwards to onMoveMessagesSuccess and
 * onMoveMessagesError.
 */
class FolderDetailsPresenter2(
    private val appState: AppStateManager,
    private val updateMessageInteractor: PatchMessagesInteractor,
    private val deleteMessagesInteractor: DeleteMessagesInteractor,
    private val moveMessagesInteractor: MoveMessagesInteractor,
    private val getFoldersInteractor: GetFoldersInteractor,
    private val getMessageByFolderIdFlowInteractor: GetMessageByFolderIdFlowInteractor,
    private val getNgdpFoldersByIdInteractor: GetNgdpFoldersByIdInteractor,
    private val setMessagesPromulgatedInteractor: SetMessagesPromulgatedInteractor,
    private val clearMessageCacheInteractor: ClearMessageCacheInteractor,
    private val appConfig: AppConfig,
    private val getLoginMethodInteractor: NgdpLoginInteractor,
    private val getNgdpUserStatusInteractor: GetNgdpConsentStatusInteractor
) : BasePresenterImpl<FolderDetailsView>(), FolderDetailsPresenter, SetMessagesPromulgatedInteractor.Output, PatchMessagesInteractor.Output, DeleteMessagesInteractor.DeleteMessagesOutput
{
    // Replaced as a whole by each list a page flow emits, so it always holds the full list shown,
    // not only the last page.
    private var messages: List<Message>? = null
    // -1 means the total is unknown; while it is -1, a Torberel list reports no more pages,
    // because no size is below -1.
    private var totalCount: Int = -1
    private var userId: String? = null
    private var folder: Folder? = null
    private var messagesJob: Job? = null
    private var hasFullNgdpPage = false
    // Set only after a successful delete and cleared by refresh; while set, hasMoreMessages is
    // false for non-NGDP lists.
    private var endReached: Boolean = false

    /**
     * Message count at the time of the last page load
     */
    private var lastMessageCount = 0

    // Shared by folder-list collection and NGDP folder observation, so starting either one cancels
    // the other.
    private var refreshJob: Job? = null

    // Outputs are registered here so that callbacks have a receiver before any interactor runs;
    // the folder controller check starts at once and does not depend on loadFolder.
    init {
        this.updateMessageInteractor.setOutput(this)
        this.deleteMessagesInteractor.setOutput(this)
        this.moveMessagesInteractor.setOutput(object : MoveMessagesInteractor.MoveMessagesOutput {
            override fun onSuccess() = onMoveMessagesSuccess()
            override fun onError(error: Throwable, count: Int) = onMoveMessagesError(error, count)
        })
        this.setMessagesPromulgatedInteractor.setOutput(this)

        this.setupFolderController()
        this.messages = emptyList()
        totalCount = -1
    }

    // For Torberel lists with totalCount 45: 40 loaded messages gives true and 45 gives false,
    // unless endReached is set.
    override fun hasMoreMessages(): Boolean
    {
        // NGDP pages carry no total count, so a full page decides
        if (messages?.any { it is Message.NgdpMessage } == true)
        {
            return this.hasFullNgdpPage
        }

        return !endReached && (this.messages?.size ?: 0) < this.totalCount
    }

    // Only stores the folder and user; loading starts with refresh or loadNextPage.
    override fun loadFolder(folder: Folder, userId: String?, cached: Boolean) {
        this.folder = folder
        this.userId = userId
    }

    override fun refresh(refreshFolders: Boolean, cached: Boolean) {
        // Paging state is reset before getMessages runs so that the offset becomes 0 and the old
        // totals cannot mark a new page as the last one.
        totalCount = -1
        messages = emptyList()
        endReached = false
        hasFullNgdpPage = false
        lastMessageCount = 0
        launchInScope { clearMessageCacheInteractor() }
        runWithView { setRefreshing(true) }

        if(refreshFolders)
        {
            // When the folder list arrives, onFoldersLoaded calls refresh again with the updated
            // folder object.
            this.refreshFolders()
        }

        this.getMessages(cached = false, refresh = true)
    }

    /**
     * This function loads the next page of messages if possible
     */
    override fun loadNextPage() {
        // Uses the current message count as the offset, so with 40 loaded messages the next
        // request asks for 20 starting at 40.
        this.getMessages(cached = false)
    }

    override fun cancelLoading() {
        messagesJob?.cancel()
    }

    fun startSelectFolderSelect()
    {
        runWithView {
            showUserOverrideDialog(appState.state?.impersoniateUser != null)
        }
    }

    /**
     * This functions loads the folder on the current folder object
     */
    private fun refreshFolders()
    {
        // The previous folder collection is cancelled inside the coroutine, right before the new
        // flow is collected.
        launchInScope {
            refreshJob?.cancel()
            val flow = getFoldersInteractor(cached = false, pickerMode = FolderMode.NORMAL, userId = userId)
            refreshJob = launch {
                flow.collect { result ->
                    result.data?.let { onFoldersLoaded(it) }
                }
            }
        }
    }

    // Replaces the stored folder with the fresh instance that has the same id and then reloads;
    // each emission of the flow that contains the id starts another refresh.
    private fun onFoldersLoaded(folders: List<Folder>)
    {
        for (f in folders)
        {
            if(f.id == folder?.id)
            {
                folder = f
                when (f)
                {
                    is TorberelFolder -> runWithView { checkFolderDirty(f) }
                    is NgdpFolder -> Unit
                }
                refresh(false, true)
            }

        }
    }

    // lastMessageCount is recorded even when there is no folder and the method returns early.
    private fun getMessages(cached: Boolean, refresh: Boolean = false)
    {
        lastMessageCount = this.countMessages()

        // ensure we got a folder
        val f = folder ?: return
        when (f)
        {
            is TorberelFolder ->
            {
                runWithView { onFolderLoaded(f) }
                launchMessageJob(cached, f, refresh)
            }
            is NgdpFolder ->
            {
                // The folder lookup runs as a one-shot flow whose only use here is to show an
                // error; the message job is launched without waiting for it.
                launchInScope {
                    refreshJob?.cancel()
                    val flow = getNgdpFoldersByIdInteractor.observeFolders(cached, f.id)
                    refreshJob = launch {
                        flow.collect { result ->
                            result.error?.let { handleError(it) }
                        }
                    }
                    launchMessageJob(cached, f, refresh)
                }
            }
        }
    }

    private fun countMessages() : Int
    {
        return messages?.count() ?: 0
    }

    // Cancelling messagesJob first means an older, slower page cannot overwrite the list after a
    // newer request has started.
    private fun launchMessageJob(cached: Boolean, f: Folder, refresh : Boolean)
    {
        launchInScope {
            messagesJob?.cancel()
            // A refresh starts at 0 and a next page starts after the loaded messages; the page
            // size is 20.
            val offset = if(refresh) 0 else countMessages()

            val flow = getMessageByFolderIdFlowInteractor.getMessagesFlow(
                cached,
                f,
                offset,
                20,
                userId
            )
            messagesJob = launch {
                flow.collect { list ->
                    setMessages(list)
                }
            }
        }
    }

    private fun handleError(error: ViewError)
    {
        runWithView { showError(error) }
    }

    // *************************************************************************
    // FolderController
    // *************************************************************************
    override fun moveMessagesToFolder(folderId: String, selectedMessages: List<Message>)
    {
        // The input is set before the interactor runs because the interactor reads its arguments
        // from this shared input rather than from call parameters.
        moveMessagesInteractor.setInput(MoveMessagesInteractor.MoveMessagesInput(folderId, selectedMessages))
        runWithView { showMoveProgress() }
        launchInScope { moveMessagesInteractor() }
    }

    override fun deleteMessages(selectedMessages: List<Message>)
    {
        // Unlike deleteMessage, this does not show a delete progress indicator; the result arrives
        // in onDeleteMessagesSuccess or onDeleteMessagesError.
        launchInScope {
            deleteMessagesInteractor.setInput(
                DeleteMessagesInteractor.DeleteMessagesInput(
                    selectedMessages,
                    userId
                )
            )
            deleteMessagesInteractor()
        }
    }

    override fun setMessagesUnread(selectedMessages: List<Message>, unread: Boolean)
    {
        updateMessages(selectedMessages, MessagePatch(unread = unread), userId)
    }

    override fun setMessagesFlagged(selectedMessages: List<Message>, flagged: Boolean)
    {
        updateMessages(selectedMessages, MessagePatch(isStarred = flagged), userId)
    }

    override fun archiveMessages(selectedMessages: List<Message>)
    {
        updateMessages(selectedMessages, MessagePatch(isArchive = true), userId)
    }

    override fun openMessage(message: Message, unread: Boolean, userId: String?)
    {
        // Uses the userId passed in, not the stored one, to mark the opened message read or
        // unread.
        updateMessages(listOf(message), MessagePatch(unread = unread), userId)    }

    override fun deleteMessage(message: Message, userId: String?)
    {
        runWithView { showDeleteProgress() }
        launchInScope {
            deleteMessagesInteractor.setInput(
                DeleteMessagesInteractor.DeleteMessagesInput(
                    listOf(message),
                    userId
                )
            )
            deleteMessagesInteractor()
        }
    }

    // *************************************************************************
    // MessagesInteractors
    // *************************************************************************

    override fun onDeleteMessagesError(error: Throwable, count: Int)
    {
        runWithView { showDeleteMessagesError(error, count) }
        // Reloads after an error too, so the list matches the server whatever part of the batch
        // was deleted.
        refresh(false)
    }

    override fun onDeleteMessagesSuccess()
    {
        // refresh clears endReached, so it is set only afterwards; the order matters for the flag
        // to survive.
        refresh(false)
        endReached = true
        runWithView { showDeleteMessagesSuccess() }
    }

    fun onMoveMessagesError(error: Throwable, count: Int)
    {
        // A failed move shows the error but does not reload the list.
        runWithView { showMoveMessagesError(error, count) }
    }

    /**
     * Refreshes the folder once the messages have been moved
     */
    fun onMoveMessagesSuccess()
    {
        refresh(false)
    }

    // *************************************************************************
    // PatchMessagesInteractor
    // *************************************************************************

    private fun updateMessages(selectedMessages: List<Message>, messagePatch: MessagePatch, userId: String?)
    {
        runWithView { showUpdateMessageProgress() }
        launchInScope {
            updateMessageInteractor.setInput(PatchMessagesInteractor.Input(selectedMessages, messagePatch, userId))
            updateMessageInteractor()
        }
    }

    /**
     * When update messages has been successfully executed this function will
     * run, it refreshes the folder after a short delay
     */
    override fun onUpdateMessageSuccess()
    {
        // Two seconds in milliseconds; the reload waits this long after the success message is
        // shown.
        val ticks = 2000L

        runWithView { showUpdateMessageSuccess() }
        launchInScope {
            Logger.debug("Delay start")

            delay(ticks)
            Logger.debug("Delay end")

            refresh(false)
            Logger.debug("Delay refreshed")
        }
    }

    // Interactor errors reported through this output go to the view like any other error.
    override fun showError(error: ViewError)
    {
        handleError(error)
    }

    // *************************************************************************
    // SetPromulgatedInteractor
    // *************************************************************************

    /**
     * This function relays the error back to the view, so it can display it
     */
    override fun onPromulgationError(error: ViewError)
    {
        runWithView { showPromulgationError(error) }
    }

    /**
     * This function reloads the messages once the messages have been promulgated
     * and passes the result on to the view
     */
    override fun onMessagesPromulgated(success: Boolean, data: List<String>?)
    {
        // Reloads from offset 0 so that the promulgated state of the messages is fetched fresh
        // before the view is told the result.
        getMessages(cached = false, refresh = true)
        runWithView { onMessagesPromulgated(success, data) }
    }

    /**
     * Marks the given messages as promulgated
     */
    override fun onMessagesLoaded(data: List<Message>)
    {
        // Starts the promulgation interactor for the given messages; its result comes back through
        // onMessagesPromulgated or onPromulgationError.
        launchInScope {
            setMessagesPromulgatedInteractor.setInput(SetMessagesPromulgatedInteractor.Input(data))
            setMessagesPromulgatedInteractor()
        }
    }

    /**
     * This method shows the promulgation dialog for the given type
     */
    override fun showPromulgation(promulgationType: PromulgationType)
    {
        // Passes this presenter to the dialog so that the dialog's choice can call back into it.
        runWithView { showPromulgationDialog(promulgationType, this@FolderDetailsPresenter2) }
    }

    private fun setMessages(messages: List<Message>?)
    {
        // A null emission becomes an empty list, so the view is always given a list.
        val nonNullMessages = messages?.toList() ?: emptyList();
        // We don't know the total message count until the response has passed,
        // so we read it from the last loaded page's meta field
        if(nonNullMessages.any { it is Message.TorberelMessage })
        {
            // If the list has no metadata, totalCount falls back to -1 and paging stops.
            val metaData = nonNullMessages.getMetaData()
            totalCount = metaData?.total ?: -1
        }

        if(nonNullMessages.any { it is Message.NgdpMessage })
        {
            // Counts how many messages this emission added to the previous list: 25 loaded before
            // and 50 now gives 25, so another page is assumed; 25 before and 40 now gives 15,
            // which ends paging.
            val messageCount = nonNullMessages.count() - (this.messages?.count() ?: 0)
            this.hasFullNgdpPage = messageCount == 25
        }

        this.messages = nonNullMessages
        runWithView { onMessagesLoaded(nonNullMessages) }
    }

    // The folder controller is shown only when all four checks pass: the NGDP status is not
    // DISABLED, consent is accepted, the current user is verified and NGDP is enabled in the
    // config. A missing app state counts as unverified.
    private fun setupFolderController()
    {
        launchInScope {
            val isEmpowered = getLoginMethodInteractor.fetchLoginStatus(false).getNgdpStatus == NgdpStatus.DISABLED
            val isConsentAccepted = getNgdpUserStatusInteractor.fetchConsentStatus(false)
            val isVerified = appState.state?.currentUser?.verified ?: false
            val isNgdpEnabled = appConfig.isNgdpEnabled()

            val ngdpDisabled = isEmpowered || !isConsentAccepted || !isVerified || !isNgdpEnabled
            runWithView { showFolderController(!ngdpDisabled) }
        }
    }
}

/** The folders of a folder state, system folders or the others; none for an error. */
private val GetFoldersInteractor.FolderState.data: List<Folder>?
    get() = when (this) {
        is GetFoldersInteractor.FolderState.FolderList -> folders
        is GetFoldersInteractor.FolderState.SystemFolders -> folders
        is GetFoldersInteractor.FolderState.ErrorState -> null
    }

/** The folder looked up once, as a flow of its result. */
private fun GetNgdpFoldersByIdInteractor.observeFolders(cached: Boolean, folderId: String) = flow { emit(invoke(cached, folderId)) }

/**
 * Gives null for any result that is not an InteractorResult.Error, so only failures reach
 * handleError.
 */
private val InteractorResult<*>.error: ViewError? get() = (this as? InteractorResult.Error)?.error
