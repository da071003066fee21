/*
 * Drives the home screen by loading pinned channel content and the latest messages, then deciding
 * which NGDP information box, if any, the view should show. At construction the presenter
 * registers itself with its interactors and calls fetch(false). Each messages item that fetch
 * collects stores its NGDP status and re-runs the information box decision. That decision reads
 * user verification, the config switch, consent status, login status and the stored access token.
 * The view answers a box through showInformationBox(positive, type), and those handlers clear the
 * box, register consent or refetch. showNotifications separately handles the notification list, a
 * pending notification, deeplink values and wallet credentials, while fetchJob keeps a single
 * message collection alive.
 */
package dk.torberel.app.presentation.ui.home.screens

import config.AppConfig
import app.garvelio.tokendialog.NgdpNoTokenConsentInteractor
import app.garvelio.tokendialog.NgdpNoTokenDialogShownQuery
import dk.torberel.app.domain.interactors.GetNotificationsInteractor
import dk.torberel.app.domain.interactors.channel.GetChannelHomeContentInteractor
import dk.torberel.app.domain.interactors.user.ngdp.ConsentAskedInteractor
import dk.torberel.app.domain.interactors.user.ngdp.ConsentCampaignInteractor
import dk.torberel.app.domain.interactors.user.ngdp.GetNgdpConsentStatusInteractor
import dk.torberel.app.domain.interactors.user.ngdp.NgdpLoginInteractor
import dk.torberel.app.domain.interactors.user.ngdp.SetHaveUserBeenAskedForConsentInteractor
import dk.torberel.app.domain.interactors.user.ngdp.UpdateNgdpContactInfoDateInteractor
import dk.torberel.app.domain.interactors.user.ngdp.UpdateNgdpContactInteractor
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.managers.DigstAccessTokenManager
import dk.torberel.app.domain.managers.NotificationChannelStore
import dk.torberel.app.domain.managers.SharedPrefs
import dk.torberel.app.domain.models.channel.Channel
import dk.torberel.app.domain.models.home.HomeContent
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.NgdpStatus
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.message.ngdp.LatestMessagesItem
import dk.torberel.app.domain.models.message.ngdp.NgdpMessageStatus
import dk.torberel.app.domain.models.ngdp.NgdpInformationBoxType
import dk.torberel.app.domain.models.notification.ChannelNotification
import dk.torberel.app.domain.models.notification.MessageData
import dk.torberel.app.domain.models.notification.MessageNotification
import dk.torberel.app.domain.models.notification.NgdpNotification
import dk.torberel.app.domain.models.notification.NotificationOverviewItem
import dk.torberel.app.domain.repositories.UserRoleRepository
import dk.torberel.app.injection.WalletClient
import dk.torberel.app.mail.domain.interactors.folder.torberel.FolderBackupInteractor
import dk.torberel.app.mail.domain.interactors.message.GetLatestMessagesInteractor
import dk.torberel.app.mail.domain.interactors.message.OpenMessageInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl
import logging.Logger
import push.notification.NotificationHolder
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.notification.ChannelData

/**
 * Presenter that also serves as the callback target for several interactors, so their results
 * arrive through the override methods below rather than as return values.
 */
