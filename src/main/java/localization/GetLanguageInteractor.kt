package localization

import android.content.SharedPreferences

/** Reads the language the user chose in the settings; null while none was chosen. */
class GetLanguageInteractor(private val preferences: SharedPreferences) {
    suspend fun execute(): String? = preferences.getString("LANGUAGE_PREF_KEY", null)

    suspend operator fun invoke(): String? = execute()
}
