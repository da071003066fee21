/*
 * Warns that opening this message sends the sender a receipt, and passes the user's answer to the
 * presenter.
 */
package dk.torberel.app.presentation.ui.mail.message.components.opening.receipt

import dk.torberel.app.presentation.ui.mail.message.components.opening.OpeningStepFragment

/** The opening step that MessageOpeningPresenter shows for this server answer. */
class ReceiptComponent : OpeningStepFragment(), OpeningReceiptComponentView {
    lateinit var presenter: OpeningReceiptComponentContract

    override val text: String get() = "The sender asks for a receipt when you open this message."

    /**
     * One answer sets both flags. Ok means open and send the receipt, cancel means neither, so the
     * message cannot be opened without sending one.
     */
    override fun answer(proceed: Boolean) = presenter.setShouldProceedAndSendReceipt(proceed, proceed)

    override fun setProceedEnabled(enabled: Boolean) {}
}
