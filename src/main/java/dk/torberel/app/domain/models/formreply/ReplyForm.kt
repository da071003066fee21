package dk.torberel.app.domain.models.formreply

/** A message's reply form: its inputs and whether it has been answered. */
data class ReplyForm(
    val inputs: List<FormInput> = emptyList(),
    val replied: Boolean? = null
)
