/*
 * Java callers see this extension as a static method on PaymentKt. It turns the numeric
 * status.type into a PaymentStatus by comparing it with the ordinals of five named constants, and
 * any other value falls through to other.
 */
@file:JvmName("PaymentKt")

package dk.torberel.app.domain.models.message.payment

val Payment.statusEnum: PaymentStatus
    get()
    {
        val statusType = status.type
        // The match depends on each constant's declared position in PaymentStatus, so reordering
        // that enum changes which type maps to which status.
        with(PaymentStatus.none) {
            if (statusType == this.ordinal) return this
        }
        with(PaymentStatus.availableOnWeb) {
            if (statusType == this.ordinal) return this
        }
        with(PaymentStatus.available) {
            if (statusType == this.ordinal) return this
        }
        with(PaymentStatus.pending) {
            if (statusType == this.ordinal) return this
        }
        with(PaymentStatus.paidOrRegistered) {
            if (statusType == this.ordinal) return this
        }
        return PaymentStatus.other
    }
