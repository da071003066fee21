package dk.torberel.app.domain.models.message

/**
 * Both fields are required strings; value stays text, never a number.
 */
data class PaymentReceiptLine(
        var name: String,

        var value: String
)
