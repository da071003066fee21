/*
 * Runs the mail overview screen: it shows either the latest messages, collected as a flow, or a
 * paged search result when a search query is set, with an optional unread-only filter. The init
 * block registers the presenter as the output of the search, patch, delete and move interactors
 * and as the listener for login status and consent, so results come back through the override
 * callbacks rather than as return values. User actions change the shared state (searchQuery,
 * unread, currentOffset, totalCount) and reset the offset to 0 before calling loadMessages, which
 * chooses search or latest. The login status can start a consent check, and its result decides
 * whether two-way communication is shown.
 */
package dk.torberel.app.presentation.ui.mail.screens.overview

import config.AppConfig
import connection.isConnectionError
import dk.torberel.app.domain.interactors.user.ngdp.GetNgdpConsentStatusInteractor
import dk.torberel.app.domain.interactors.user.ngdp.NgdpLoginInteractor
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.models.getPromulgationType
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.NgdpAndLoginStatus
import dk.torberel.app.domain.models.login.NgdpStatus
import dk.torberel.app.domain.models.login.getName
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.message.MessagePatch
import dk.torberel.app.domain.models.message.ngdp.LatestMessagesItem
import dk.torberel.app.domain.models.ngdp.PromulgationType
import dk.torberel.app.mail.domain.interactors.message.GetLatestMessagesInteractor
import dk.torberel.app.mail.domain.interactors.message.GetMessagesBySearchInteractor
import dk.torberel.app.mail.domain.interactors.messageoperations.DeleteMessagesInteractor
import dk.torberel.app.mail.domain.interactors.messageoperations.MoveMessagesInteractor
import dk.torberel.app.mail.domain.interactors.messageoperations.PatchMessagesInteractor
import dk.torberel.app.mail.domain.interactors.messageoperations.setInput
import dk.torberel.app.mail.domain.interactors.messageoperations.setOutput
import dk.taltaren.arch.presentation.base.BasePresenterImpl
import metadata.getMetaData
import app.presentation.common.toViewError
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class MailOverviewPresenter2(
    private val appState: AppStateManager,
    private val updateMessageInteractor: PatchMessagesInteractor,
    private val deleteMessagesInteractor: DeleteMessagesInteractor,
    private val moveMessagesInteractor: MoveMessagesInteractor,
    private val getMessagesBySearchInteractor: GetMessagesBySearchInteractor,
    private val getLatestMessagesInteractor: GetLatestMessagesInteractor,
    private val appConfig: AppConfig,
    private val getNgdpUserStatusInteractor: GetNgdpConsentStatusInteractor,
    private val getLoginMethodInteractor: NgdpLoginInteractor

) : BasePresenterImpl<MailOverviewView>(),
    MailOverviewContract, GetMessagesBySearchInteractor.Output,
    DeleteMessagesInteractor.DeleteMessagesOutput, MoveMessagesInteractor.MoveMessagesOutput, PatchMessagesInteractor.Output,
    NgdpLoginInteractor.StatusListener, GetNgdpConsentStatusInteractor.ConsentCallback {

    /**
     * Kotlin runs initializers in textual order, so this block runs before the properties declared
     * below it are set. It relies only on constructor parameters and appState.
     */
    init {
        runWithView { this.setListLoading(show = true) }
        getMessagesBySearchInteractor.setOutput(this)
        updateMessageInteractor.setOutput(this)
        deleteMessagesInteractor.setOutput(this)
        moveMessagesInteractor.setOutput(this)
        getNgdpUserStatusInteractor.registerConsentCallback(this)
        getLoginMethodInteractor.setStatusListener(this)
        setUserName()
    }

    /**
     * Holds the coroutine collecting the latest-messages flow. It is cancelled before a new fetch,
     * before a search and on release, so at most one collector updates latestMessages.
     */
    private var fetchJob: Job? = null

    /**
     * A non-blank query always goes to search, which ignores both cache flags. The flags only
     * reach fetchMessages.
     */
    private fun loadMessages(cachedTorberel: Boolean, cachedNgdp: Boolean) {
        if (!searchQuery.isNullOrBlank()) {
            this.getMessagesBySearch(searchQuery!!)
        } else {
            fetchMessages(cachedTorberel, cachedNgdp)
        }
    }

    /**
     * Only stores the flag and reloads from offset 0. The actual filtering happens in showMessages
     * on the loaded list.
     */
    private fun filterUnread(filtered: Boolean) {
        this.unread = filtered
        currentOffset = 0
        loadMessages(true, true)
    }

    private fun fetchMessages(cached: Boolean, cachedNgdp: Boolean) {
        launchInScope {
            // Cancelling the old job first keeps two flows from both calling setLatestMessages
            // with different data.
            fetchJob?.cancel()
            // Null when no user is impersonated, so the interactor loads the current user's
            // messages.
            val targetUserId = appState.state?.impersoniateUser?.userId
            val flow = getLatestMessagesInteractor.observe(cached, cachedNgdp, targetUserId)
            fetchJob = launch {
                // Every emission replaces the shown list. An error ends the collection and is
                // shown through handleError.
                flow
                    .catch { handleError(it.toViewError()) }
                    .collect { setLatestMessages(it) }
            }
        }
    }

    private fun getMessagesBySearch(data: String) {
        // Resolves to the impersonated user's id, or null when nobody is impersonated.
        val targetUserId =
            if (appState.state?.impersoniateUser?.userId != null) appState.state?.impersoniateUser?.userId else null
        setUserName()
        runWithView { this.setListLoading(show = true) }
        // The latest messages' collection ends here, so its later loads don't overwrite the results.
        fetchJob?.cancel()
        launchInScope {
            // currentOffset and pageSize pick the page. The result arrives in onMessages, which
            // appends the page or replaces the list depending on the offset.
            getMessagesBySearchInteractor.setInput(
                GetMessagesBySearchInteractor.Input(
                    data,
                    targetUserId,
                    currentOffset,
                    pageSize
                )
            )
            getMessagesBySearchInteractor.execute()
        }
    }


    private fun getNgdpConsentStatus() {
        launchInScope {
            getNgdpUserStatusInteractor.execute()
        }
    }

    override fun onConsentStatusDone(success: Boolean, registered: Boolean) {
        // Two-way communication is shown only when consent is stored as true, the current user is
        // verified and the config enables the feature. Missing state counts as false.
        show2wayCommunication(appState.state?.ngdpConsent == true && isUserVerified() && isNgdpEnabled())
    }

    private fun isUserVerified(): Boolean {
        return appState.state?.currentUser?.verified ?: false
    }

    private fun isNgdpEnabled(): Boolean {
        return this.appConfig.isNgdpEnabled()
    }

    /**
     * Clears the list spinner here, and presentError also hides the progress indicator, so both
     * loading signs end.
     */
    private fun handleError(error: ViewError) {
        runWithView { this.setListLoading(show = false) }
        this.presentError(error)
    }

    private fun setLatestMessages(item: LatestMessagesItem) {
        // The full emission is kept, and the unread filter is applied only when it is shown.
        latestMessages = item.data.toMutableList()
        showMessages(latestMessages, unread, fromSearch = false)
    }

    private fun setUserName() {
        runWithView {
            // The impersonated user's name takes priority over the logged-in user's name. The
            // second argument tells the view whether impersonation is active.
            this.displayUserName(
                appState.state?.impersoniateUser?.getName() ?: appState.state?.currentUser?.name,
                appState.state?.impersoniateUser != null
            )
        }
    }

    private fun show2wayCommunication(show: Boolean) {
        runWithView { this.setTwoWayVisible(show) }
    }

    private fun presentError(error: ViewError) {
        runWithView {
            this.setProgressVisible(visible = false)
            this.displayError(error)
        }
    }

    /**
     * The stored list is never filtered, only the displayed copy. With three messages of which one
     * is unread, the unread tab shows just that one.
     */
    private fun showMessages(data: List<Message>, unread: Boolean, fromSearch: Boolean) {
        var data = data
        if (unread) {
            data = data.filter { it.isMessageUnread }
        }

        runWithView {
            this.displayMessages(data, unread, fromSearch)
            this.setProgressVisible(false)
            this.setListLoading(false)
        }
    }

    // region ======================== UPDATE ========================

    private fun updateMessage(selected: List<Message>, messagePatch: MessagePatch) {
        runWithView { this.setProgressVisible(visible = true) }
        launchInScope {
            // Passes the interactor a separate ArrayList copy of the selection.
            val selectedList = ArrayList(selected)
            updateMessageInteractor.setInput(
                PatchMessagesInteractor.Input(
                    selectedList,
                    messagePatch
                )
            )
            updateMessageInteractor.execute()
        }
    }

    /**
     * Only hides progress. The list is not reloaded after a patch.
     */
    override fun onUpdateMessageSuccess() {
        runWithView { this.setProgressVisible(visible = false) }
    }

    override fun onError(error: ViewError) {
        handleError(error)
    }

    // endregion

    // region ======================== USER ACTIONS ========================

    override fun onTabSelected(tabType: String) {
        // Only the exact string "unread" turns the filter on. Any other tab value turns it off.
        when (tabType) {
            "unread" -> filterUnread(true)
            else -> filterUnread(false)
        }
    }

    override fun setMessagesUnread(selectedMessages: List<Message>, unread: Boolean) {
        updateMessage(selectedMessages, MessagePatch(unread))
    }

    /**
     * A null or blank query switches back to the latest-messages flow on the next load.
     */
    override fun setSearchQuery(data: String?) {
        this.searchQuery = data
        currentOffset = 0
        loadMessages(true, true)
    }

    override fun deleteMessages(selectedMessages: List<Message>) {
        runWithView { this.setProgressVisible(visible = true) }
        launchInScope {
            val targetUserId = appState.state?.impersoniateUser?.userId
            deleteMessagesInteractor.setInput(
                DeleteMessagesInteractor.DeleteMessagesInput(
                    selectedMessages,
                    targetUserId
                )
            )
            deleteMessagesInteractor.execute()
        }
    }

    /**
     * The login check's result arrives in onLoginStatusChanged, which may then start the consent
     * check.
     */
    override fun onViewInitialized() {
        runWithView {
            this.setUserVerified(this@MailOverviewPresenter2.isUserVerified())
        }

        launchInScope {
            getLoginMethodInteractor.execute()
        }
    }

    override fun reloadMessages() {
        currentOffset = 0
        this.loadMessages(true, true)
    }

    override fun startSelectFolderSelect() {
        runWithView {
            val targetUserId = appState.state?.impersoniateUser?.userId
            this.displaySelectFolder(targetUserId)
        }
    }

    override fun onMessages(newMessages: List<Message>) {
        // A missing total leaves -1, which stops loadNextPage from requesting more pages.
        totalCount = newMessages.getMetaData()?.total ?: -1

        // The first page replaces the list and later pages append. At offset 50, the second 50
        // results are added to the first 50, so 100 are shown.
        if (currentOffset == 0) {
            messages = newMessages.toMutableList()
        } else {
            messages.addAll(newMessages)
        }
        showMessages(messages, unread, true)
    }

    /**
     * For connection errors, the notice depends on the app state and on whether more than one
     * message was involved. Nothing is shown when there is no state or no matching type.
     */
    fun onMoveMessagesError(error: Throwable, count: Int) {
        runWithView {
            this.setProgressVisible(visible = false)

            if (isConnectionError(error)) {
                // Connection error: show the promulgation type for the current state, if any
                appState.state?.let {
                    val promulgationType =
                        getPromulgationType(it, count > 1)
                    promulgationType?.let { pt ->
                        this.displayPromulgation(pt)
                    }
                }
            } else {
                // Otherwise show the error
                presentError(error.toViewError())
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Hiding the screen drops the search and paging state, so the screen returns to the latest
        // messages.
        if (hidden) {
            this.searchQuery = null
            currentOffset = 0
            totalCount = -1


            messages = ArrayList()
            loadMessages(true, true)
        } else {
            // This sets the username to the name of the user being impersonated, or the name of the currently logged in user
            setUserName()
        }
    }

    /**
     * Re-runs the login status check and loads with both cache flags false, unlike the other
     * reload paths, which pass true.
     */
    override fun refresh() {
        setUserName()
        onViewInitialized()

        currentOffset = 0
        totalCount = -1

        runWithView { this.setProgressVisible(visible = true) }
        this.loadMessages(false, false)
    }

    /**
     * Handled in the same way as move errors in onMoveMessagesError.
     */
    override fun onDeleteMessagesError(error: Throwable, count: Int) {
        runWithView {
            this.setProgressVisible(visible = false)

            if (isConnectionError(error)) {
                // Connection error: show the promulgation type for the current state, if any
                appState.state?.let {
                    val promulgationType =
                        getPromulgationType(it, count > 1)
                    promulgationType?.let { pt ->
                        this.displayPromulgation(pt)
                    }
                }
            } else {
                // Otherwise show the error
                presentError(error.toViewError())
            }
        }
    }

    // endregion

    // region ======================== VARIABLES ========================
    private var unread: Boolean = false
    /**
     * Null or blank means latest-messages mode. Any other value means search mode, with paging.
     */
    private var searchQuery: String? = null

    /**
     * The offset of the last requested search page, in messages. It is reset to 0 by every new
     * query, tab change, reload and refresh.
     */
    private var currentOffset: Int = 0
    private val pageSize: Int = 50
    /**
     * The server-reported number of search results, or -1 while unknown.
     */
    private var totalCount: Int = -1

    /**
     * The search results collected across pages. It is separate from latestMessages, which holds
     * only the newest flow emission.
     */
    private var messages: MutableList<Message> = ArrayList()
    private var latestMessages : List<Message> = ArrayList()
    // endregion


    override fun showError(error: ViewError) {
        // Hides the progress indicator, then presentError shows the error.
        runWithView { this.setProgressVisible(visible = false) }
        presentError(error)
    }

    override fun showPromulgation(promulgationType: PromulgationType) {
        runWithView {
            this.setProgressVisible(visible = false)
            this.displayPromulgation(promulgationType)
        }
    }

    override fun loadNextPage() {
        if (!searchQuery.isNullOrBlank()) {
            // Paging applies only to search results and needs a known total. With totalCount 120
            // and pageSize 50, offsets go 0 → 50 → 100, then stop because 150 < 120 fails. While
            // totalCount is -1, 50 < -1 fails, so no further page is requested.
            if (this.currentOffset + this.pageSize < this.totalCount) {
                this.currentOffset += this.pageSize

                // The query is non-blank here, so this always goes to search with the advanced
                // offset.
                this.loadMessages(false, false)
            }
        }
    }

    override fun onDeleteMessagesSuccess() {
        runWithView { this.setProgressVisible(visible = false) }
    }

    fun onMoveMessagesSuccess() {
        runWithView { this.setProgressVisible(visible = false) }
    }

    // The move and delete outputs share these two members; both end the same way here.
    override fun onSuccess() = onMoveMessagesSuccess()
    override fun onError(error: Throwable, count: Int) = onMoveMessagesError(error, count)

    /**
     * Cancelling after the base release stops the flow collector from reaching the view after
     * teardown.
     */
    override fun releaseResources() {
        super.releaseResources()
        fetchJob?.cancel()
    }

    override fun onLoginStatusChanged(useNgdpLogin: NgdpAndLoginStatus) {
        // Only AVAILABLE leads to the consent check. Every other status, including unknown values,
        // hides two-way communication straight away.
        when (useNgdpLogin.getNgdpStatus) {
            NgdpStatus.AVAILABLE -> {
                getNgdpConsentStatus()
            }
            NgdpStatus.UNAVAILABLE -> {
                show2wayCommunication(false)
            }
            NgdpStatus.DISABLED -> {
                show2wayCommunication(false)
            }
            else -> {
                show2wayCommunication(false)
            }
        }
    }
}
