/*
 * Drives the mail overview screen by loading messages from two sources and pushing them to the
 * view. Without a search term it collects a flow of latest messages. With a non-blank search term
 * it runs a paged search whose results come back through callbacks. The unread filter is applied
 * locally to whichever list was loaded. Separately, it decides whether two-way communication is
 * shown: it queries the login method, then consent status, then checks consent, verification and
 * config together.
 */
package dk.torberel.app.presentation.ui.mail.screens.overview

import config.AppConfig
import dk.torberel.app.domain.interactors.user.ngdp.GetLoginMethodInteractor
import dk.torberel.app.domain.interactors.user.ngdp.GetNgdpUserStatusInteractor
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.models.getPromulgationType
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.NgdpAndLoginStatus
import dk.torberel.app.domain.models.login.NgdpStatus
import dk.torberel.app.domain.models.login.name
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.message.MessagePatch
import dk.torberel.app.domain.models.message.ngdp.LatestMessagesItem
import dk.torberel.app.domain.models.ngdp.PromulgationType
import dk.torberel.app.mail.domain.interactors.message.GetLatestMessagesInteractor
import dk.torberel.app.mail.domain.interactors.message.GetMessagesBySearchInteractor
import dk.torberel.app.mail.domain.interactors.messageoperations.DeleteMessagesInteractor
import dk.torberel.app.mail.domain.interactors.messageoperations.MoveMessagesInteractor
import dk.torberel.app.mail.domain.interactors.messageoperations.UpdateMessageInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl
import errors.ChannelTypeResolver
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import metadata.getMetadata
import network.NetworkErrorChecker

