package dk.torberel.app.presentation.ui.mail.message.components.opening.promulgation

/** The view of the promulgation step of opening a message. */
interface PromulgationComponentView
