/*
 * Decides whether to offer the feedback survey link, keeping shown and opened flags in shared
 * preferences. A survey that was shown but never opened keeps being offered without a new draw;
 * otherwise a random draw decides. markSurveyOpened clears the shown flag, so the next request
 * draws again.
 */
package dk.torberel.app.domain.repositories

import config.AppConfig
import dk.torberel.app.domain.managers.SharedPrefs
import dk.torberel.app.domain.models.shared.ResourceLink
import logging.Logger
import kotlin.random.Random

class SurveyPreferenceRepository(private val appConfig: AppConfig, private val prefManager: SharedPrefs) : SurveyRepository {

    companion object {
        private const val PREF_SURVEY_SHOWN = "pref_survey_shown"
        private const val PREF_SURVEY_OPENED = "pref_survey_opened"
    }

    private fun shouldShowSurvey(): Boolean {

        if (isSurveyShown() && !isSurveyOpened()) {
            Logger.info("Survey is already shown")
            return true // already shown, but the link was not opened yet
        }
        // Draws from 0 up to surveyChance, exclusive, so surveyChance must be positive; with a
        // value of 10, the winning value 1 comes up about once in ten calls.
        val chanceRaffle = Random.nextInt(0, appConfig.surveyChance)
        Logger.info("Any luck? $chanceRaffle vs 1")
        // A losing draw stores false here, clearing the flag.
        setSurveyShown(chanceRaffle == 1)

        return chanceRaffle == 1
    }

    override fun getFeedbackLink(): ResourceLink? {

        return if (shouldShowSurvey()) {
            appConfig.links.firstOrNull { it.type == "feedback" }
        } else null

    }

    override fun markSurveyOpened() {
        prefManager.putBoolean(PREF_SURVEY_OPENED, true)
        prefManager.putBoolean(PREF_SURVEY_SHOWN, false)
    }

    fun isSurveyOpened(): Boolean {
        return prefManager.getBoolean(PREF_SURVEY_OPENED, false)
    }

    fun isSurveyShown(): Boolean {
        return prefManager.getBoolean(PREF_SURVEY_SHOWN, false)
    }

    fun setSurveyShown(isShown: Boolean) {
        prefManager.putBoolean(PREF_SURVEY_SHOWN, isShown)
        if (isShown) {
            prefManager.putBoolean(PREF_SURVEY_OPENED, false) // when shown, reset opened flag
        }
    }

}
