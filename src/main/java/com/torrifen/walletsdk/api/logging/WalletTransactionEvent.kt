/*
 * Models wallet transaction records as serializable events: a sealed base fixes the id, timestamp,
 * status and error message that every event carries, and each subclass adds what its kind needs.
 * Fields with defaults can be left out when building or decoding an event.
 */
package com.torrifen.walletsdk.api.logging

import kotlinx.serialization.Serializable

/**
 * Because the class is sealed and serializable, encoding through the base type writes a
 * discriminator naming the subclass, so renaming or moving a subclass changes the stored form.
 */
@Serializable
sealed class WalletTransactionEvent {
    abstract val id: String
    abstract val timestamp: Long
    abstract val status: WalletTransactionStatus
    /**
     * Each subclass defaults this to null.
     */
    abstract val errorMessage: String?

    @Serializable
    data class Presentation(
        override val id: String,
        override val timestamp: Long,
        override val status: WalletTransactionStatus,
        val relyingParty: WalletTransactionRelyingParty? = null,
        val documents: List<WalletTransactionDocument> = emptyList(),
        override val errorMessage: String? = null
    ) : WalletTransactionEvent()

    /**
     * Records the deletion of a document from the wallet.
     */
    @Serializable
    data class Deletion(
        override val id: String,
        override val timestamp: Long,
        override val status: WalletTransactionStatus,
        val documentId: String,
        val displayName: String? = null,
        val displayNames: Map<String, String> = emptyMap(),
        val vct: String? = null,
        val docType: String? = null,
        val issuerName: String? = null,
        override val errorMessage: String? = null
    ) : WalletTransactionEvent()

    /**
     * Issuance and Signing have identical fields, so only the subclass tells them apart.
     */
    @Serializable
    data class Issuance(
        override val id: String,
        override val timestamp: Long,
        override val status: WalletTransactionStatus,
        val documents: List<WalletTransactionDocument> = emptyList(),
        override val errorMessage: String? = null
    ) : WalletTransactionEvent()

    @Serializable
    data class Signing(
        override val id: String,
        override val timestamp: Long,
        override val status: WalletTransactionStatus,
        val documents: List<WalletTransactionDocument> = emptyList(),
        override val errorMessage: String? = null
    ) : WalletTransactionEvent()
}
