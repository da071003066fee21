/*
 * View contract that adds openUrl for the url of an action result.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.mobilepay

import dk.torberel.app.presentation.base.MessageView

interface MobilePayActionView : MessageView {
    fun openUrl(url: String)
}
