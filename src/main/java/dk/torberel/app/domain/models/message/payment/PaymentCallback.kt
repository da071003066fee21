/*
 * Three fixed callback URLs under the torberel scheme, one for each payment outcome.
 */
package dk.torberel.app.domain.models.message.payment

enum class PaymentCallback(val url: String)
{
    SUCCESS("torberel://success/"),
    FAILURE("torberel://failure/"),
    CANCEL("torberel://cancel/")
}
