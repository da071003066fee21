/*
 * Drives a segment detail screen: it loads a segment through one interactor, registers or
 * unregisters it through two others, and passes each interactor's callbacks on to the view. The
 * init block makes this presenter the output of all three interactors, so their results come back
 * here. Loading turns on the loading state, which onSegment or handleOnSuccess turns off again.
 * Failures go through onError. View updates run through runWithView, and interactor work runs
 * through launchInScope.
 */
package dk.torberel.app.presentation.ui.senders.screens.segment

import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.sender.Segment
import dk.torberel.app.senders.interactors.GetSegmentInteractor
import dk.torberel.app.senders.interactors.register.SegmentSenderInteractor
import dk.torberel.app.senders.interactors.register.SenderRegistrationInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class SegmentDetailPresenter constructor(
        private val getSegmentInteractor: GetSegmentInteractor,
        private val registerInteractor: SenderRegistrationInteractor,
        private val unregisterInteractor: SegmentSenderInteractor
    )
    : BasePresenterImpl<StartContract>(), SegmentDetailActions,
        GetSegmentInteractor.Output,
        SenderRegistrationInteractor.RegistrationListener,
        SegmentSenderInteractor.SegmentSenderInteractorOutput
{
    // Outputs are set at construction, before any load or register call can execute an interactor.
    init
    {
        getSegmentInteractor.output = this
        registerInteractor.setOutput(this)
        unregisterInteractor.setOutput (this)
    }

    // onDone, and onSenderResult and onResult on success, finish here by dismissing the view and
    // clearing the loading state.
    private fun handleOnSuccess()
    {
        runWithView {
            it.dismiss()
            it.setLoading(false)
        }
    }

    override fun promptToVerify() {
        runWithView {
            it.promptToVerify()
        }
    }

    override fun promptToSignIn() {
        runWithView {
            it.promptToSignIn()
        }
    }

    override fun showNotSupported() {
        runWithView{
            it.showNotSupported()
        }
    }

    override fun onSenderResult(id: String, success: Boolean) {
        // The id is not used. A failure shows the generic error title and message, not any detail
        // from the interactor.
        if (success) handleOnSuccess() else onError(ViewError(Translation.error.genericTitle, Translation.error.genericMessage))
    }

    // If the error has no message, an empty string is shown.
    override fun onError(error: ViewError) {
        runWithView {
            it.hideProgress()
            it.showError(error.message?:"")
        }
    }


    override fun loadSegment(id: Long) {
        runWithView {
            it.setLoading(true)
        }
        launchInScope {
            // The input must be set before execute so that the interactor runs with this id. Both
            // steps run in order inside one launched scope.
            getSegmentInteractor.input = GetSegmentInteractor.Input(id)
            getSegmentInteractor.execute()
        }
    }

    override fun onUrl(url: String) = openLink(url)

    override fun openLink(url: String) {
        runWithView {
            it.openLink(url)
        }
    }

    override fun onDone() {
        handleOnSuccess()
    }

    override fun registerSegment(segment: Segment) {
        // Submit interactor
        launchInScope {
            // The segment is wrapped as the interactor's input before execute runs it.
            registerInteractor.registerSegment(SenderRegistrationInteractor.InputSegment(segment))
            registerInteractor.execute()
        }
    }

    // Turns off the loading state that loadSegment turned on.
    override fun onSegment(segment: Segment)
    {
        runWithView {
            it.showSegment(segment)
            it.setLoading(false)
        }
    }

    // The parameter order here is the reverse of onSenderResult's, and the id is not used.
    override fun onResult(success: Boolean, id: String) {
        if (success) handleOnSuccess() else onError(ViewError(Translation.error.genericTitle, Translation.error.genericMessage))
    }

    override fun unregisterSegment(segment: Segment) {
        launchInScope {
            // Like registration, the input is set first and then executed, inside the same scope.
            unregisterInteractor.setSegmentInput(SegmentSenderInteractor.InputSegment(segment))
            unregisterInteractor.execute()
        }
    }
}
