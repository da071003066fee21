package dk.torberel.app.presentation.ui.mail.message.components.opening.receipt

import dk.taltaren.arch.presentation.base.BaseView

/** The view of an opening step: the user's answer lets the message open or not. */
interface OpeningReceiptComponentView
{
    fun setProceedEnabled(enabled: Boolean)
}

interface OpeningReceiptComponentContract : BaseView<OpeningReceiptComponentView>
{
    fun setShouldProceedAndSendReceipt(shouldProceed: Boolean, sendReceipt: Boolean)
}
