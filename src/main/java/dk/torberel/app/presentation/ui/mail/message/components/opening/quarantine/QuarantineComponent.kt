package dk.torberel.app.presentation.ui.mail.message.components.opening.quarantine

import dk.torberel.app.domain.models.Translation
import dk.torberel.app.presentation.ui.mail.message.components.opening.OpeningStepFragment

/** The opening step that MessageOpeningPresenter shows for this server answer. */
class QuarantineComponent : OpeningStepFragment(), QuarantineComponentView {
    lateinit var presenter: QuarantineComponentContract

    override val text: String get() = Translation.message.quarantinedMessage

    override fun answer(proceed: Boolean) = presenter.setShouldProceed(proceed)
}