class MailOverviewPresenter(
    private val appState: AppStateManager,
    private val updateMessageInteractor: UpdateMessageInteractor,
    private val deleteMessagesInteractor: DeleteMessagesInteractor,
    private val moveMessagesInteractor: MoveMessagesInteractor,
    private val getMessagesBySearchInteractor: GetMessagesBySearchInteractor,
    private val getLatestMessagesInteractor: GetLatestMessagesInteractor,
    private val appConfig: AppConfig,
    private val getNgdpUserStatusInteractor: GetNgdpUserStatusInteractor,
    private val getLoginMethodInteractor: GetLoginMethodInteractor,
) : BasePresenterImpl<MailOverviewView>(),
    MailOverviewCallbacks,
    GetMessagesBySearchInteractor.GetMessagesBySearchCallback,
    DeleteMessagesInteractor.DeleteMessagesListener,
    MoveMessagesInteractor.MoveMessagesListener,
    UpdateMessageInteractor.UpdateMessageCallback,
    GetLoginMethodInteractor.GetLoginMethodCallback,
    GetNgdpUserStatusInteractor.GetNgdpUserStatusCallback {
    /**
     * Collector of the latest-messages flow; cancelled before each new fetch and on detach, so at
     * most one collector delivers results at a time.
     */
    private var job: Job? = null
    private var unreadOnly = false
    private var searchText: String? = null
    private var offset = 0
    /**
     * Search results gathered across pages: replaced when offset is 0 and appended otherwise. The
     * latest-messages path does not use it.
     */
    private var messages: MutableList<Message> = mutableListOf()
    private val pageSize = 50
    /**
     * -1 means the total is unknown. While it is -1, loadNextPage's check (offset + 50 < -1) never
     * passes, so no further pages load.
     */
    private var totalCount = -1

    /**
     * Last emission of the latest-messages flow; each emission replaces it whole.
     */
    private var latestMessages: List<Message> = mutableListOf()

    /**
     * Registers this presenter as the callback of every interactor before any of them is executed,
     * so no result is delivered without a receiver.
     */
    init {
        runWithView { setListLoading(true) }

        getMessagesBySearchInteractor.setCallback(this)
        updateMessageInteractor.setCallback(this)
        deleteMessagesInteractor.setListener(this)
        moveMessagesInteractor.setListener(this)
        getNgdpUserStatusInteractor.setCallback(this)
        getLoginMethodInteractor.setCallback(this)

        setUserName()
    }

    /**
     * Switching tabs restarts from the first page; the unread filter itself is applied later in
     * showMessages on the loaded list.
     */
    private fun applyUnreadFilter(unreadFilter: Boolean) {
        unreadOnly = unreadFilter
        offset = 0
        reloadMessages(true, true)
    }

    /**
     * Both flags are passed unchanged to getLatestMessages. The delegate id is null unless a user
     * is impersonated.
     */
    private fun fetchMessages(cached: Boolean, cachedNgdp: Boolean) {
        doLater {
            job?.cancel()
            val delegateId = appState.state?.impersoniateUser?.userId
            // catch sits upstream of collect, so a failure becomes a view error and ends
            // collection instead of throwing inside the launched job.
            val flow: Flow<LatestMessagesItem> = getLatestMessagesInteractor.getLatestMessages(cached, cachedNgdp, delegateId)
                .catch { e ->
                    onGetMessagesError(ChannelTypeResolver.toViewError(e))
                }
            job =
                launch {
                    flow
                        .collect {
                            handleLatestMessages(it)
                        }
                }
        }
    }

    /**
     * Requests one page at the current offset with a limit of 50; the result arrives in
     * onMessagesLoaded, and a failure arrives in onError.
     */
    private fun getMessagesBySearch(data: String) {
        val userId = appState.state?.impersoniateUser?.userId

        setUserName()

        runWithView { setListLoading(true) }
        doLater {
            getMessagesBySearchInteractor.setParams(
                GetMessagesBySearchInteractor.GetMessagesBySearchParams(
                    query = data,
                    userId = userId,
                    offset = offset,
                    limit = pageSize
                )
            )
            getMessagesBySearchInteractor.execute()
        }
    }

    private fun getNgdpConsentStatus() {
        doLater {
            getNgdpUserStatusInteractor.execute()
        }
    }

    private fun isNgdpAllowed(): Boolean {
        return appConfig.isNgdpAllowed()
    }

    /**
     * Each emission replaces the shown list rather than adding to it, and it is shown as
     * non-search data.
     */
    private fun handleLatestMessages(latestMessages: LatestMessagesItem) {
        this.latestMessages = latestMessages.data.toMutableList()
        showMessages(this.latestMessages, unreadOnly, false)
    }

    /**
     * The impersonated user's name wins over the current user's, and the flag tells the view
     * whether impersonation is active.
     */
    private fun setUserName() {
        runWithView {
            val user = appState.state?.impersoniateUser?.name ?: appState.state?.currentUser?.name
            showUserName(user, appState.state?.impersoniateUser != null)
        }
    }

    private fun show2wayCommunication(show: Boolean) {
        runWithView {
            setTwoWayCommunicationVisible(show)
        }
    }

    private fun showError(error: ViewError) {
        runWithView {
            setLoading(false)
            displayError(error)
        }
    }

    /**
     * Filtering works on messages already fetched, so a page can show fewer rows than were loaded.
     * For example, 50 loaded with 12 unread shows 12.
     */
    private fun showMessages(messages: List<Message>, showUnread: Boolean, fromSearch: Boolean) {
        val data = if (showUnread) {
            messages.filter { it.isMessageUnread }
        } else {
            messages
        }

        runWithView {
            setMessages(data, showUnread, fromSearch)
            setLoading(false)
            setListLoading(false)
        }
    }

    /**
     * The selection is copied into a new ArrayList for the request.
     */
    private fun updateMessage(selectedMessages: List<Message>, messagePatch: MessagePatch) {
        runWithView { setLoading(true) }
        doLater {
            updateMessageInteractor.setParams(
                UpdateMessageInteractor.UpdateMessageRequest(
                    ArrayList(selectedMessages),
                    messagePatch
                )
            )
            updateMessageInteractor.execute()
        }
    }

    /**
     * False when there is no state or no current user.
     */
    private fun hasVerifiedUser(): Boolean {
        return appState.state?.currentUser?.verified ?: false
    }

    private fun onGetMessagesError(error: ViewError) {
        runWithView { setListLoading(false) }
        showError(error)
    }

    /**
     * A non-blank search text always takes the search path, which ignores both flags. A null text
     * or one such as "  " falls back to the latest-messages flow.
     */
    private fun reloadMessages(useCache: Boolean, showLoading: Boolean) {
        searchText?.let { searchText ->
            if (searchText.isNotBlank()) {
                getMessagesBySearch(searchText)
                return
            }
        }
        fetchMessages(useCache, showLoading)
    }

    override fun onUpdateMessageSuccess() {
        runWithView { setLoading(false) }
    }

    /**
     * On a reload, search, paging and gathered results are cleared first, so the new user's first
     * page is not appended to the old user's list.
     */
    override fun onUserChanged(reloadRequired: Boolean) {
        if (reloadRequired) {
            this.searchText = null
            this.offset = 0
            this.totalCount = -1
            this.messages = mutableListOf()
            setUserName()
            reloadMessages(true, true)
        } else {
            setUserName()
        }
    }

    // Handlers
    override fun onUpdateMessagePromulgationError(promulgationType: PromulgationType) {
        runWithView {
            setLoading(false)
            showPromulgationError(promulgationType)
        }
    }

    override fun onTabSelected(tabType: String) {
        applyUnreadFilter(tabType == "unread")
    }

    /**
     * For network errors, the promulgation type depends on whether more than one message was
     * involved. If the state or type is null, only the loading indicator is cleared.
     */
    override fun onMoveMessagesError(error: Throwable, count: Int) {
        runWithView {
            setLoading(false)
            if (NetworkErrorChecker.isNetworkError(error)) {
                appState.state?.let { state ->
                    val promulgationType = state.getPromulgationType(count > 1)
                    promulgationType?.let {
                        showPromulgationError(it)
                    }
                }
            } else {
                showError(ChannelTypeResolver.toViewError(error))
            }
        }
    }

    /**
     * totalCount comes from the list metadata, or is -1 when there is none. For example, at offset
     * 50 a page of 50 is appended to the first 50, giving 100 shown before filtering.
     */
    override fun onMessagesLoaded(messages: List<Message>) {
        val metadata = messages.getMetadata()
        totalCount = metadata?.total ?: -1

        if (offset == 0) {
            this.messages = messages.toMutableList()
        } else {
            this.messages.addAll(messages)
        }
        showMessages(this.messages, unreadOnly, true)
    }

    override fun onMoveMessagesSuccess() {
        runWithView { setLoading(false) }
    }

    /**
     * Handles errors the same way as onMoveMessagesError: the promulgation error for network
     * failures, otherwise a general error.
     */
    override fun onDeleteMessagesError(error: Throwable, count: Int) {
        runWithView {
            setLoading(false)
            if (NetworkErrorChecker.isNetworkError(error)) {
                appState.state?.let { state ->
                    val promulgationType = state.getPromulgationType(count > 1)
                    promulgationType?.let {
                        showPromulgationError(it)
                    }
                }
            } else {
                showError(ChannelTypeResolver.toViewError(error))
            }
        }
    }

    override fun onUpdateMessageNormalError(error: ViewError) {
        runWithView { setLoading(false) }
        showError(error)
    }

    /**
     * Resets only the offset; totalCount keeps its last value.
     */
    override fun onReloadRequested() {
        offset = 0
        reloadMessages(true, true)
    }

    /**
     * Verification is shown at once from state. The login method is fetched afterwards, and its
     * result arrives in onLoginStatusChanged.
     */
    override fun setIsUserVerified() {
        runWithView {
            setUserVerified(hasVerifiedUser())
        }
        doLater {
            getLoginMethodInteractor.execute()
        }
    }

    /**
     * The impersonated user id is read inside doLater, so it reflects the state when the deletion
     * actually runs.
     */
    override fun deleteMessages(selectedMessages: List<Message>) {
        runWithView { setLoading(true) }
        doLater {
            val userId = appState.state?.impersoniateUser?.userId
            deleteMessagesInteractor.setParams(
                DeleteMessagesInteractor.DeleteMessagesParams(
                    selectedMessages,
                    userId
                )
            )
            deleteMessagesInteractor.execute()
        }
    }

    override fun onDeleteMessagesSuccess() {
        runWithView { setLoading(false) }
    }

    override fun markMessagesRead(selectedMessages: List<Message>, read: Boolean) {
        updateMessage(selectedMessages, MessagePatch(isRead = read))
    }

    /**
     * Passes the impersonated user id (null if none) to the view before it opens folder selection.
     */
    override fun startSelectFolderSelect() {
        runWithView {
            val userId = appState.state?.impersoniateUser?.userId
            setImpersonatedUserId(userId)
        }
    }

    /**
     * Paging only happens in search mode. With a total of 120, pages start at 0, 50 and 100; the
     * next check, 150 < 120, fails and loading stops.
     */
    override fun loadNextPage() {
        searchText?.let { searchText ->
            if (searchText.isNotBlank()) {
                // We should load the next page
                if (offset + pageSize < totalCount) {
                    offset += pageSize
                    reloadMessages(false, false)
                }
            }
        }
    }

    /**
     * A null or blank text returns the screen to the latest-messages flow; any other text restarts
     * search at offset 0.
     */
    override fun search(searchText: String?) {
        this.searchText = searchText
        this.offset = 0
        reloadMessages(true, true)
    }

    /**
     * Search failures share the path that clears the list loading indicator before showing the
     * error.
     */
    override fun onError(error: ViewError) {
        onGetMessagesError(error)
    }

    /**
     * Only an AVAILABLE status leads to the consent query; any other status hides two-way
     * communication immediately.
     */
    override fun onLoginStatusChanged(useNgdpLogin: NgdpAndLoginStatus) {
        when (useNgdpLogin.getNgdpStatus) {
            NgdpStatus.AVAILABLE -> getNgdpConsentStatus()
            else -> show2wayCommunication(false)
        }
    }

    /**
     * The two change flags are not read. Visibility needs consent, a verified current user and
     * config permission all at once, and a missing state counts as no consent.
     */
    override fun onConsentChanged(ngdpStatusChanged: Boolean, userStatusChanged: Boolean) {
        val consent = appState.state?.ngdpConsent ?: false
        show2wayCommunication(consent && hasVerifiedUser() && isNgdpAllowed())
    }

    /**
     * Stops the flow collector so that no emissions reach a detached view.
     */
    override fun onViewDetached() {
        super.onViewDetached()
        job?.cancel()
    }

    /**
     * Passes false to skip the cache and resets paging. In search mode this restarts at the first
     * page, which replaces the gathered results.
     */
    override fun refresh() {
        setUserName()
        setIsUserVerified()
        offset = 0
        totalCount = -1
        runWithView { setLoading(true) }
        reloadMessages(false, false)
    }
}
