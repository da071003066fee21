/*
 * Presenter for a message's reply form. loadMessage stores the message and runs the get-form
 * interactor, whose showForm callback passes the form's inputs, outputs, errors, validity and
 * replied flag on to the view. Each text, date or option edit runs its own update interactor with
 * the message id, input name and new value. submit runs the submit interactor, whose onSuccess
 * callback ends the screen. The callbacks set in init are cleared in releaseResources, and
 * loadMessage must come first because every other action does nothing while message is null.
 */
package dk.torberel.app.presentation.ui.mail.message.screens.reply_form

import dk.torberel.app.domain.models.formreply.FormInput
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.mail.domain.interactors.message.reply.GetTorberelReplyFormInteractor
import dk.torberel.app.mail.domain.interactors.message.reply.ReplyFormInteractor
import dk.torberel.app.mail.domain.interactors.message.reply.SubmitTorberelReplyFormInteractor
import dk.torberel.app.mail.domain.interactors.message.reply.UpdateTorberelReplyDateInteractor
import dk.torberel.app.mail.domain.interactors.message.reply.UpdateTorberelReplyInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl
import java.util.Date

class ReplyFormPresenter2 constructor(
    private val getTorberelReplyFormInteractor: GetTorberelReplyFormInteractor,
    private val submitTorberelReplyFormInteractor: SubmitTorberelReplyFormInteractor,
    private val updateTorberelReplyOptionInteractor: ReplyFormInteractor,
    private val updateTorberelReplyDateInteractor: UpdateTorberelReplyDateInteractor,
    private val updateTorberelReplyInteractor: UpdateTorberelReplyInteractor
) : BasePresenterImpl<ReplyFormView>(), ReplyFormPresenter, GetTorberelReplyFormInteractor.Callback, SubmitTorberelReplyFormInteractor.Output {

    /**
     * Only loadMessage sets this, so submit and every edit handler are skipped until a message has
     * been loaded.
     */
    private var message: Message? = null

    init {
        // Makes this presenter the receiver of both the form load and submit results;
        // releaseResources undoes both registrations.
        getTorberelReplyFormInteractor.setCallback(this)
        submitTorberelReplyFormInteractor.setOutput(this)
    }

    override fun submit() {
        val msg = message
        if (msg != null) {
            launchInScope {
                // A message without a folder id is submitted with "0", the same fallback
                // loadMessage uses when fetching the form.
                submitTorberelReplyFormInteractor.setInput(
                    SubmitTorberelReplyFormInteractor.Input(
                        msg.messageId,
                        msg.folderId ?: "0"
                    )
                )
                submitTorberelReplyFormInteractor.execute()
            }
        }
    }

    // Error callback from submission interactor
    fun onSubmitReplyFormError(error: ViewError) {
        runWithView {
            showError(error)
        }
    }

    override fun releaseResources() {
        // The callbacks are cleared before the base release so late interactor results no longer
        // reach this presenter.
        getTorberelReplyFormInteractor.setCallback(null)
        submitTorberelReplyFormInteractor.setOutput(null)
        super.releaseResources()
    }

    // View > Presenter
    override fun loadMessage(message: Message) {
        // The message is stored before the load starts, so edits made while the form is loading
        // already have a message id to use.
        this.message = message

        launchInScope {
            getTorberelReplyFormInteractor.setInput(GetTorberelReplyFormInteractor.Input(message.messageId, message.folderId ?: "0"))
            getTorberelReplyFormInteractor.execute()
        }
    }

    override fun onValueChanged(name: String, value: String) {
        val message = this.message
        if (message != null) {
            // An edit on a message with no id is dropped without any error shown.
            message.messageId?.let { messageId ->
                // Pass in the input parts for update state
                launchInScope {
                    updateTorberelReplyInteractor.setInput(UpdateTorberelReplyInteractor.Input(messageId, name, value))
                    updateTorberelReplyInteractor.execute()
                }
            }
        }
    }

    override fun updateDateInput(inputName: String, dateValue: Date) {
        val message = this.message
        if (message != null) {
            message.messageId?.let { messageId ->
                // Pass in the input parts for update state
                launchInScope {
                    // Dates go through their own interactor and keep the Date type instead of
                    // being turned into a string like other values.
                    updateTorberelReplyDateInteractor.setInput(UpdateTorberelReplyDateInteractor.Input(messageId, inputName, dateValue))
                    updateTorberelReplyDateInteractor.execute()
                }
            }
        }
    }

    override fun onCheckChange(inputName: String, selectedValue: String) {
        val message = this.message
        if (message != null) {
            message.messageId?.let { messageId ->
                launchInScope {
                    // Option selections use the interactor held as
                    // updateTorberelReplyOptionInteractor, but they build the same input type as
                    // text edits.
                    updateTorberelReplyOptionInteractor.setInput(
                        UpdateTorberelReplyInteractor.Input(messageId, inputName, selectedValue)
                    )
                    updateTorberelReplyOptionInteractor.execute()
                }
            }
        }
    }

    // Callback from get reply form interactor
    override fun showForm(inputs: List<FormInput>, outputs: Map<String, String>, errors: Map<String, String>, valid: Boolean, replied: Boolean) {
        runWithView {
            showForm(inputs, outputs, errors, valid, replied)
        }
    }

    // Callback from submission interactor
    override fun onSuccess() {
        runWithView {
            // The OK result is set before finish so it is in place when the screen closes.
            setResultOk()
            finish()
        }
    }

    // Error callback from get reply form interactor
    override fun showError(error: ViewError) {
        runWithView {
            showError(error)
        }
    }
}
