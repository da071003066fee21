/*
 * Callbacks the presenter uses to show a payment URL or an error.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.mobilepay

import dk.torberel.app.domain.models.local.ViewError

interface MessageActionMobilepayView {
    fun showPaymentUrl(url: String)
    fun showError(error: ViewError)
}
