/*
 * Serializable enum of the three states a wallet transaction can be in.
 */
package com.torrifen.walletsdk.api.logging

import kotlinx.serialization.Serializable

@Serializable
enum class WalletTransactionStatus {
    Incomplete, Completed, Error
}
