/*
 * Wraps a wallet configuration that only this module can create or read.
 */
package com.torrifen.walletsdk.api

import eu.europa.ec.eudi.wallet.EudiWalletConfig

class WalletConfigHandle internal constructor(
    internal val walletConfig: EudiWalletConfig,
)
