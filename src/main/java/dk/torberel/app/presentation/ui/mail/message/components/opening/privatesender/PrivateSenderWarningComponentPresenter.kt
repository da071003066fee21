package dk.torberel.app.presentation.ui.mail.message.components.opening.privatesender

import dk.torberel.app.domain.managers.AppStateManager
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class PrivateSenderWarningComponentPresenter(private val appState: AppStateManager, private val executor: Executor) : BasePresenterImpl<PrivateSenderWarningView>(), PrivateSenderWarningPresenter
{

    override fun setShouldProceed(shouldProceed: Boolean)
    {
        // Without a state or opening state the choice is dropped, but the steps below still run.
        // An OK is the acceptance of the private terms that the opening's retry sends.
        appState.getState()?.openingState?.let {
            it.shouldProceedWithOpening = shouldProceed
            it.acceptPrivateTerms = shouldProceed
        }

        runAction {
            it.updateProceed(true)
        }
        executor.signal("messageOpenDone")
    }
}
