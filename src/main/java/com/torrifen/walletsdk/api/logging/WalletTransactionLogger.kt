package com.torrifen.walletsdk.api.logging

/** Sink for structured wallet transaction events. */
fun interface WalletTransactionLogger {
    /**
     * This is the only method, so a Kotlin lambda can implement this sink.
     */
    fun log(event: WalletTransactionEvent)
}
