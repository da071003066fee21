package com.torrifen.walletsdk.internal.documents

import Q9.k_2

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

import eu.europa.ec.eudi.wallet.d_2
import eu.europa.ec.eudi.wallet.document.IssuedDocument
import eu.europa.ec.eudi.wallet.document.getDocuments

import java.util.Locale
import java.util.UUID

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.i0_2
import kotlinx.coroutines.withContext

import org.multipaz.securearea.y_2

/**
 * SD-JWT-VC document manager that queries and mutates documents through the EUDI wallet [d_2].
 */
internal class EudiWalletDocumentManager(
    private val wallet: d_2,
    private val options: WalletSdkOptions,
    appContext: Context,
    private val transactionLogger: WalletTransactionLogger,
) : WalletDocumentManager {

    private val secureAreaHolder = IssuedDocumentMetadataCache(appContext)
    private val documentBinder = IssuedDocumentMetadataEnricher(options, secureAreaHolder)
    /**
     * Must be assigned before sendAndStore is called, otherwise lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var issuance: CredentialIssuanceManager

    /**
     * Below Android R, LSKF is offered as well as BIOMETRIC; on R and later only BIOMETRIC is
     * passed to the key settings.
     */
    private fun availableSecureAreas(): Set<y_2> {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return setOf(y_2.LSKF, y_2.BIOMETRIC)
        }
        return setOf(y_2.BIOMETRIC)
    }

    override suspend fun createSdJwtDocument(
        vct: String,
        settings: WalletCreateDocumentSettings,
    ): UnsignedDocumentHandle = withContext(i0_2.b()) {
        // Key settings seeded with 32 random bytes and limited to the available user-authentication types
        val builder = org.multipaz.securearea.a_2.a_3(Jc.b_2(db.c_2.a.c(32)))
            .b(org.multipaz.crypto.e_2.B)
            .d(
                settings.userAuthenticationRequired,
                settings.userAuthenticationTimeoutMillis,
                availableSecureAreas(),
            )
        val documentSettings = eu.europa.ec.eudi.wallet.document.a_2.a.b(
            "AndroidKeystoreSecureArea",
            builder.a(),
            credentialPolicy = eu.europa.ec.eudi.wallet.document.a_2.b_2.c_2.b,
        )

        val document = wallet.f().m(
            k_2(vct),
            documentSettings,
        ).d() as eu.europa.ec.eudi.wallet.document.k_2
        UnsignedDocumentHandle(delegate = document)
    }

    override suspend fun createSdJwtPackDocument(
        vct: String,
        settings: WalletCreateDocumentSettings,
        numberOfCredentials: Int,
    ): UnsignedDocumentHandle = withContext(i0_2.b()) {
        val builder = org.multipaz.securearea.a_2.a_3(Jc.b_2(db.c_2.a.c(32)))
            .b(org.multipaz.crypto.e_2.B)
            .d(
                settings.userAuthenticationRequired,
                settings.userAuthenticationTimeoutMillis,
                availableSecureAreas(),
            )

        // Same key settings as createSdJwtDocument, but numberOfCredentials is passed so the one
        // document is created for that many credentials.
        val documentSettings = eu.europa.ec.eudi.wallet.document.a_2.a.a(
            "AndroidKeystoreSecureArea",
            builder.a(),
            numberOfCredentials,
            eu.europa.ec.eudi.wallet.document.a_2.b_2.b_3.b,
        )

        val document = wallet.f().m(
            k_2(vct),
            documentSettings,
        ).d() as eu.europa.ec.eudi.wallet.document.k_2
        UnsignedDocumentHandle(delegate = document)
    }

    override suspend fun getDocument(id: String): IssuedDocumentHandle? = withContext(i0_2.b()) {
        // Null both for an unknown id and for a document that is not an IssuedDocument.
        val document = wallet.k(id) as? IssuedDocument ?: return@withContext null
        return@withContext documentBinder.enrich(document)
    }

    override suspend fun listDocuments(): List<IssuedDocumentHandle> = withContext(i0_2.b()) {
        val documents = wallet.getDocuments<IssuedDocument>()
        // Documents are enriched concurrently; if any enrich throws, awaitAll fails and the whole
        // listing fails.
        coroutineScope {
            documents.map { document ->
                async { documentBinder.enrich(document as IssuedDocument) }
            }.awaitAll()
        }
    }

    override suspend fun listTransactionLogs(): List<WalletTransactionEvent> {
        // Only a persistent logger keeps events; any other logger yields an empty list.
        val persistentLogger = transactionLogger as? PersistentWalletTransactionLogger
        return persistentLogger?.list() ?: emptyList()
    }

    override suspend fun deleteDocument(id: String): Boolean = withContext(i0_2.b()) {
        val document = wallet.k(id) as? IssuedDocument
        // An unknown or non-issued id still records an Error deletion event carrying only the id,
        // then returns false.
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

        // Enrichment failure must not block deletion; names then fall back to document.name and
        // the vct to the document format.
        val enriched = runCatching { documentBinder.enrich(document) }.getOrNull()
        val displayNameIso = Locale.getDefault().language
        val displayNames = enriched?.localizedNames().orEmpty()
        val displayName = enriched?.localizedName(displayNameIso) ?: document.name
        val issuerName = enriched?.let { runCatching { it.issuerDisplayName(displayNameIso) }.getOrNull() }
        val vct = enriched?.vct ?: (document.format as? k_2)?.a()
        // Names and vct are gathered before the delete call, so the logged event can describe the
        // removed document.
        val result = wallet.r(document.id)
        // The cached metadata is dropped only on success, so a document that failed to delete
        // keeps its cache entry.
        if (result.e()) {
            secureAreaHolder.remove(document.id)
        }
        logDeletionEvent(
            documentId = document.id,
            displayName = displayName,
            displayNames = displayNames,
            vct = vct,
            issuerName = issuerName,
            status = if (result.e()) WalletTransactionStatus.Completed else WalletTransactionStatus.Error,
        )
        return@withContext result.e()
    }

    override suspend fun deleteTransactionLog(id: String): Boolean {
        val persistentLogger = transactionLogger as? PersistentWalletTransactionLogger
        // Without a persistent logger there is nothing to delete, so the result is false.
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
        // getOrThrow rethrows the issuance failure to the caller instead of returning a result.
        return issuance.issueDocument(
            issuerUrl = options.issuerUrl,
            accessToken = accessToken,
            docName = vct,
            batchSize = batchSize,
            settings = settings,
        ).getOrThrow()
    }

    override suspend fun storeIssuedDocument(
        unsignedDocument: UnsignedDocumentHandle,
        rawSdJwtVcs: List<String>,
    ): IssuedDocumentHandle = withContext(i0_2.b()) {
        val aliases = unsignedDocument.getAllPublicKeyAliases()
        // One raw SD-JWT VC per public key alias, paired by index: three aliases need exactly
        // three strings. A mismatch throws IllegalArgumentException before anything is stored.
        require(rawSdJwtVcs.size == aliases.size) {
            "rawSdJwtVcs.size=${rawSdJwtVcs.size} != aliases.size=${aliases.size}"
        }

        // Each SD-JWT VC is stored as its UTF-8 bytes under the alias at the same index.
        val credentials = rawSdJwtVcs.mapIndexed { index, sdJwtVc ->
            eu.europa.ec.eudi.wallet.document.credential.f_2(
                aliases[index],
                sdJwtVc.toByteArray(Charsets.UTF_8),
            )
        }

        val attached = wallet
            .f()
            .b(
                unsignedDocument.delegate,
                credentials,
            )
            .d() as IssuedDocument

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
        // Logger failures are swallowed so they never change the deletion result or throw from
        // deleteDocument.
        runCatching {
            transactionLogger.log(
                WalletTransactionEvent.Deletion(
                    id = UUID.randomUUID().toString(),
                    timestampMillis = System.currentTimeMillis(),
                    status = status,
                    targetDocumentId = documentId,
                    displayName = displayName,
                    localizedDisplayNames = displayNames,
                    vct = vct,
                    issuerDisplayName = issuerName,
                ),
            )
        }
    }
}
