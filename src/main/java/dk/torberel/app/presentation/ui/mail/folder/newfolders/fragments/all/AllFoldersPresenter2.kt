/*
 * Loads folders from one of two mail sources through GetFoldersInteractor, collects the resulting
 * state stream and passes each state to the attached view. At construction it works out whether
 * NGDP features are disabled, from login status, consent, user verification and configuration.
 * Each load first sets menu visibility from the impersonated user, then saves its parameters in
 * lastLoadParams so that onResume can repeat the load without the cache when the shared selection
 * state is flagged. A new load cancels the previous collection job, so only one runs at a time.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.all

import androidx.lifecycle.LifecycleOwner
import app.ui.rows.SelectionState
import config.AppConfig
import dk.torberel.app.domain.interactors.user.ngdp.GetNgdpConsentStatusInteractor
import dk.torberel.app.domain.interactors.user.ngdp.NgdpLoginInteractor
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.domain.models.folder.FolderMode
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.NgdpStatus
import dk.torberel.app.domain.models.login.SealedSharedUser
import dk.torberel.app.mail.domain.interactors.folder.GetFoldersInteractor
import dk.torberel.app.mail.domain.interactors.folder.GetFoldersInteractor.FolderState
import dk.torberel.app.mail.domain.interactors.folder.torberel.EditFolderInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.all.LoadState

/**
 * Also acts as the EditFolderInteractor output, so edit results arrive through onSuccess and
 * onError.
 */
class AllFoldersPresenter2(
    private val getFoldersInteractor:GetFoldersInteractor,
    private val editFolderInteractor:EditFolderInteractor,
    private val folderState:SelectionState,
    private val appConfig: AppConfig,
    private val getLoginMethodInteractor: NgdpLoginInteractor,
    private val getNgdpUserStatusInteractor: GetNgdpConsentStatusInteractor,
    private val appStateManager: AppStateManager,
    ) : BasePresenterImpl<AllFoldersView>(), AllFoldersPresenter, EditFolderInteractor.Output
{

    private var setupJob: Job? = null
    private var foldersJob:Job? = null
    // Parameters of the most recent loadFolders call; while this is null, reloadIfNeeded does
    // nothing.
    private var lastLoadParams:LoadState? = null
    // Holds the latest list from a FolderList state; displayedFolders holds the latest
    // SystemFolders list that was actually shown.
    private var folders = listOf<Folder>()
    private var displayedFolders = listOf<Folder>()


    //-----------------------------------------------------------------------------------------
    // Retrieve state data and setup menu options
    //-----------------------------------------------------------------------------------------
    init {
       setupFolderController()
    }
    // Menu visibility is set from the impersonated user only when a user id is given. For an NGDP
    // shared user, role "MESSAGE_WRITE" gives (true, true) and "CITIZEN" gives (false, false).
    private fun setEditState(userId:String?, isNgdp:Boolean){
        runWithView {
            if (userId != null) {
                val sharedUser = appStateManager.state?.impersoniateUser
                when(sharedUser)
                {
                    is SealedSharedUser.TorberelSharedUser -> setMenuVisibility( (sharedUser.user.permission != "Administration") , true)
                    is SealedSharedUser.NgdpSharedUser -> {
                        val role = sharedUser.user.role
                        val edit = role == "MESSAGE_WRITE"
                        val favorite = role !in listOf("CITIZEN", "MESSAGE_EMPLOYEE", "MESSAGE_BASIC")
                        setMenuVisibility(edit, favorite)
                    }
                    // A logged-in user without an impersonated user keeps the current menu state
                    null -> Unit
                }
            } else {
                // Without a user id (the user's own mailbox), neither menu option is hidden.
                setMenuVisibility(false, false)
            }
        }
    }
    private fun setupFolderController()
    {
        launchInScope {
            val ngdpDisabled = getLoginMethodInteractor.ngdpLoginStatus.getNgdpStatus == NgdpStatus.DISABLED
            val consent = getNgdpUserStatusInteractor.fetchConsentStatus(false)
            val verified = appStateManager.state?.currentUser?.verified ?: false
            val preProdEnv = appConfig.isNgdpEnabled()
            // Any single failed check disables NGDP. For example, an unverified user, or a missing
            // state, which counts as unverified, yields true even when the other checks pass.
            val ngdpDisabledOverride = (ngdpDisabled || !consent || !verified || !preProdEnv)
            runWithView {
                setNgdpDisabled(ngdpDisabledOverride)
            }
        }
    }


    //-----------------------------------------------------------------------------------------
    // This action will fetch data and make the corresponding views visibile or invisible.
    //-----------------------------------------------------------------------------------------
    override fun loadFolders(cached: Boolean, userId:String?, folderMode: FolderMode, isNgdp:Boolean, selectOnly:Boolean, hasRootOnTop:Boolean)
    {
        // Menu visibility is set synchronously, before the asynchronous load starts.
        setEditState(userId, isNgdp)
        launchInScope {
            runWithView { showLoading(true) }
            lastLoadParams = LoadState(cached, userId, folderMode, isNgdp, selectOnly, hasRootOnTop)
            // Cancelling here keeps an older stream from overwriting folders after a newer load
            // has started.
            foldersJob?.cancel()
            // Exactly one source is requested: Torberel when isNgdp is false and NGDP when it is
            // true.
            val getFolderResult = getFoldersInteractor(cached, folderMode, userId, loadTorberel = !isNgdp, loadNgdp = isNgdp)
            // Runs as its own job so that the next load or releaseResources can cancel it.
            foldersJob = launch {
                getFolderResult.collect { state ->
                    when (state) {
                        is FolderState.ErrorState -> {
                              runWithView { showError(state.error) }
                        }
                        is FolderState.FolderList -> {
                            runWithView {
                                folders = state.folders
                                showSystemFolders(state.folders)
                            }
                        }
                        is FolderState.SystemFolders -> {
                            runWithView {
                                // This reduces to !selectOnly || !hasRootOnTop, so the list is
                                // skipped only when selectOnly=true and hasRootOnTop=true.
                                if((selectOnly && (hasRootOnTop).not()) || !selectOnly)
                                {
                                    displayedFolders = state.folders
                                    showFolders(state.folders)
                                }
                            }
                        }
                    }
                    // Runs after every emitted state, errors included, so the first emission hides
                    // the loading indicator.
                    runWithView { showLoading(false) }
                }
            }
        }
    }
    fun reloadIfNeeded()
    {
        // The repeated load forces cached=false and keeps the other saved parameters.
        if(folderState.selected) {
            lastLoadParams?.let {
                loadFolders(
                    false,
                    it.userId,
                    it.folderMode,
                    it.isNgdp,
                    it.selectOnly,
                    it.hasRootOnTop
                )
                // The flag is cleared once the load has been started, not when it finishes. With
                // no saved parameters it stays set, so a later resume tries again.
                folderState.selected = false
            }
        }
    }
    override fun onSuccess() {

    }
    override fun releaseResources() {
        super.releaseResources()
        // Stops folder collection so that no further states reach the view after release.
        foldersJob?.cancel()
        setupJob?.cancel()
    }
    // Errors from EditFolderInteractor are shown the same way as load errors.
    override fun onError(error: ViewError) {
        runWithView {
            showError(error)
        }
    }
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Each resume checks whether the selection state asks for a fresh load.
        reloadIfNeeded()
    }
}
