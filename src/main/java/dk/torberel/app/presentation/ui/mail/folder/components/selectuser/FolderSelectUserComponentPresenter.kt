/*
 * Loads shared users from two interactors, merges them into one list for the view, and stores the
 * chosen one as the impersonated user in app state. loadSharedUsers starts two independent
 * launchInScope blocks. Each block appends its results to sharedUsers and then shows the whole
 * accumulated list, so the view may first get only one source's users. Only the Torberel branch
 * turns loading off. selectUser returns nothing and writes to the shared app state instead.
 */
package dk.torberel.app.presentation.ui.mail.folder.components.selectuser

import app.presentation.common.toViewErrorFromCause
import dk.torberel.app.domain.interactors.InteractorResult
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.login.SealedSharedUser
import dk.torberel.app.mail.domain.interactors.shares.GetTorberelSharesInteractor
import dk.torberel.app.mail.domain.interactors.shares.GetNgdpSharedUsers
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class FolderSelectUserComponentPresenter(
    private val appState: AppStateManager,
    private val getTorberelSharesInteractor: GetTorberelSharesInteractor,
    private val getNgdpSharedUsers: GetNgdpSharedUsers
) :
    BasePresenterImpl<FolderSelectUserView>(), FolderSelectUserPresenter {

    init {
        // Pushes the logged-in user to the view, or null when app state has not been set.
        runWithView { view ->
            view.setCurrentUser(appState.state?.currentUser)
        }
    }


    /**
     * Holds users from both sources, wrapped as TorberelSharedUser or NgdpSharedUser, in the order
     * their results arrived.
     */
    private val sharedUsers: MutableList<SealedSharedUser> = mutableListOf()

    override fun loadSharedUsers() {
        launchInScope {
            when (val result = getTorberelSharesInteractor.getTorberelShares()) {
                is InteractorResult.Error -> {
                    runWithView { view ->
                        view.setLoading(false)
                        view.showError(result.error)
                    }
                }

                is InteractorResult.Success -> {
                    runWithView { view ->
                        sharedUsers.addAll(result.value.map { SealedSharedUser.TorberelSharedUser(it) })
                        view.showSharedUsers(sharedUsers)
                        view.setLoading(false)
                    }
                }
            }
        }
        launchInScope {
            val result = getNgdpSharedUsers.getUserRoles(true)
            result.onSuccess {
                sharedUsers.addAll(it.map { SealedSharedUser.NgdpSharedUser(it) })
                runWithView { view ->
                    view.showSharedUsers(sharedUsers)
                }
            }
            result.onFailure {
                runWithView { view ->
                    val errorDetails = it.toViewErrorFromCause()
                    // Keeps the details derived from the failure cause but replaces the title with
                    // the share-loading error text.
                    val details = errorDetails.copy(
                        title = Translation.error.loadShareError
                    )
                    view.showError(details)
                }
            }
        }
    }

    override fun selectUser(sharedUser: SealedSharedUser?) {
        appState.state?.apply {
            // Picking the logged-in user clears impersonation, for example current id 42 against
            // userId "42". A null pick also stores null. Nothing is written when app state is
            // null.
            impersoniateUser = if (appState.state?.currentUser?.id?.toString() == sharedUser?.userId) {
                null
            } else {
                sharedUser
            }
        }
    }
}
