/*
 * Drives a folders screen with a My Folders tab and a Shared Folders tab, and turns every result
 * into a FoldersView lambda emitted on viewActions, which the view runs as it collects
 * viewActionsFlow. Own folders come from GetFoldersInteractor flows, Torberel first and NGDP only
 * when the consent and login checks allow it. Shared folders keep one row per shared user in
 * sharedUserList, which concurrent per-user jobs update by index and which is re-sent whole after
 * each change. After an NGDP consent request, onConsentResult reloads My Folders.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import config.AppConfig
import dk.torberel.app.domain.interactors.InteractorResult
import dk.torberel.app.domain.interactors.user.GetCurrentUserInteractor
import dk.torberel.app.domain.interactors.user.ngdp.NgdpLoginInteractor
import dk.torberel.app.domain.interactors.user.ngdp.GetNgdpConsentStatusInteractor
import dk.torberel.app.domain.interactors.user.ngdp.RegisterNgdpConsentInteractor
import dk.torberel.app.domain.interactors.user.ngdp.ConsentCampaignInteractor
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.managers.DigstAccessTokenManager
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.folder.TorberelFolder
import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.domain.models.folder.FolderType
import dk.torberel.app.domain.models.folder.NgdpFolder
import dk.torberel.app.domain.models.login.NgdpStatus
import dk.torberel.app.domain.models.login.SealedSharedUser
import dk.torberel.app.domain.models.ngdp.NgdpProfileStatus
import dk.torberel.app.mail.domain.interactors.folder.GetFoldersInteractor
import dk.torberel.app.mail.domain.interactors.shares.GetTorberelSharesInteractor
import dk.torberel.app.mail.domain.interactors.shares.GetNgdpSharedUsers
import app.presentation.common.toViewError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import java.util.Collections

class NewFoldersViewModel(
    private val getFoldersInteractor: GetFoldersInteractor,
    private val getTorberelSharesInteractor: GetTorberelSharesInteractor,
    private val getCurrentUserInteractor: GetCurrentUserInteractor,
    private val getNgdpSharedUsers: GetNgdpSharedUsers,
    private val appStateManager: AppStateManager,
    private val appConfig: AppConfig,
    private val getNgdpUserStatusInteractor: GetNgdpConsentStatusInteractor,
    private val getLoginMethodInteractor: NgdpLoginInteractor,
    private val digstAccessTokenManager: DigstAccessTokenManager,
    private val registerNgdpConsentInteractor: RegisterNgdpConsentInteractor
) : ViewModel(), ConsentCampaignInteractor.ConsentResultListener {
    /**
     * The last collecting jobs are kept so that a reload can cancel the old collection first;
     * otherwise two flows would push folders into the same view.
     */
    private var torberelFoldersJob: Job? = null
    private var ngdpFoldersJob: Job? = null
    /**
     * Synchronized because per-user collectors write rows by index, and each index matches the
     * user's position in onSharedUsersLoaded. The view is handed this same list instance on each
     * update, not a copy.
     */
    private val sharedUserList: MutableList<SharedFolderState> = Collections.synchronizedList(ArrayList())
    /**
     * Holds the inner collector jobs started by getSharedUserFolders, which are cancelled when a
     * new user list replaces the rows.
     */
    private val sharedFolderJobs = ArrayList<Job>()

    init {
        // Registering in init lets the interactor call onConsentResult on this instance, for
        // example after giveNgdpConsent executes it.
        registerNgdpConsentInteractor.setListener(this)
    }

    /**
     * Uses a SharedFlow with no replay, so an action emitted while no view is collecting is
     * dropped, not delivered later.
     */
    private val viewActions = MutableSharedFlow<FoldersView.() -> Unit>()

    // The folder controller is set up each time the view subscribes to its actions
    val viewActionsFlow: SharedFlow<FoldersView.() -> Unit> =
        viewActions.asSharedFlow().onSubscription { setupFolderController() }

    /**
     * Always asks for uncached, NGDP-only folders and sends each emitted state through
     * handleFolderResult.
     */
    private fun loadNgdpFolders(userId: String?) {
        ngdpFoldersJob?.cancel()
        val folders = getFoldersInteractor(
            cached = false,
            userId = userId,
            loadTorberel = false,
            loadNgdp = true
        )
        ngdpFoldersJob = viewModelScope.launch {
            folders.collect { result -> handleFolderResult(result) }
        }
    }

    /**
     * Torberel shares and NGDP shared users are fetched one after the other. A failure in either
     * shows an error and leaves the existing rows untouched. For example, two Torberel shares plus
     * an NGDP failure give an error and no reload of the rows.
     */
    private fun loadSharedFolders(cached: Boolean = true) {
        viewModelScope.launch {
            val users = ArrayList<SealedSharedUser>()
            var failed = false
            val sharesResult = getTorberelSharesInteractor()
            if (sharesResult is InteractorResult.Error) {
                failed = true
                handleSharesError(sharesResult)
            } else if (sharesResult is InteractorResult.Success) {
                users.addAll(sharesResult.value.map { SealedSharedUser.TorberelSharedUser(it) })
            }
            // The result is a Kotlin Result, so a failure is read through exceptionOrNull rather
            // than caught.
            val ngdpResult = getNgdpSharedUsers(true)
            ngdpResult.onSuccess { roles ->
                users.addAll(roles.map { SealedSharedUser.NgdpSharedUser(it) })
            }
            ngdpResult.exceptionOrNull()?.let { throwable ->
                failed = true
                view { showError(throwable.toViewError()) }
            }
            // Loading is hidden on both the success path and the failure path.
            view { showLoading(false) }
            if (!failed) {
                onSharedUsersLoaded(users, cached)
            }
        }
    }

    // True when the NGDP part of the folders screen should not be offered
    private fun isNgdpHidden(): Boolean {
        val ngdpDisabled = getLoginMethodInteractor.ngdpLoginStatus.getNgdpStatus == NgdpStatus.DISABLED
        val hasConsent = getNgdpUserStatusInteractor.isRegistered()
        val verified = appStateManager.state?.currentUser?.verified ?: false
        val ngdpEnabled = appConfig.isNgdpEnabled()
        // Returns false only when all four conditions hold. For example, with consent registered
        // and config enabled but an unverified user, or a null app state, it returns true. It
        // reads stored status synchronously, unlike checkIfNgdpInfoboxShouldBeShown, which
        // fetches.
        return !(!ngdpDisabled && hasConsent && verified && ngdpEnabled)
    }

    /**
     * Runs on every subscription to viewActionsFlow. The header falls back to the translated My
     * Folders title when there is no current user or the user has no name.
     */
    private fun setupFolderController() {
        viewModelScope.launch {
            view {
                setNgdpDisabled(isNgdpHidden())
                showUserName(
                    getCurrentUserInteractor.getCurrentUser()?.name ?: Translation.folders.myFoldersHeader
                )
            }
        }
    }

    /**
     * Every row is reset to Loading and shown before the old collectors are cancelled. New jobs
     * then start with index equal to list position, so each one writes into its own row.
     */
    private fun onSharedUsersLoaded(list: List<SealedSharedUser>, cached: Boolean) {
        sharedUserList.clear()
        sharedUserList.addAll(list.map { SharedFolderState.LoadingState(it) })
        view { showSharedFolders(sharedUserList) }
        sharedFolderJobs.forEach { it.cancel() }
        sharedFolderJobs.clear()
        list.forEachIndexed { index, user ->
            getSharedUserFolders(cached, user, index)
        }
    }

    private fun handleSharesError(error: InteractorResult.Error) {
        view { showError(error.error) }
    }

    /**
     * A Success row keeps its hasMoreFolders flag and only gets its folders replaced; any other
     * row becomes a fresh Success. Deleted folders are dropped in both cases.
     */
    private fun updateSharedUserFolders(
        list: MutableList<SharedFolderState>,
        index: Int,
        user: SealedSharedUser,
        folders: List<Folder>
    ) {
        val row = list[index]
        if (row is SharedFolderState.Success) {
            list[index] = row.copy(user, folders.filter { !it.isDeletedFolder() })
        } else {
            list[index] = SharedFolderState.Success(user, folders.filter { !it.isDeletedFolder() })
        }
    }

    /**
     * Each call launches its own coroutine, so callers never suspend waiting for the view to
     * collect.
     */
    private fun view(block: FoldersView.() -> Unit): Job =
        viewModelScope.launch {
            viewActions.emit { block() }
        }

    /**
     * Works as a decision table. If the user is unverified or NGDP is off in config, the result is
     * DISABLED. With consent given and status AVAILABLE but a blank stored token, it is NO_TOKEN.
     * Without consent, a DISABLED status gives NO_CONSENT_PRE_NGDP, and any other status gives
     * NO_CONSENT_POST_NGDP.
     */
    private suspend fun checkIfNgdpInfoboxShouldBeShown(): NgdpProfileStatus {
        val verified = appStateManager.state?.currentUser?.verified ?: false
        if (!(verified && appConfig.isNgdpEnabled())) {
            return NgdpProfileStatus.DISABLED
        }
        return if (getNgdpUserStatusInteractor.fetchConsentStatus(false)) {
            when (getLoginMethodInteractor.fetchLoginStatus(false).getNgdpStatus) {
                NgdpStatus.UNAVAILABLE -> NgdpProfileStatus.OPERATIONS_ISSUE
                NgdpStatus.DISABLED -> NgdpProfileStatus.READ_MORE
                NgdpStatus.AVAILABLE ->
                    if (hasAccessToken()) NgdpProfileStatus.CONSENT_GIVEN else NgdpProfileStatus.NO_TOKEN
            }
        } else {
            when (getLoginMethodInteractor.fetchLoginStatus(false).getNgdpStatus) {
                NgdpStatus.UNAVAILABLE, NgdpStatus.AVAILABLE -> NgdpProfileStatus.NO_CONSENT_POST_NGDP
                NgdpStatus.DISABLED -> NgdpProfileStatus.NO_CONSENT_PRE_NGDP
            }
        }
    }

    /**
     * The SealedSharedUser subtype chooses which source is loaded. flowOn moves the upstream work
     * to IO, and onCompletion hides loading when the flow ends, including on cancellation.
     */
    private fun getSharedUserFolders(cached: Boolean, sharedUser: SealedSharedUser, index: Int): Job =
        viewModelScope.launch {
            val folders = getFoldersInteractor(
                cached = cached,
                userId = sharedUser.userId,
                loadTorberel = sharedUser is SealedSharedUser.TorberelSharedUser,
                loadNgdp = sharedUser is SealedSharedUser.NgdpSharedUser
            ).onCompletion {
                view { showLoading(false) }
            }.flowOn(Dispatchers.IO)
            sharedFolderJobs.add(launch {
                folders.collect { result ->
                    if (result is GetFoldersInteractor.FolderState.ErrorState) {
                        // An error replaces the whole row, discarding any folders already stored
                        // for that user.
                        sharedUserList[index] = SharedFolderState.ErrorState(sharedUser, result.error)
                    } else if (result is GetFoldersInteractor.FolderState.SystemFolders) {
                        updateSharedUserFolders(sharedUserList, index, sharedUser, result.folders)
                    } else if (result is GetFoldersInteractor.FolderState.FolderList) {
                        // A FolderList result only sets hasMoreFolders; the user folders
                        // themselves are not kept. If it arrives before SystemFolders, the row
                        // starts as Success with an empty list and the flag, and a later
                        // SystemFolders update keeps the flag through copy.
                        val row = sharedUserList[index]
                        sharedUserList[index] = if (row is SharedFolderState.Success) {
                            row.copy(hasMoreFolders = result.folders.isNotEmpty())
                        } else {
                            SharedFolderState.Success(sharedUser, emptyList(), result.folders.isNotEmpty())
                        }
                    }
                    // The full list is re-sent after every single result, so the view redraws all
                    // rows.
                    view { showSharedFolders(sharedUserList) }
                }
            })
        }

    /**
     * Loading is hidden on every result. The view method is chosen by the runtime type of the
     * first folder, so an empty list shows nothing.
     */
    private fun handleFolderResult(result: GetFoldersInteractor.FolderState) {
        view { showLoading(false) }
        if (result is GetFoldersInteractor.FolderState.ErrorState) {
            view {
                // Inside the view block this launches a second emission, so the infobox arrives as
                // a separate, later action.
                this@NewFoldersViewModel.view { showNgdpInfobox(NgdpProfileStatus.CONNECTION_ISSUE) }
            }
        } else if (result is GetFoldersInteractor.FolderState.SystemFolders) {
            view {
                val folders = result.folders
                when (folders.firstOrNull()) {
                    is NgdpFolder -> showNgdpSystemFolders(
                        folders.filter { !it.isDeletedFolder() }.filter { !it.isSentFolder() }
                    )
                    is TorberelFolder -> {
                        // The cast assumes every folder in an e-Boks result is an TorberelFolder, and
                        // it throws otherwise. The check runs on the unfiltered list.
                        val uploads = folders.firstOrNull { (it as TorberelFolder).folderType == FolderType.UPLOADS }
                        // For example, three Torberel folders with one sent, one deleted and none
                        // of type UPLOADS give the remaining folder plus a new uploads folder
                        // appended at the end.
                        val shown = if (uploads == null) {
                            // Add an uploads folder when the user has none
                            val list = folders.filter { !it.isDeletedFolder() }
                                .filter { !it.isSentFolder() }
                                .toMutableList()
                            list.add(TorberelFolder(name = Translation.uploads.title, folderType = FolderType.UPLOADS))
                            list.toList()
                        } else {
                            folders.filter { !it.isDeletedFolder() }.filter { !it.isSentFolder() }
                        }
                        showSystemFolders(shown)
                    }
                    else -> {
                    }
                }
            }
        } else if (result is GetFoldersInteractor.FolderState.FolderList) {
            view {
                when (result.folders.firstOrNull()) {
                    is NgdpFolder -> showNgdpUserFolders(result.folders)
                    is TorberelFolder -> showUserFolders(result.folders)
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * A null, empty or whitespace-only stored token counts as no token.
     */
    private fun hasAccessToken(): Boolean {
        val token = digstAccessTokenManager.getStoredAccessToken()
        return !token.isNullOrBlank()
    }

    private fun loadTorberelFolders(userId: String?) {
        torberelFoldersJob?.cancel()
        val folders = getFoldersInteractor(
            cached = false,
            userId = userId,
            loadTorberel = true,
            loadNgdp = false
        )
        torberelFoldersJob = viewModelScope.launch {
            folders.collect { result -> handleFolderResult(result) }
        }
    }

    /**
     * Torberel loading starts right away without waiting, and the NGDP status check then suspends.
     * The infobox is shown for every status, but NGDP folders load only for CONSENT_GIVEN.
     */
    private fun loadFolders(userId: String? = null): Job =
        viewModelScope.launch {
            view { showLoading(true) }
            loadTorberelFolders(userId)
            val status = checkIfNgdpInfoboxShouldBeShown()
            view { showNgdpInfobox(status) }
            when (status) {
                NgdpProfileStatus.CONSENT_GIVEN -> loadNgdpFolders(userId)
                else -> {
                }
            }
        }

    /**
     * Starts the tab's load and also tells the view to switch tab, passing the current hidden
     * flag. Any other tab only switches.
     */
    fun showTab(tab: FolderTab) {
        when (tab) {
            FolderTab.MyFolders -> loadFolders()
            FolderTab.SharedFolders -> loadSharedFolders()
            else -> {
            }
        }
        view { showTab(tab, isNgdpHidden()) }
    }

    /**
     * All three arguments are ignored: My Folders reloads whether consent succeeded, failed or was
     * skipped.
     */
    override fun onConsentResult(success: Boolean, campaingId: String?, skip: Boolean) {
        selectTab(FolderTab.MyFolders)
    }

    /**
     * Starts the same loads as showTab but does not emit showTab to the view; a null tab does
     * nothing.
     */
    fun selectTab(tab: FolderTab?) {
        if (tab == null) {
            return
        }
        when (tab) {
            FolderTab.MyFolders -> loadFolders()
            FolderTab.SharedFolders -> loadSharedFolders()
            else -> {
            }
        }
    }

    /**
     * Sends consent input of true with a null second value. The outcome is not returned here and
     * comes back through the listener set in init.
     */
    fun giveNgdpConsent(): Job =
        viewModelScope.launch {
            registerNgdpConsentInteractor.setInput(ConsentCampaignInteractor.ConsentInput(true, null))
            registerNgdpConsentInteractor.execute()
        }
}
