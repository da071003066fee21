/*
 * Writes the proceed decision into the shared opening state, then raises "messageOpenDone" on the
 * executor.
 */
package dk.torberel.app.presentation.ui.mail.message.components.opening.protectedmessage

import dk.torberel.app.domain.managers.AppStateManager
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class ProtectedMessageComponentPresenter(private val appState: AppStateManager, private val executor: Executor) : BasePresenterImpl<ProtectedMessageComponentView>(), ProtectedMessageComponentContract
{

    override fun setShouldProceed(shouldProceed: Boolean)
    {
        appState.state?.openingState?.shouldProceedWithOpening = shouldProceed
        // The signal is raised after the write, and also when the state chain was null, so it
        // never depends on the write succeeding.
        executor.signal("messageOpenDone")
    }
}
