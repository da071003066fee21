package dk.torberel.app.presentation.ui.channels.components.content.ekey.detail

/** The kind of item the add screen's sections open the detail form for. */
enum class EkeyDetailCategory { PIN, LOGIN, NOTE }
