/*
 * Declares the suspend API for creating unsigned SD-JWT documents, turning them into issued
 * documents, and listing, fetching or deleting documents and transaction logs.
 */
package com.torrifen.walletsdk.api.documents

import com.torrifen.walletsdk.api.IssuedDocumentHandle
import com.torrifen.walletsdk.api.UnsignedDocumentHandle
import com.torrifen.walletsdk.api.logging.WalletTransactionEvent

interface WalletDocumentManager {
    suspend fun createSdJwtDocument(
        vct: String,
        settings: WalletCreateDocumentSettings = WalletCreateDocumentSettings(),
    ): UnsignedDocumentHandle

    /**
     * When no count is passed, 30 credentials are requested, and both create methods use a default
     * WalletCreateDocumentSettings.
     */
    suspend fun createSdJwtPackDocument(
        vct: String,
        settings: WalletCreateDocumentSettings = WalletCreateDocumentSettings(),
        numberOfCredentials: Int = 30,
    ): UnsignedDocumentHandle

    /**
     * batchSize defaults to 1, and an access token is required.
     */
    suspend fun sendAndStore(
        accessToken: String,
        vct: String,
        batchSize: Int = 1,
        settings: WalletCreateDocumentSettings = WalletCreateDocumentSettings(),
    ): IssuedDocumentHandle

    suspend fun listDocuments(): List<IssuedDocumentHandle>

    suspend fun listTransactionLogs(): List<WalletTransactionEvent>

    /**
     * Combines a handle from a create call with the raw SD-JWT VC strings for it.
     */
    suspend fun storeIssuedDocument(
        unsignedDocument: UnsignedDocumentHandle,
        rawSdJwtVcs: List<String>,
    ): IssuedDocumentHandle

    suspend fun deleteTransactionLog(id: String): Boolean

    suspend fun deleteAllTransactionLogs()

    /**
     * Unlike listDocuments, the result is nullable.
     */
    suspend fun getDocument(id: String): IssuedDocumentHandle?

    suspend fun deleteDocument(id: String): Boolean
}
