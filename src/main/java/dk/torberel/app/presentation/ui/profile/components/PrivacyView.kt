/*
 * View side of the legal document screen, which displays the complete document address.
 */
package dk.torberel.app.presentation.ui.profile.components

import dk.torberel.app.presentation.base.MessageView

interface PrivacyView : MessageView
{
    fun showUrl(urlString: String)
}
