package com.torrifen.walletsdk.api.documents

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Configuration options used when creating documents through [WalletDocumentManager].
 *
 * @property userAuthenticationRequired       When `true`, keys require user authentication
 *                                            before use.
 * @property userAuthenticationTimeoutMillis  Window during which a single authentication
 *                                            unlocks key operations.
 * @property useStrongBoxForKeys              Whether keys should be generated in StrongBox.
 */
data class WalletCreateDocumentSettings(
    val userAuthenticationRequired: Boolean = false,
    val userAuthenticationTimeoutMillis: Duration = 30000.toDuration(DurationUnit.MILLISECONDS),
    val useStrongBoxForKeys: Boolean = true,
)
