/*
 * Asks whether to open a protected message. The pressed button reaches the presenter's
 * setShouldProceed, true for ok and false for cancel, with nothing else in between.
 */
package dk.torberel.app.presentation.ui.mail.message.components.opening.protectedmessage

import dk.torberel.app.presentation.ui.mail.message.components.opening.OpeningStepFragment

/** The opening step that MessageOpeningPresenter shows for this server answer. */
class ProtectedMessageComponent : OpeningStepFragment(), ProtectedMessageComponentView {
    lateinit var presenter: ProtectedMessageComponentContract

    override val text: String get() = "This message is protected. Open it?"

    override fun answer(proceed: Boolean) = presenter.setShouldProceed(proceed)
}
