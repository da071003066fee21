package dk.torberel.app.domain.models.message.payment

/**
 * The state of a payment; Payment.statusEnum matches the status type against the ordinals.
 */
enum class PaymentStatus {
    none,
    availableOnWeb,
    available,
    pending,
    paidOrRegistered,
    other
}
