package interactors

import android.content.SharedPreferences

/** Saves the language the user chose in the settings; [localization.GetLanguageInteractor] reads it back. */
class SetLanguageInteractor(private val preferences: SharedPreferences)
{
    suspend operator fun invoke(language: String)
    {
        preferences.edit().putString("LANGUAGE_PREF_KEY", language).apply()
    }
}
