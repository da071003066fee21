package dk.torberel.app.domain.models.language

/** A language the user can pick: its id, its own name, and its name in the app's current language. */
data class DisplayLanguage(val id: String, val name: String, val translatedName: String)
