/*
 * Decides where signup ends by loading pending registrations through GetPendingInteractor. It goes
 * to the pending screen when any registration has type "sender" and to the start screen otherwise.
 * A load error also leads to the start screen.
 */
package dk.torberel.app.presentation.ui.start.components.signup.completed

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.sender.CollectionContainer
import dk.torberel.app.senders.interactors.register.GetPendingInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class CompletedComponentPresenter(
    private val getPendingInteractor: GetPendingInteractor
) : BasePresenterImpl<CompletedView>(),
    CompletedPresenter,
    GetPendingInteractor.PendingListener {

    init {
        // Registered once at construction, so results of every run() call arrive in the callbacks
        // below.
        getPendingInteractor.setListener(this)
    }

    override fun signupDone() {
        // run gives no return value here; its result arrives through the listener callbacks below.
        launchInScope {
            getPendingInteractor.run()
        }
    }

    override fun onRegistrationsError(error: ViewError) {
        // An error still moves on to the start screen, so finishing signup does not stop on a
        // failed load.
        runWithView { it.goToStart() }
    }

    override fun onRegistrationsLoaded(registrations: List<CollectionContainer>) {
        runWithView { v ->
            val hasPending = registrations.any { it.type == "sender" }
            if (hasPending) v.goToPending() else v.goToStart()
        }
    }
}
