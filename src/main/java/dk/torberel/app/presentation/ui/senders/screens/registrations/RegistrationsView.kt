/*
 * Screen contract: besides what MessageView declares, the screen receives loaded Registrations
 * through showRegistrations.
 */
package dk.torberel.app.presentation.ui.senders.screens.registrations

import dk.torberel.app.domain.models.sender.Registrations
import dk.torberel.app.presentation.base.MessageView

interface RegistrationsView : MessageView
{
    fun showRegistrations(registrations: Registrations)
}
