package dk.torberel.app.presentation.ui.mail.message.components.opening.recalled

import dk.torberel.app.presentation.ui.mail.message.components.opening.OpeningStepFragment

/** The opening step that MessageOpeningPresenter shows for this server answer. */
class RecalledComponent : OpeningStepFragment(), RecalledComponentView {
    lateinit var presenter: RecalledComponentContract

    override val text: String get() = "The sender has recalled this message."

    override fun answer(proceed: Boolean) = presenter.setShouldProceed(proceed)
}
