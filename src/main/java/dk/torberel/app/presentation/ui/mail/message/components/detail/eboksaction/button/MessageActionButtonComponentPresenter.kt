/*
 * Turns a tapped message action into a step on the view. handleAction reads the current message
 * from the app state and passes it, with the action, to the interactor. The interactor answers
 * through onActionResult or onError, because the presenter registered itself as its output when it
 * was created. onActionResult hands the action to performAction, which picks a view call by action
 * type. Most types open the action's URL, while the appointment, phone, email and contact-card
 * types read the payload instead.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.button

import logging.Logger
import com.google.gson.JsonParser
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.Action
import dk.torberel.app.domain.models.message.ActionType
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.mail.domain.interactors.message.GetMessageActionInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class MessageActionButtonComponentPresenter(
    private val appState: AppStateManager,
    private val getMessageActionInteractor: GetMessageActionInteractor
) : BasePresenterImpl<MessageActionButtonView>(), MessageActionButton, GetMessageActionInteractor.Output
{
    init {
        // Results arrive through onActionResult and onError only because this presenter
        // registers as the interactor's output here, before any execute call.
        getMessageActionInteractor.setOutput(this)
    }

    // Every branch uses let, so an action with a null url or payload does nothing and shows no
    // error. Any action type not listed also falls through silently to the empty else branch.
    private fun performAction(action: Action)
    {
        when (action.actionType)
        {
            ActionType.SIGNING ->
            {
                action.url?.let { runWithView { v -> v.openUrl(it) } }
            }
            ActionType.PAYMENT ->
            {
                action.url?.let { runWithView { v -> v.openUrl(it) } }
            }
            ActionType.APPOINTMENT ->
            {
                // The raw payload string goes to the view unparsed; only the phone and email
                // branches read the payload as JSON here.
                action.payload?.let { runWithView { v -> v.addAppointment(it) } }
            }
            ActionType.BOOKING ->
            {
                action.url?.let { runWithView { v -> v.openUrl(it) } }
            }
            ActionType.RESERVATION ->
            {
                action.url?.let { runWithView { v -> v.openUrl(it) } }
            }
            ActionType.REGISTRATION ->
            {
                action.url?.let { runWithView { v -> v.openUrl(it) } }
            }
            ActionType.CONFIRMATION ->
            {
                action.url?.let { runWithView { v -> v.openUrl(it) } }
            }
            ActionType.METERREADER ->
            {
                action.url?.let { runWithView { v -> v.openUrl(it) } }
            }
            ActionType.DOWNLOAD ->
            {
                action.url?.let { runWithView { v -> v.openUrl(it) } }
            }
            ActionType.CONTACT ->
            {
                action.url?.let { runWithView { v -> v.openUrl(it) } }
            }
            ActionType.CONTACT_CHAT ->
            {
                action.url?.let { runWithView { v -> v.openUrl(it) } }
            }
            ActionType.APPLY ->
            {
                action.url?.let { runWithView { v -> v.openUrl(it) } }
            }
            ActionType.OFFER ->
            {
                action.url?.let { runWithView { v -> v.openUrl(it) } }
            }
            ActionType.ORDER ->
            {
                action.url?.let { runWithView { v -> v.openUrl(it) } }
            }
            ActionType.BUY ->
            {
                action.url?.let { runWithView { v -> v.openUrl(it) } }
            }
            ActionType.READMORE ->
            {
                action.url?.let { runWithView { v -> v.openUrl(it) } }
            }
            ActionType.VOTE ->
            {
                action.url?.let { runWithView { v -> v.openUrl(it) } }
            }
            ActionType.LOCATION ->
            {
                action.url?.let { runWithView { v -> v.openUrl(it) } }
            }
            ActionType.CONTACT_PHONE ->
            {
                // The payload must be a JSON object whose phone field holds a string, and only
                // that field is read from it.
                action.payload?.let { eaPayload ->
                    val ob = JsonParser.parseString(eaPayload).asJsonObject
                    runWithView { callPhone(ob.get("phone").asString) }
                }
            }
            ActionType.CONTACT_EMAIL ->
            {
                // Only email is required. For subject and body, takeUnless turns an explicit JSON
                // null into null, and a missing key already gives null from get. So a payload
                // holding only an email field reaches sendEmail with null for both subject and
                // body.
                action.payload?.let { eaPayload ->
                    val ob = JsonParser.parseString(eaPayload).asJsonObject
                    runWithView { sendEmail(ob.get("email").asString, ob.get("subject")?.takeUnless { it.isJsonNull }?.asString, ob.get("body")?.takeUnless { it.isJsonNull }?.asString) }
                }
            }
            ActionType.CONTACT_CARD ->
            {
                // As in the appointment branch, the contact card payload is handed to the view as
                // the raw string, without parsing.
                action.payload?.let { eaPayload ->
                    runWithView { addContactCard(eaPayload) }
                }
            }
            else -> {}
        }
    }

    // region Interactor output
    override fun onActionResult(action: Action)
    {
        // The action the interactor passes back is the one performed, so its url or payload
        // decides what the view does.
        performAction(action)
    }

    override fun onError(error: ViewError)
    {
        // Logging happens first and does not depend on a view; the same error is then handed to
        // the view for display.
        Logger.log(error.message)
        runWithView { showError(error) }
    }
    // endregion


    // region Button input

    override fun handleAction(action: Action)
    {
        // If there is no app state or no current message, the tap is ignored, and nothing is
        // logged.
        appState.state?.currentMessage?.let { msg ->
            if (msg is Message.TorberelMessage)
            {
                // setInput comes before execute so that this run works on this message and action,
                // not on the input from an earlier tap.
                launchInScope {
                    getMessageActionInteractor.setInput(GetMessageActionInteractor.Input(msg, action))
                    getMessageActionInteractor.execute()
                }
            }
            else
            {
                // Only TorberelMessage triggers the lookup; other messages are just logged.
                Logger.log("NGDP messages can't have actions!")
            }
        }
    }
    // endregion
}
