/*
 * Contract for offering a feedback link and recording that it was opened.
 */
package dk.torberel.app.domain.repositories

import dk.torberel.app.domain.models.shared.ResourceLink

interface SurveyRepository {

    fun getFeedbackLink(): ResourceLink?
    fun markSurveyOpened()
}
