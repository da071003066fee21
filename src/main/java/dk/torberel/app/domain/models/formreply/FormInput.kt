package dk.torberel.app.domain.models.formreply

/** One field of a sender's reply form, with the rules that its value is checked against. */
data class FormInput(
    val name: String? = null,
    val type: FormInputType? = null,
    val label: String? = null,
    val description: String? = null,
    val value: String? = null,
    val required: Boolean = false,
    val minLength: Int? = null,
    val maxLength: Int? = null,
    val minValue: Double? = null,
    val maxValue: Double? = null,
    val validate: String? = null,
    val options: List<FormInputOption>? = null,
    val format: String? = null
)
