package dk.torberel.app.domain.models.formreply

/** One choice of a list, dropdown or checkbox input: its name and the value sent when it is chosen. */
data class FormInputOption(
    val name: String? = null,
    val value: String? = null
)
