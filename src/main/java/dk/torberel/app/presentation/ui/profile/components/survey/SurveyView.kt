/*
 * Contract for a message-capable view that is handed a survey link, possibly null, to display.
 */
package dk.torberel.app.presentation.ui.profile.components.survey

import dk.torberel.app.domain.models.shared.Link
import dk.torberel.app.presentation.base.MessageView

interface SurveyView: MessageView
{
    fun showSurveyLink(link: Link?)
}
