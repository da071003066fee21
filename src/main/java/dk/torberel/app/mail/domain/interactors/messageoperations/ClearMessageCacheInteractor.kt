/*
 * Clears two message stores on the IO dispatcher within the injected scope: the Ngdp repository's
 * cache first, then the Torberel repository's local data. invoke suspends on join, so the caller
 * resumes only after the launched job has finished.
 */
package dk.torberel.app.mail.domain.interactors.messageoperations

import app.presentation.common.AppDispatchers
import dk.torberel.app.domain.repositories.TorberelMessageRepository
import dk.torberel.app.domain.repositories.NgdpMessageRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClearMessageCacheInteractor(
    private val messagesRepository: TorberelMessageRepository,
    private val ngdpMessagesRepository: NgdpMessageRepository,
    private val coroutineScope: CoroutineScope,
    private val appDispatchers: AppDispatchers
)
{
    suspend operator fun invoke()
    {
        coroutineScope.launch(appDispatchers.ioDispatcher) {
            ngdpMessagesRepository.clearCache()
            messagesRepository.clearLocal()
        }.join()
    }
}
