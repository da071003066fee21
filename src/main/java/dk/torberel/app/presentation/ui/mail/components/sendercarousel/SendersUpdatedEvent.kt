package dk.torberel.app.presentation.ui.mail.components.sendercarousel

/** Posted on the EventBus each time the sender carousel has loaded its senders (or failed to). */
class SendersUpdatedEvent
