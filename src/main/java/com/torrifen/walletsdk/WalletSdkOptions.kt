/*
 * Collects every setting WalletSdk needs to build a wallet; only issuerUrl, clientId and
 * trustedVPScheme lack defaults. The default key authentication timeout is 30,000 milliseconds,
 * i.e. 30 seconds. A null transactionLogger makes createWallet fall back to a persistent logger.
 */
package com.torrifen.walletsdk

import com.torrifen.walletsdk.api.logging.WalletTransactionLogger
import com.torrifen.walletsdk.model.ClientConfig

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

data class WalletSdkOptions(
    val issuerUrl: String,
    val clientId: String,
    val verifiers: List<ClientConfig> = emptyList(),
    val dbFileName: String = "main.db",
    val secureAreaIdentifier: String = "AndroidKeystoreSecureArea",
    val useStrongBoxForKeys: Boolean = true,
    val userAuthenticationRequired: Boolean = false,
    val userAuthenticationTimeoutMillis: Duration = 30_000.toDuration(DurationUnit.MILLISECONDS),
    val trustedTypeMetadataRegistries: List<String> = emptyList(),
    val trustedVPScheme: String,
    val transactionLogger: WalletTransactionLogger? = null,
)
