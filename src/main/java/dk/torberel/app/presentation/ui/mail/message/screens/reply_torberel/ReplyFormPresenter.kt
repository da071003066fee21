/*
 * Loads the reply form for one message, sends each field edit to an interactor, submits the form
 * and shows the results on the view. setup must run first, since it stores the message that every
 * other action reads; before that, edits and submit do nothing. Load and submit results come back
 * through listener callbacks, which are registered at construction and cleared on detach. Each
 * result is shown through runWithView, and a successful submit finishes the screen. Field edits
 * are launched without a listener set here, so their outcomes are not sent to the view by this
 * presenter.
 */
package dk.torberel.app.presentation.ui.mail.message.screens.reply_torberel

import dk.torberel.app.domain.models.formreply.FormInput
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.mail.domain.interactors.message.reply.GetTorberelReplyFormInteractor
import dk.torberel.app.mail.domain.interactors.message.reply.SubmitTorberelReplyFormInteractor
import dk.torberel.app.mail.domain.interactors.message.reply.UpdateTorberelReplyDateInteractor
import dk.torberel.app.mail.domain.interactors.message.reply.UpdateTorberelReplyInteractor
import dk.torberel.app.mail.domain.interactors.message.reply.UpdateTorberelReplyOptionInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl
import java.util.Date

class ReplyFormPresenter(private val getTorberelReplyFormInteractor: GetTorberelReplyFormInteractor,
                         private val submitTorberelReplyFormInteractor: SubmitTorberelReplyFormInteractor,
                         private val updateTorberelReplyOptionInteractor: UpdateTorberelReplyOptionInteractor,
                         private val updateTorberelReplyDateInteractor: UpdateTorberelReplyDateInteractor,
                         private val updateTorberelReplyInteractor: UpdateTorberelReplyInteractor):
        BasePresenterImpl<ReplyFormView>(), ReplyFormActions,
        GetTorberelReplyFormInteractor.GetReplyFormListener, SubmitTorberelReplyFormInteractor.SubmitReplyFormListener {

    /**
     * Set only by setup and null until then, so the edit and submit handlers skip their work while
     * it is null.
     */
    private var message: Message? = null

    init {
        // Registering here means this presenter gets load and submit callbacks from construction
        // until onViewDetached clears them.
        getTorberelReplyFormInteractor.setListener(this)
        submitTorberelReplyFormInteractor.setListener(this)
    }

    override fun onCheckChange(inputName: String, selectedValue: String) {
        this.message?.let {
            // An option edit is only sent when the message has an id, so edits on a message
            // without an id are dropped.
            it.messageId?.let { id ->
                launchInScope {
                    updateTorberelReplyOptionInteractor.setParams(UpdateTorberelReplyInteractor.Params(
                            formId = id,
                            inputName = inputName,
                            value = selectedValue
                    ))
                    updateTorberelReplyOptionInteractor.run()
                }
            }
        }
    }

    override fun onGetReplyFormError(error: ViewError) {
        runWithView {
            showError(error)
        }
    }

    override fun submit() {
        this.message?.let { msg ->
            launchInScope {
                // Unlike the edit handlers, submit passes messageId even when it is null.
                submitTorberelReplyFormInteractor.setParams(
                        SubmitTorberelReplyFormInteractor.Params(
                                formId = msg.messageId,
                                folderId = msg.folderId ?: "0"
                        ))
                submitTorberelReplyFormInteractor.run()
            }
        }
    }

    /**
     * The form state from the interactor goes to the view unchanged, including field errors and
     * the valid and replied flags.
     */
    override fun onGetReplyForm(inputs: List<FormInput>, outputs: Map<String, String>, errors: Map<String, String>, valid: Boolean, replied: Boolean) {
        runWithView {
            showForm(inputs, outputs, errors, valid, replied)
        }
    }

    override fun setup(msg: Message) {
        // The message is stored before the load is launched, so edits that arrive while the form
        // is loading already find it.
        this.message = msg

        launchInScope {
            getTorberelReplyFormInteractor.setParams(
                    GetTorberelReplyFormInteractor.Params(
                            formId = msg.messageId,
                            folderId = msg.folderId ?: "0"
                    ))

            getTorberelReplyFormInteractor.run()
        }
    }

    override fun onSubmitReplyFormError(error: ViewError) {
        runWithView {
            showError(error)
        }
    }

    /**
     * Date fields go through their own interactor, which takes a Date rather than a string value.
     */
    override fun onDateChanged(inputName: String, dateValue: Date) {
        this.message?.let {
            it.messageId?.let { id ->
                launchInScope {
                    updateTorberelReplyDateInteractor.setParams(UpdateTorberelReplyDateInteractor.Params(
                            formId = id,
                            inputName = inputName,
                            value = dateValue
                    ))
                    updateTorberelReplyDateInteractor.run()
                }
            }
        }
    }

    /**
     * Free-text edits follow the same rule as option edits: nothing is sent until setup has stored
     * a message with an id.
     */
    override fun onValueChanged(name: String, value: String) {
        this.message?.let {
            it.messageId?.let { id ->
                launchInScope {
                    updateTorberelReplyInteractor.setParams(UpdateTorberelReplyInteractor.Params(
                            formId = id,
                            inputName = name,
                            value = value
                    ))
                    updateTorberelReplyInteractor.run()
                }
            }
        }
    }

    override fun onViewDetached() {
        // Both listeners are cleared before the base detach runs, so this presenter is no longer
        // registered with the load and submit interactors.
        getTorberelReplyFormInteractor.setListener(null)
        submitTorberelReplyFormInteractor.setListener(null)
        super.onViewDetached()
    }

    override fun onSubmitReplyForm() {
        runWithView {
            // A successful submit closes the screen instead of reloading the form.
            finish()
        }
    }

}
