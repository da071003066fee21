// Stand-in for the EUDI wallet core's parsed presentation log (which can't load here).
package eu.europa.ec.eudi.wallet.transactionLogging.presentation

import eu.europa.ec.eudi.wallet.document.format.DocumentFormat
import eu.europa.ec.eudi.wallet.document.metadata.IssuerMetadata
import eu.europa.ec.eudi.wallet.transactionLogging.TransactionLog

data class PresentationTransactionLog(
    val timestamp: Long,
    val status: TransactionLog.Status,
    val relyingParty: TransactionLog.RelyingParty?,
    val documents: List<PresentedDocument>,
)

data class PresentedDocument(val format: DocumentFormat, val metadata: IssuerMetadata?, val claims: List<PresentedClaim>)

data class PresentedClaim(val path: List<String>, val value: Any?, val rawValue: Any, val metadata: IssuerMetadata.Claim?)
