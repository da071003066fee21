/*
 * Resets the app's cached state in one suspending call. It sets the ngdp no-token consent flag
 * back to false, clears the ngdp message and folder caches, refreshes folders and user roles,
 * clears local messages and resets storage. The work runs in the injected scope on the IO
 * dispatcher.
 */
package dk.torberel.app.domain.interactors

import app.garvelio.tokendialog.NgdpNoTokenConsentInteractor
import app.presentation.common.AppDispatchers
import dk.torberel.app.domain.managers.StorageInitializer
import dk.torberel.app.domain.repositories.TorberelMessageRepository
import dk.torberel.app.domain.repositories.FolderRepository
import dk.torberel.app.domain.repositories.NgdpFolderRepository
import dk.torberel.app.domain.repositories.NgdpMessageRepository
import dk.torberel.app.domain.repositories.UserRoleRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClearCacheInteractor(
    private val torberelFoldersRepository: FolderRepository,
    private val ngdpFolderRepository: NgdpFolderRepository,
    private val messagesRepository: TorberelMessageRepository,
    private val ngdpMessagesRepository: NgdpMessageRepository,
    private val cacheManager: StorageInitializer,
    private val coroutineScope: CoroutineScope,
    private val userRoleRepository: UserRoleRepository,
    private val appDispatchers: AppDispatchers,
    private val setUserHasBeenShownNgdpNoTokenDialogInteractor: NgdpNoTokenConsentInteractor
) {
    suspend operator fun invoke() {
        // The steps run in the listed order in one coroutine, and join makes invoke wait until
        // they end. An exception from a step goes to the injected scope, not to invoke's caller,
        // because join does not rethrow it.
        coroutineScope.launch(appDispatchers.ioDispatcher) {
            setUserHasBeenShownNgdpNoTokenDialogInteractor.setHaveBeenAskedForConsent(false)
            ngdpMessagesRepository.clearCache()
            torberelFoldersRepository.refreshFolders()
            ngdpFolderRepository.clearCache()
            messagesRepository.clearLocal()
            userRoleRepository.refreshCache()
            cacheManager.reset()
        }.join()
    }
}
