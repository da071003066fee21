/*
 * The values filled into a reply form, one FormOutput per input.
 */
package dk.torberel.app.domain.models.formreply

data class ReplyFormOutput(
    val widgetOutputs: List<FormOutput>
)
