/*
 * Builds the SDK's document manager on top of EudiWallet. It creates unsigned SD-JWT-VC documents
 * whose keys live in the Android Keystore, stores issued credentials into them, and reads and
 * deletes documents. Every document it returns passes through IssuedDocumentMetadataEnricher,
 * which shares an IssuedDocumentMetadataCache with deleteDocument; that cache entry is removed
 * after a successful delete. Blocking wallet work runs on Dispatchers.IO. sendAndStore depends on
 * the lateinit issuance property being assigned first, and log listing and deletion act only when
 * the logger is a PersistentWalletTransactionLogger.
 */
package com.torrifen.walletsdk.internal.documents

import eu.europa.ec.eudi.wallet.document.format.SdJwtVcFormat

import android.content.Context
import android.os.Build

import com.torrifen.walletsdk.WalletSdkOptions
import com.torrifen.walletsdk.api.IssuedDocumentHandle
import com.torrifen.walletsdk.api.UnsignedDocumentHandle
import com.torrifen.walletsdk.api.documents.WalletCreateDocumentSettings
import com.torrifen.walletsdk.api.documents.WalletDocumentManager
import com.torrifen.walletsdk.api.logging.PersistentWalletTransactionLogger
import com.torrifen.walletsdk.api.logging.WalletTransactionEvent
import com.torrifen.walletsdk.api.logging.WalletTransactionLogger
import com.torrifen.walletsdk.api.logging.WalletTransactionStatus

import eu.europa.ec.eudi.wallet.EudiWallet
import eu.europa.ec.eudi.wallet.document.IssuedDocument
import eu.europa.ec.eudi.wallet.document.getDocuments

import java.util.Locale
import java.util.UUID

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.multipaz.securearea.UserAuthenticationType

/**
 * SD-JWT-VC document manager that queries and mutates documents through the EUDI wallet [EudiWallet].
 */
