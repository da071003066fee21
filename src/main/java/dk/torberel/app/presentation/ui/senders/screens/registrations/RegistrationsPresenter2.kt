/*
 * Registers itself as the interactor's output when it is created, starts the interactor in the
 * presenter's launch scope each time the view resumes, and passes the interactor's success or
 * error result on to the view through runWithView.
 */
package dk.torberel.app.presentation.ui.senders.screens.registrations

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.sender.Registrations
import dk.torberel.app.senders.interactors.register.GetRegistrationsInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class RegistrationsPresenter2(private val interactor: GetRegistrationsInteractor) : BasePresenterImpl<RegistrationsView>(), RegistrationsPresenter, GetRegistrationsInteractor.Output
{
    init
    {
        // Runs in the constructor, so the listener is already set before onResumeView can call
        // execute.
        interactor.setListener(this)
    }

    override fun onSuccess(registrations: Registrations)
    {
        this.runWithView {
            it.showRegistrations(registrations)
        }
    }

    override fun onError(error: ViewError)
    {
        this.runWithView {
            it.showError(error)
        }
    }

    override fun onResumeView()
    {
        super.onResumeView()
        // Runs on every resume, so coming back to the screen loads the registrations again.
        launchInScope {
            interactor.execute()
        }
    }
}
