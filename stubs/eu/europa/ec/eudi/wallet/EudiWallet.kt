// Stand-in for the EUDI wallet core's wallet (eudi-lib-android-wallet-core, which can't load here: its Multipaz
// runtime is not served). It holds the documents through the stand-in DocumentManager and hands on the calls
// the wallet code makes.
package eu.europa.ec.eudi.wallet

import android.content.Context
import eu.europa.ec.eudi.wallet.document.Document
import eu.europa.ec.eudi.wallet.document.DocumentManager
import eu.europa.ec.eudi.wallet.document.Outcome
import eu.europa.ec.eudi.wallet.issue.openid4vci.OpenId4VciManager
import eu.europa.ec.eudi.wallet.presentation.PresentationManager
import eu.europa.ec.eudi.wallet.transactionLogging.TransactionLogger
import java.io.File

class EudiWallet private constructor(
    val config: EudiWalletConfig,
    val documentManager: DocumentManager,
    val transactionLogger: TransactionLogger?,
) {
    val presentationManager = PresentationManager(config, documentManager, transactionLogger)

    class Builder(private val context: Context, private val config: EudiWalletConfig) {
        private var transactionLogger: TransactionLogger? = null

        fun withTransactionLogger(logger: TransactionLogger) = apply { transactionLogger = logger }

        fun build(): EudiWallet {
            // A configured storage path is used here as the JSON file itself, and without one the
            // file is eudi-wallet.json in noBackupFilesDir; the wallet core takes that path as the
            // directory for its own storage.
            val path = config.documentsStoragePath ?: File(context.noBackupFilesDir, "eudi-wallet.json").absolutePath
            return EudiWallet(config, DocumentManager(File(path), config.documentManagerIdentifier), transactionLogger)
        }
    }

    fun getDocumentById(documentId: String): Document? = documentManager.getDocumentById(documentId)

    fun getDocuments(): List<Document> = documentManager.getDocuments()

    fun deleteDocumentById(documentId: String): Outcome<Unit> = documentManager.deleteDocumentById(documentId)

    fun createOpenId4VciManager(): OpenId4VciManager =
        OpenId4VciManager(config.openId4VciConfig ?: OpenId4VciManager.Config.Builder().build(), documentManager)

    companion object {
        operator fun invoke(context: Context, config: EudiWalletConfig, block: (Builder) -> Unit = {}): EudiWallet =
            Builder(context, config).also(block).build()
    }
}
