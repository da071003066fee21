/*
 * Asks whether to open a message from a private sender. Ok and cancel both go straight to the
 * presenter's setShouldProceed, as true and false.
 */
package dk.torberel.app.presentation.ui.mail.message.components.opening.privatesender

import dk.torberel.app.presentation.ui.mail.message.components.opening.OpeningStepFragment

/** The opening step that MessageOpeningPresenter shows for this server answer. */
class PrivateSenderComponent : OpeningStepFragment(), PrivateSenderWarningView {
    /**
     * This must be set before either button is pressed, because reading an unset lateinit property
     * throws.
     */
    lateinit var presenter: PrivateSenderWarningPresenter

    override val text: String get() = "This message is from a private sender. Open it?"

    override fun answer(proceed: Boolean) = presenter.setShouldProceed(proceed)

    override fun updateProceed(enabled: Boolean) {}
}
