/*
 * Keeps accepted header prefixes, both plain and with the colon URL-encoded as %3A, plus time
 * limits in milliseconds.
 */
package com.torrifen.walletsdk.secureqr

import java.util.concurrent.ConcurrentHashMap

/**
 * Settings for assembling SecureQR sessions.
 */
class SecureQRSessionConfig(
    private val headerPrefixes: List<String> = listOf("mDLQR:v2?", "mDLQR%3Av2?"),
    private val assemblyTimeoutMs: Long = 3000L,
    private val maxSessionAgeMs: Long = 10000L,
    private val trustedTypeMetadataRegistries: List<String> = emptyList(),
    private val metadataResolver: MetadataClientHolder = MetadataClientHolder(),
) {
    /**
     * A concurrent map, so several threads can share it without extra locking.
     */
    private val cache = ConcurrentHashMap<String, Any>()

}