@Suppress("unused", "UNUSED_PARAMETER")
class HomePresenter(
    private val appStateManager: AppStateManager,
    private val getChannelHomeContentInteractor: GetChannelHomeContentInteractor,
    private val openFolderInteractor: FolderBackupInteractor,
    private val pendingNotificationsToShowManager: NotificationHolder,
    private val openMessageInteractor: OpenMessageInteractor,
    private val getNotificationsInteractor: GetNotificationsInteractor,
    private val getLatestMessagesInteractor: GetLatestMessagesInteractor,
    private val updateNgdpContactInteractor: UpdateNgdpContactInteractor,
    private val updateNgdpContactInfoDateInteractor: UpdateNgdpContactInfoDateInteractor,
    private val appConfig: AppConfig,
    private val digstAccessTokenManager: DigstAccessTokenManager,
    private val registerNgdpConsentInteractor: ConsentCampaignInteractor,
    private val getLoginMethodInteractor: NgdpLoginInteractor,
    private val getNgdpUserStatusInteractor: GetNgdpConsentStatusInteractor,
    private val haveUserBeenAskedForConsentInteractor: ConsentAskedInteractor,
    private val setHaveUserBeenAskedForConsentInteractor: SetHaveUserBeenAskedForConsentInteractor,
    private val getHasUserBeenShowNoNgdpTokenDialogInteractor: NgdpNoTokenDialogShownQuery,
    private val setUserHasBeenShownNgdpNoTokenDialogInteractor: NgdpNoTokenConsentInteractor,
    private val userRoleRepository: UserRoleRepository,
    private val deeplinkRepository: NotificationChannelStore,
    private val walletClient: WalletClient,
    private val prefManager: SharedPrefs

): BasePresenterImpl<HomeView>(),
    HomePresenter2,
    GetChannelHomeContentInteractor.Output,
    UpdateNgdpContactInteractor.Output,
    ConsentCampaignInteractor.ConsentResultListener,
    UpdateNgdpContactInfoDateInteractor.Output,
    GetNgdpConsentStatusInteractor.ConsentCallback,
    GetNotificationsInteractor.Output {

    // Holds the value last passed to setLoading, and isCached and getConsentFlag return exactly
    // this value; it is false until the view first calls setLoading.
    private var consentFlag: Boolean = false
    // Size of the last list passed to onNotificationsLoaded, read by getUnreadCount; it stays 0
    // until the first load.
    private var notificationCount = 0

    // Copied from each collected messages item before the box check runs, and only Failed and
    // Successful change the outcome of the AVAILABLE-with-token branch.
    private var ngdpMessageStatus: NgdpMessageStatus = NgdpMessageStatus.Initial
    // Current message collection job; fetch cancels it before starting a new one and
    // releaseResources cancels it, so repeated refreshes do not leave several collectors feeding
    // onGetMessages.
    private var fetchJob: Job? = null

    // Outputs and listeners are wired before the first fetch so that results from that fetch
    // already reach this presenter's callbacks; the first load asks for non-cached data.
    init {
        getChannelHomeContentInteractor.setOutput(this)
        getNotificationsInteractor.setOutput(this)
        updateNgdpContactInteractor.output = this
        updateNgdpContactInfoDateInteractor.output = this
        registerNgdpConsentInteractor.setListener(this)
        getNgdpUserStatusInteractor.registerConsentCallback(this)
        fetch(false)
    }

    // Picks at most one box type per run, and some branches show nothing at all. Example: a
    // verified user with NGDP enabled, consent given, status AVAILABLE, a stored token and
    // ngdpMessageStatus Failed gets NGDP_CONNECTION_ISSUE. With status Successful it runs the
    // contact interactor instead, whose onResult(update) later shows UPDATE_NGDP_INFORMATION or
    // NONE. A user without consent who was already asked gets no call at all, so whatever box is
    // showing stays.
    private suspend fun checkIfNgdpInfoBoxShouldBeShown(){
        if (!isCurrentUserVerified() || !appConfig.isNgdpEnabled()) {
            // The user is not verified or ngdp is not enabled, so none of the information should be shown
            showInformationBox(NgdpInformationBoxType.NONE)
        } else {
            // Check if the user has a consent
            val hasUserConsent = getNgdpUserStatusInteractor.fetchConsentStatus(false)
            if(hasUserConsent) {
                /**
                 * User has ngdp consent
                 */
                val statusResult = getLoginMethodInteractor.fetchLoginStatus(false).getNgdpStatus

                when (statusResult) {
                    NgdpStatus.UNAVAILABLE -> {
                        showInformationBox(NgdpInformationBoxType.NGDP_OPERATIONS_ISSUE)
                    }
                    NgdpStatus.AVAILABLE -> {
                        if (hasNgdpToken()) {
                            when (ngdpMessageStatus) {
                                NgdpMessageStatus.Failed -> showInformationBox(NgdpInformationBoxType.NGDP_CONNECTION_ISSUE)
                                // The box is not shown here; it comes later from onResult(update)
                                // once the interactor reports back.
                                NgdpMessageStatus.Successful -> launchInteractor(updateNgdpContactInteractor)
                                else -> {}
                            }
                        } else {
                            showInformationBox(NgdpInformationBoxType.NGDP_NO_TOKEN)
                        }
                    }
                    // Consent exists but NGDP is disabled, so the user is thanked instead of being
                    // offered consent again.
                    NgdpStatus.DISABLED -> showInformationBox(NgdpInformationBoxType.SHOW_CONSENT_THANKS_PRE_NGDP)
                }
            } else if (!isUserAskedForConsent()) {
                /**
                 * User has not given consent
                 */
                when (getLoginMethodInteractor.fetchLoginStatus(false).getNgdpStatus) {
                    // UNAVAILABLE and AVAILABLE both lead to the post-NGDP consent box, and only
                    // DISABLED gives the pre-NGDP variant.
                    NgdpStatus.UNAVAILABLE -> showInformationBox(NgdpInformationBoxType.SHOW_CONSENT_POST_NGDP)
                    NgdpStatus.AVAILABLE -> showInformationBox(NgdpInformationBoxType.SHOW_CONSENT_POST_NGDP)
                    NgdpStatus.DISABLED -> showInformationBox(NgdpInformationBoxType.SHOW_CONSENT_PRE_NGDP)
                }
            }
        }
    }

    // Runs for every box shown, but acts only for NGDP_NO_TOKEN while the dialog is not yet
    // recorded as shown. A true "skipNgdpReconnectDialog" preference is reset to false and
    // suppresses the dialog this once without recording it as shown, so the next NGDP_NO_TOKEN
    // evaluation shows it. Otherwise the dialog is marked as shown before the view action runs, so
    // it appears a single time.
    private fun handleNgdpNoTokenDialog(type: NgdpInformationBoxType) {
        if (type == NgdpInformationBoxType.NGDP_NO_TOKEN && !hasShownNoNgdpTokenDialog()) {
            val skipFlag = prefManager.getBoolean("skipNgdpReconnectDialog", false)
            if (skipFlag) {
                // Consume the flag for future cycles
                prefManager.putBoolean("skipNgdpReconnectDialog", false)
                return
            }
            setNgdpNoTokenDialogShown(true)
            runWithView {
                NgdpNoTokenDialogAction()(this)
            }
        }
    }

    // Sets the channel content input before launching its execute, then starts message observation
    // in a separate coroutine, so channel content and messages load independently; isCached is
    // passed as both observe arguments.
    private fun fetch(isCached: Boolean) {
        getChannelHomeContentInteractor.setInput(GetChannelHomeContentInteractor.Input(cached = isCached, pinnedOnly = true))
        launchInScope {
            getChannelHomeContentInteractor.execute()
        }
        launchInScope {
            // The earlier collection is cancelled before the new flow is built, so only the newest
            // fetch can update ngdpMessageStatus and the message list.
            fetchJob?.cancel()
            val flow = getLatestMessagesInteractor.observe(
                isCached,
                isCached,
            )
                .catch {
                    showError(ViewError.ConnectionError)
                }
            // The collecting job is stored so that the next fetch or releaseResources can cancel
            // it.
            fetchJob = launch {
                flow.collect { item ->
                    onGetMessages(item)
                }
            }
        }
    }

    // Routes message errors to the view's onMessagesError extension, which clears the list and
    // badge first.
    private fun showError(error: ViewError) {
        runWithView {
            onMessagesError(error)
        }
    }

    // Result comes back through onNotificationsLoaded or onError.
    private fun fetchNotificationList() {
        launchInScope {
            getNotificationsInteractor.execute()
        }
    }

    private fun isUserAskedForConsent(): Boolean {
        return haveUserBeenAskedForConsentInteractor.haveBeenAsked()
    }

    private fun hasShownNoNgdpTokenDialog(): Boolean {
        return getHasUserBeenShowNoNgdpTokenDialogInteractor.hasBeenShown()
    }

    // Answer to the NGDP_NO_TOKEN box: the box is cleared for either answer, and only a positive
    // answer starts the connection action.
    private fun handleNgdpConnection(result: Boolean) {
        // Clear Information Box
        showInformationBox(NgdpInformationBoxType.NONE)
        if(!result){
            return
        }
        launchInScope {
            runWithView {
                NgdpConnectionAction()(this)
            }
        }
    }

    // A positive answer means retry, which refetches non-cached content and so re-evaluates the
    // box; a negative answer only clears it.
    private fun handleNgdpConnectionIssue(result: Boolean) {
        // Clear Information Box
        showInformationBox(NgdpInformationBoxType.NONE)
        if(result) {
            // True means the retry
            showCachedState(false)
        }
    }

    // A positive answer shows the thanks dialog and leaves the box in place, while the close
    // button clears it.
    private fun handleThanksPreNgdp(result: Boolean) {
        if(result) {
            // True means the dialog should be shown
            runWithView {
                NgdpThanksAction()(this)
            }
            return
        }
        // False means the close button
        showInformationBox(NgdpInformationBoxType.NONE)
    }

    /**
     * region of logic for the information box
     * When showInformationBox is call with NgdpInformationBoxType it trigger a view action to show the type.
     */

    /**
     * Callback from the consent interactor
     */
    override fun onConsentResult(success: Boolean, campaingId: String?, skip: Boolean) {
        // All arguments are ignored, so every consent outcome triggers a fresh non-cached fetch
        // and the box is re-evaluated with the new consent status.
        showCachedState(false)
    }

    /**
     * Flow when presenter get result from view
     */
    override fun showInformationBox(positive: Boolean, type: NgdpInformationBoxType) {
        // Entry point from view.
        when (type) {
            // The pre and post consent boxes share one handler because only the positive or
            // negative answer matters there.
            NgdpInformationBoxType.SHOW_CONSENT_PRE_NGDP -> updateNgdpConsent(positive)
            NgdpInformationBoxType.SHOW_CONSENT_POST_NGDP -> updateNgdpConsent(positive)
            NgdpInformationBoxType.UPDATE_NGDP_INFORMATION -> updateNgdpInformation(positive)
            NgdpInformationBoxType.NGDP_CONNECTION_ISSUE -> handleNgdpConnectionIssue(positive)
            // The operations issue box ignores the view's answer and passes false, so it is only
            // ever cleared and never retried.
            NgdpInformationBoxType.NGDP_OPERATIONS_ISSUE -> handleNgdpConnectionIssue(false)
            NgdpInformationBoxType.NGDP_NO_TOKEN -> handleNgdpConnection(positive)
            NgdpInformationBoxType.SHOW_CONSENT_THANKS_PRE_NGDP -> handleThanksPreNgdp(positive)
            // NONE is the cleared state and has nothing to handle.
            NgdpInformationBoxType.NONE -> {}
        }
    }

    /**
     * Only called from showInformationBox when one of these is chosen:
     * - NgdpInformationBoxType.SHOW_CONSENT_PRE_NGDP
     * - NgdpInformationBoxType.SHOW_CONSENT_POST_NGDP
     * Always sets the flag to indicate not ask again.
     * True: register the consent.
     */
    private fun updateNgdpConsent(result: Boolean) {
        // Set the flag to indicate not ask again
        setHaveUserBeenAskedForConsentInteractor.setHaveBeenAskedForConsent(true)
        // Clear Information Box
        showInformationBox(NgdpInformationBoxType.NONE)
        // The asked flag is set for both answers, so a refusal also stops the consent boxes in
        // checkIfNgdpInfoBoxShouldBeShown; only acceptance registers consent, and its outcome
        // arrives in onConsentResult.
        if(result){
            launchInScope {
                // Input is set right before execute inside the same coroutine, with no campaign
                // id.
                registerNgdpConsentInteractor.setInput(ConsentCampaignInteractor.ConsentInput(result, null))
                registerNgdpConsentInteractor.execute()
            }
        }
    }

    /**
     * Only called from showInformationBox when one of these is chosen:
     * - NgdpInformationBoxType.UPDATE_NGDP_INFORMATION
     * Passes the result to the contact info date interactor and runs it.
     */
    private fun updateNgdpInformation(result: Boolean) {
        // Clear Information Box
        showInformationBox(NgdpInformationBoxType.NONE)
        // Input must be set before the interactor runs; its reply arrives in onResult(success,
        // enable).
        updateNgdpContactInfoDateInteractor.input = UpdateNgdpContactInfoDateInteractor.Input(result)
        launchInteractor(updateNgdpContactInfoDateInteractor)
        return
    }


    /**
     * this will trigger the information type to be show by the view
     */
    private fun showInformationBox(ngdpInformationBoxType: NgdpInformationBoxType){
        // The no-token dialog check runs before the box action is handed to runWithView, so for
        // NGDP_NO_TOKEN any dialog action is queued ahead of the box itself.
        handleNgdpNoTokenDialog(ngdpInformationBoxType)
        runWithView {
            NgdpInformationBoxAction(ngdpInformationBoxType)(this)
        }
    }

    //endregion

    private fun refreshNotifications() {
        // Only asks the view to update the icon; the count is exposed separately through
        // getUnreadCount.
        runWithView {
            UpdateNotificationIconAction()(this)
        }
    }

    // The status is stored before the box check is launched so the check sees this item's status.
    // The check runs in its own coroutine because it suspends for consent and login status, and
    // the messages reach the view without waiting for it.
    private fun onGetMessages(item: LatestMessagesItem) {
        ngdpMessageStatus = item.ngdpstatus
        launchInScope {
            checkIfNgdpInfoBoxShouldBeShown()
        }
        runWithView {
            onMessagesLoaded(item)
        }
    }

    // Channel data, push token and channel name are read with take and the subscription id with
    // peek. Each non-null value triggers its own view callback in that order, and a non-null
    // subscription id ends with onDeeplinkFinished.
    private fun handleDeeplink() {
        val channelData = deeplinkRepository.getChannelData().take()
        val pushToken = deeplinkRepository.getPushToken().take()
        val channelName = deeplinkRepository.getChannelName().take()

        channelData?.let {
            runWithView { onDeeplinkChannelData(data = channelData) }
        }
        pushToken?.let {
            runWithView { onDeeplinkUrl(pushToken) }
        }
        channelName?.let {
            runWithView { onDeeplinkAction(channelName) }
        }
        deeplinkRepository.getSubscriptionId().peek()?.let {
            runWithView { onDeeplinkFinished() }
        }
    }

    // Builds a minimal message from the notification's id and folder id only, with an empty
    // subject, marked read and received now.
    private fun openMessageNotification(data: MessageData) {
        launchInScope {
            val message = Message.TorberelMessage(id = data.id, fId = data.folderId, subject = "", unread = false, received = Date())
            // opened as every list opens a message: the opening screen runs its checks, then shows it
            runWithView { openMessage(message) }
        }
    }

    private fun openNgdpMessageNotification(data: NgdpNotification) {
        launchInScope {
            // Make sure we have consent before we try and open the messages
            val consentStatus = getNgdpUserStatusInteractor.fetchConsentStatus(true)
            // Without consent nothing is opened and the view is not called, so the tap has no
            // visible effect.
            if(!consentStatus) {
                return@launchInScope
            }
            // Only messageId and mailboxId come from the notification; every other positional
            // argument is empty, zero, null, false or an empty list.
            val message = Message.NgdpMessage(
                data.messageId, 0, null, false, null, false, "", false,
                data.mailboxId, "", "", "", "", "", null, null, emptyList(), false, null, false
            )
            runWithView { openMessage(message) }
        }
    }

    private fun openNotification() {
        launchInScope {
            // Removes the pending notification before handling it; with none pending, nothing
            // happens.
            val notificationToOpen = pendingNotificationsToShowManager.pop() ?: return@launchInScope

            // Reroute notification to the correct profile if it doesn't match the current profile
            if (notificationToOpen is NgdpNotification) {
                val currentMailboxId = userRoleRepository.getMailboxId()
                // The reroute check applies only when the mailbox differs. Example: a different
                // mailbox but the same user id falls through and opens the message, while a
                // different user id, or no state or current user, asks the view to refresh and
                // drops this notification.
                if (currentMailboxId != notificationToOpen.mailboxId) {
                    val appState = appStateManager.state
                    val currentUser = appState?.currentUser
                    if (appState == null || currentUser == null || currentUser.id != notificationToOpen.userId) {
                        runWithView {
                            OpenNotificationRefreshAction()(this)
                        }
                        return@launchInScope
                    }
                }
            }

            // Each notification type has its own opening path, and only channel notifications go
            // straight to a view action.
            when (notificationToOpen) {
                is MessageNotification -> openMessageNotification(notificationToOpen.message)
                is NgdpNotification -> openNgdpMessageNotification(notificationToOpen)
                is ChannelNotification -> runWithView {
                    OpenNotificationItemAction(notificationToOpen)(this)
                }
            }
        }
    }

    //region consent flag for no ngdp connection
    private fun setNgdpNoTokenDialogShown(hasBeenShown: Boolean) {
        // Records on the no-token interactor whether its dialog was shown, which is read back by
        // hasShownNoNgdpTokenDialog.
        setUserHasBeenShownNgdpNoTokenDialogInteractor.setHaveBeenAskedForConsent(hasBeenShown)
    }

    private fun hasNgdpToken(): Boolean {
        val token = digstAccessTokenManager.getStoredAccessToken()
        // Null, empty and whitespace-only tokens all count as having no token.
        return !token.isNullOrBlank()
    }
    //endregion

    private fun isCurrentUserVerified(): Boolean {
        // A missing app state or current user counts as not verified, which hides every NGDP box.
        return appStateManager.state?.currentUser?.verified ?: false
    }

    /**
     * region View Interface
     */
    override fun handleNgdpLoginInfo(login: Boolean) {
        // A false argument does nothing.
        if (login) {
            launchInScope {
                runWithView {
                    NgdpLoginInfoAction()(this)
                }
            }
        }
    }

    // Returns the same flag that setLoading writes.
    override fun isCached(): Boolean {
        return getConsentFlag()
    }

    override fun onLoading() {
        runWithView {
            onChannelHomeContentDone()
        }
    }

    // A false argument gives a non-cached reload and also cancels the running message collection.
    override fun showCachedState(cached: Boolean) {
        fetch(cached)
    }

    override fun getUnreadCount(): Int {
        /**
         * Getter when view requires the notification count.
         */
        return notificationCount
    }

    // The loading state is kept in consentFlag, which isCached reports back.
    override fun setLoading(isLoading: Boolean) {
        consentFlag = isLoading
    }

    fun getConsentFlag(): Boolean{
        return consentFlag
    }

    fun setNotificationCount(count: Int) {
        notificationCount = count
    }

    // Channel and content are handed to the view together as a single action.
    override fun onChannelContent(channel: Channel, content: HomeContent) {
        runWithView {
            ChannelHomeContentAction(channel, content)(this)
        }
    }

    // Called when a channel has no content, and shows the no-content text for it.
    override fun onChannel(channel: Channel) {
        runWithView {
            onChannelHomeContentEmpty(channel = channel)
        }
    }

    // Despite the callback's name, this shows the fetch-error text for the channel.
    override fun onChannelUpdated(channel: Channel) {
        runWithView {
            onChannelHomeContentError(channel)
        }
    }

    // Order of calls: the notification list, pending notification and wallet check launch
    // coroutines, while handleDeeplink runs synchronously before the wallet check starts.
    override fun showNotifications() {
        fetchNotificationList()
        openNotification()
        handleDeeplink()
        checkWalletCredentials()
    }

    // The result arrives in onConsentStatusDone, which re-runs the box decision.
    override fun ngdpRefreshConsentStatus() {
        launchInScope {
            getNgdpUserStatusInteractor.execute()
        }
    }

    override fun onNotificationsLoaded(data: List<NotificationOverviewItem>) {
        // An empty list sets the count to 0 before the icon is refreshed.
        setNotificationCount(data.size)
        refreshNotifications()
    }

    override fun onChannels(channels: List<Channel>) {
        runWithView {
            onInstalledChannelList(channels)
        }
    }

    override fun onResult(success: Boolean, enable: Boolean) {
        // Only an enabled result reaches the view, and success is not looked at.
        if(enable){
            runWithView {
                onNgdpContactInfoDateUpdated()
            }
        }
    }

    override fun onResult(update: Boolean) {
        // A false update clears whatever box is showing.
        showInformationBox(if (update) NgdpInformationBoxType.UPDATE_NGDP_INFORMATION else NgdpInformationBoxType.NONE)
    }

    /**
     * region Error
     */
    override fun onError(error: ViewError) {
        // The error is not shown; only the notification icon is refreshed.
        refreshNotifications()
    }

    // Not an override; replaces the channel list with the no-channels state.
    fun onChannelsError(error: ViewError) {
        runWithView {
            onInstalledChannelListError()
        }
    }
    //endregion

    // -- Interactor callback end ---

    override fun releaseResources() {
        super.releaseResources()
        // The message collection is cancelled after the base class has released its resources.
        fetchJob?.cancel()
    }

    // Both arguments are ignored, and the box is re-evaluated from freshly fetched status.
    override fun onConsentStatusDone(success: Boolean, registered: Boolean) {
        launchInScope {
            checkIfNgdpInfoBoxShouldBeShown()
        }
    }

    override fun checkWalletCredentials() {
        launchInScope {
            try {
                // Any exception from the wallet call is logged and shown as an empty credentials
                // state instead of propagating.
                val credentials = walletClient.getIssuedCredentials()
                runWithView { WalletCredentialsAction(credentials)(this) }
            } catch (e: Exception) {
                Logger.d(e, "Failed to check wallet credentials")
                runWithView { EmptyWalletCredentialsAction()(this) }
            }
        }
    }

    // Used by onLoading and shows the no-channels state.
    private fun HomeView.onChannelHomeContentDone() {
        this.showNoChannels()
    }

    private fun HomeView.onChannelHomeContentEmpty(channel: Channel) {
        this.showChannelText(channel, Translation.home.noContentText)
    }

    private fun HomeView.onChannelHomeContentError(channel: Channel) {
        this.showChannelText(channel, Translation.home.errorContentFetch)
    }

    // Channel handler
    private fun HomeView.onInstalledChannelList(channels: List<Channel>) {
        // The progress indicator is hidden before the channels are shown.
        setProgressVisible(false)
        showChannels(channels)
    }

    private fun HomeView.onInstalledChannelListError() {
        showNoChannels()
    }

    // Messages handler
    private fun HomeView.onMessagesLoaded(item: LatestMessagesItem) {
        // The list and badge are reset before the new messages are shown, and the verification
        // flag is read at display time.
        showNoMessages()
        setBadgeVisible(false)
        showMessages(item.data, isCurrentUserVerified())
    }

    // Same reset as for loaded messages, followed by the error instead of a list.
    private fun HomeView.onMessagesError(error: ViewError) {
        showNoMessages()
        setBadgeVisible(false)
        showError(error)
    }

    private fun HomeView.onNgdpContactInfoDateUpdated() {
        // Shown once the contact info date interactor reports an enabled result.
        showLoadingIndicator()
    }

    private fun HomeView.onDeeplinkChannelData(data: ChannelData) {
        showChannelData(data)
    }

    private fun HomeView.onDeeplinkUrl(url: String) {
        // The push token value is shown as a message text.
        showMessage(url)
    }

    private fun HomeView.onDeeplinkAction(action: String) {
        // The channel name value is passed to the view's error message display.
        showErrorMessage(action)
    }

    private fun HomeView.onDeeplinkFinished() {
        // Runs last in handleDeeplink, and only when a subscription id is present.
        this.showOfflineState()
    }
}
