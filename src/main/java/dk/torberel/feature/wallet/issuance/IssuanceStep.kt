package dk.torberel.feature.wallet.issuance

/**
 * The issuance flow's steps in order. Back goes to the step before, where the step allows it; the
 * passport steps can also be cancelled as a whole.
 */
enum class IssuanceStep(val canGoBack: Boolean, val isCancellable: Boolean) {
    INTRODUCTION(canGoBack = false, isCancellable = false),
    SCAN_CODE_INSTRUCTIONS(canGoBack = true, isCancellable = true),
    SCAN_PASSPORT_CODE(canGoBack = true, isCancellable = true),
    PASSPORT_INFO(canGoBack = true, isCancellable = true),
    SCAN_CHIP(canGoBack = true, isCancellable = true);

    fun previous(): IssuanceStep? = entries.getOrNull(ordinal - 1)
}
