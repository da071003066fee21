package dk.torberel.app.presentation.ui.start.components.signup.completed

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.sender.CollectionContainer
import dk.torberel.app.senders.interactors.register.GetPendingInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl as b_2

class CompletedComponentPresenter(
    private val getPendingInteractor: GetPendingInteractor
) : b_2<CompletedView>(),
    CompletedPresenter,
    GetPendingInteractor.PendingListener {

    init {
        // Registered once at construction, so results of every j() call arrive in the callbacks
        // below.
        getPendingInteractor.setListener(this)
    }

    override fun signupDone() {
        h8 {
            getPendingInteractor.j()
        }
    }

    override fun onRegistrationsError(error: ViewError) {
        // A failed lookup does not block the user, who goes to start instead.
        q8 { it.goToStart() }
    }

    override fun onRegistrationsLoaded(registrations: List<CollectionContainer>) {
        q8 { v ->
            val hasPending = registrations.any { it.type == "sender" }
            if (hasPending) v.goToPending() else v.goToStart()
        }
    }
}
