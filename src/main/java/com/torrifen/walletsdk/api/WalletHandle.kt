/*
 * Pairs a wallet with its transaction logger; only this module can create the pair or read either
 * part.
 */
package com.torrifen.walletsdk.api

import com.torrifen.walletsdk.api.logging.WalletTransactionLogger
import eu.europa.ec.eudi.wallet.EudiWallet

class WalletHandle internal constructor(
    internal val wallet: EudiWallet,
    internal val transactionLogger: WalletTransactionLogger,
)
