/*
 * Groups receipt lines under a title, which may be null.
 */
package dk.torberel.app.domain.models.message

data class PaymentReceiptGroup(
        var title: String?,

        var receiptLines: List<PaymentReceiptLine>
)