internal class EudiWalletDocumentManager(
    private val wallet: EudiWallet,
    private val options: WalletSdkOptions,
    appContext: Context,
    private val transactionLogger: WalletTransactionLogger,
) : WalletDocumentManager {

    /**
     * The enricher reads from this cache, and deleteDocument removes a document's entry from it,
     * so both share one instance.
     */
    private val secureAreaHolder = IssuedDocumentMetadataCache(appContext)
    private val documentBinder = IssuedDocumentMetadataEnricher(options, secureAreaHolder)
    /**
     * Must be assigned before sendAndStore runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var issuance: CredentialIssuanceManager

    /**
     * Below API 30 (R), such as API 29, the key accepts either LSKF or biometric authentication;
     * from API 30 on, only biometric is passed.
     */
    private fun availableSecureAreas(): Set<UserAuthenticationType> {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return setOf(UserAuthenticationType.LSKF, UserAuthenticationType.BIOMETRIC)
        }
        return setOf(UserAuthenticationType.BIOMETRIC)
    }

    /**
     * Creates a single-key document with the OneTimeUse policy. getOrThrow rethrows any creation
     * failure, and the cast throws ClassCastException if the wallet returns anything other than an
     * UnsignedDocument.
     */
    override suspend fun createSdJwtDocument(
        vct: String,
        settings: WalletCreateDocumentSettings,
    ): UnsignedDocumentHandle = withContext(Dispatchers.IO) {
        // Key settings seeded with 32 random bytes and limited to the available user-authentication types
        val builder = org.multipaz.securearea.AndroidKeystoreCreateKeySettings.Builder(kotlinx.io.bytestring.ByteString(kotlin.random.Random.Default.nextBytes(32)))
            .setAlgorithm(org.multipaz.crypto.Algorithm.ESP256)
            .setUserAuthenticationRequired(
                settings.userAuthenticationRequired,
                settings.userAuthenticationTimeoutMillis,
                availableSecureAreas(),
            )
        val documentSettings = eu.europa.ec.eudi.wallet.document.CreateDocumentSettings(
            "AndroidKeystoreSecureArea",
            builder.build(),
            credentialPolicy = eu.europa.ec.eudi.wallet.document.CreateDocumentSettings.CredentialPolicy.OneTimeUse,
        )

        val document = wallet.documentManager.createDocument(
            SdJwtVcFormat(vct),
            documentSettings,
        ).getOrThrow() as eu.europa.ec.eudi.wallet.document.UnsignedDocument
        UnsignedDocumentHandle(delegate = document)
    }

    override suspend fun createSdJwtPackDocument(
        vct: String,
        settings: WalletCreateDocumentSettings,
        numberOfCredentials: Int,
    ): UnsignedDocumentHandle = withContext(Dispatchers.IO) {
        // Same key settings as createSdJwtDocument, but the document gets numberOfCredentials keys
        // with the RotateUse policy.
        val builder = org.multipaz.securearea.AndroidKeystoreCreateKeySettings.Builder(kotlinx.io.bytestring.ByteString(kotlin.random.Random.Default.nextBytes(32)))
            .setAlgorithm(org.multipaz.crypto.Algorithm.ESP256)
            .setUserAuthenticationRequired(
                settings.userAuthenticationRequired,
                settings.userAuthenticationTimeoutMillis,
                availableSecureAreas(),
            )

        val documentSettings = eu.europa.ec.eudi.wallet.document.CreateDocumentSettings(
            "AndroidKeystoreSecureArea",
            builder.build(),
            numberOfCredentials,
            eu.europa.ec.eudi.wallet.document.CreateDocumentSettings.CredentialPolicy.RotateUse,
        )

        val document = wallet.documentManager.createDocument(
            SdJwtVcFormat(vct),
            documentSettings,
        ).getOrThrow() as eu.europa.ec.eudi.wallet.document.UnsignedDocument
        UnsignedDocumentHandle(delegate = document)
    }

    override suspend fun getDocument(id: String): IssuedDocumentHandle? = withContext(Dispatchers.IO) {
        // Returns null both when no document has this id and when the document exists but is not
        // yet issued, for example an unsigned one.
        val document = wallet.getDocumentById(id) as? IssuedDocument ?: return@withContext null
        return@withContext documentBinder.enrich(document)
    }

    override suspend fun listDocuments(): List<IssuedDocumentHandle> = withContext(Dispatchers.IO) {
        val documents = wallet.getDocuments<IssuedDocument>()
        // Each document is enriched in its own coroutine, and the results keep the input order. If
        // any enrich call throws, awaitAll fails, the remaining calls are cancelled and no list is
        // returned.
        coroutineScope {
            documents.map { document ->
                async { documentBinder.enrich(document as IssuedDocument) }
            }.awaitAll()
        }
    }

    override suspend fun listTransactionLogs(): List<WalletTransactionEvent> {
        // Other logger types keep no readable history, so the result is an empty list.
        val persistentLogger = transactionLogger as? PersistentWalletTransactionLogger
        return persistentLogger?.list() ?: emptyList()
    }

    override suspend fun deleteDocument(id: String): Boolean = withContext(Dispatchers.IO) {
        val document = wallet.getDocumentById(id) as? IssuedDocument
        // An unknown or unissued id still records a Deletion event with status Error and no
        // metadata, then reports false.
        if (document == null) {
            logDeletionEvent(
                documentId = id,
                displayName = null,
                displayNames = emptyMap(),
                vct = null,
                issuerName = null,
                status = WalletTransactionStatus.Error,
            )
            return@withContext false
        }

        // A failed enrichment is swallowed so that deletion still proceeds. The name and vct then
        // fall back to the raw document's name and its SdJwtVcFormat vct.
        val enriched = runCatching { documentBinder.enrich(document) }.getOrNull()
        // The language code of the default locale, such as "en", selects the localized display and
        // issuer names.
        val displayNameIso = Locale.getDefault().language
        val displayNames = enriched?.localizedNames().orEmpty()
        val displayName = enriched?.localizedName(displayNameIso) ?: document.name
        val issuerName = enriched?.let { runCatching { it.issuerDisplayName(displayNameIso) }.getOrNull() }
        val vct = enriched?.getVct() ?: (document.format as? SdJwtVcFormat)?.vct
        // All metadata is read before this call, because the document can no longer be looked up
        // after it is deleted.
        val result = wallet.deleteDocumentById(document.id)
        if (result.isSuccess) {
            // The cache entry is dropped only on success, so a failed delete keeps the document's
            // metadata consistent.
            secureAreaHolder.remove(document.id)
        }
        logDeletionEvent(
            documentId = document.id,
            displayName = displayName,
            displayNames = displayNames,
            vct = vct,
            issuerName = issuerName,
            status = if (result.isSuccess) WalletTransactionStatus.Completed else WalletTransactionStatus.Error,
        )
        return@withContext result.isSuccess
    }

    override suspend fun deleteTransactionLog(id: String): Boolean {
        val persistentLogger = transactionLogger as? PersistentWalletTransactionLogger
        // Returns false when the logger is not persistent, the same as when nothing is deleted.
        return persistentLogger?.delete(id) ?: false
    }

    override suspend fun deleteAllTransactionLogs() {
        val persistentLogger = transactionLogger as? PersistentWalletTransactionLogger
        persistentLogger?.deleteAll()
    }

    override suspend fun sendAndStore(
        accessToken: String,
        vct: String,
        batchSize: Int,
        settings: WalletCreateDocumentSettings,
    ): IssuedDocumentHandle {
        // Issuance always targets options.issuerUrl. getOrThrow rethrows a failed issuance to the
        // caller.
        return issuance.issueDocument(
            baseUrl = options.issuerUrl,
            accessToken = accessToken,
            vct = vct,
            batchSize = batchSize,
            settings = settings,
        ).getOrThrow()
    }

    override suspend fun storeIssuedDocument(
        unsignedDocument: UnsignedDocumentHandle,
        rawSdJwtVcs: List<String>,
    ): IssuedDocumentHandle = withContext(Dispatchers.IO) {
        val aliases = unsignedDocument.getAllPublicKeyAliases()
        // Each raw SD-JWT-VC is paired with a key alias by position. For example, a pack document
        // with 3 keys needs exactly 3 strings; any mismatch throws IllegalArgumentException before
        // the wallet is touched.
        require(rawSdJwtVcs.size == aliases.size) {
            "rawSdJwtVcs.size=${rawSdJwtVcs.size} != aliases.size=${aliases.size}"
        }

        val credentials = rawSdJwtVcs.mapIndexed { index, sdJwtVc ->
            eu.europa.ec.eudi.wallet.document.credential.IssuerProvidedCredential(
                aliases[index],
                sdJwtVc.toByteArray(Charsets.UTF_8),
            )
        }

        // getOrThrow rethrows a store failure, and the cast throws if the stored result is not an
        // IssuedDocument.
        val attached = wallet
            .documentManager
            .storeIssuedDocument(
                unsignedDocument.delegate,
                credentials,
            )
            .getOrThrow() as IssuedDocument

        documentBinder.enrich(attached)
    }

    private fun logDeletionEvent(
        documentId: String,
        displayName: String?,
        displayNames: Map<String, String>,
        vct: String?,
        issuerName: String?,
        status: WalletTransactionStatus,
    ) {
        // Logger exceptions are swallowed so that logging can never change the deletion result
        // returned to the caller.
        runCatching {
            transactionLogger.log(
                WalletTransactionEvent.Deletion(
                    id = UUID.randomUUID().toString(),
                    timestamp = System.currentTimeMillis(),
                    status = status,
                    documentId = documentId,
                    displayName = displayName,
                    displayNames = displayNames,
                    vct = vct,
                    issuerName = issuerName,
                ),
            )
        }
    }
}
