/*
 * Single entry point for passing an action to the mobilepay component.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.mobilepay

import dk.torberel.app.domain.models.message.Action

interface MessageActionMobilepayComponent {
    fun handleAction(action: Action)
}
