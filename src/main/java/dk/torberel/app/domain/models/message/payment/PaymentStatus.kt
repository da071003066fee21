package dk.torberel.app.domain.models.message.payment

/** The order gives the status type numbers that the backend sends (see Payment.statusEnum). */
enum class PaymentStatus {
    none,
    availableOnWeb,
    available,
    pending,
    paidOrRegistered,
    other
}
