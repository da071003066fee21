/*
 * Callbacks the consent presenter drives: loading state and registration outcome.
 */
package dk.torberel.app.presentation.ui.campaign.components.consent

import dk.torberel.app.presentation.base.MessageView

interface ConsentView : MessageView {
    fun onRegisterCprAddressDone(success: Boolean)
    fun showLoading(isLoading: Boolean)
}
