package dk.torberel.app.domain.models.formreply

/** The value given for one input of a reply form. */
data class FormOutput(
    val name: String,
    val value: String
)
