// Stand-in for the EUDI wallet core's presentation log parser (which can't load here). The stand-in wallet
// logs its presentations as JSON: the documents' formats ("vct") and the disclosed claims ("claims": name -> value).
package eu.europa.ec.eudi.wallet.transactionLogging.presentation.parsing

import eu.europa.ec.eudi.wallet.document.format.SdJwtVcFormat
import eu.europa.ec.eudi.wallet.transactionLogging.TransactionLog
import eu.europa.ec.eudi.wallet.transactionLogging.presentation.PresentationTransactionLog
import eu.europa.ec.eudi.wallet.transactionLogging.presentation.PresentedClaim
import eu.europa.ec.eudi.wallet.transactionLogging.presentation.PresentedDocument
import org.json.JSONObject

fun parsePresentationTransactionLog(log: TransactionLog): PresentationTransactionLog {
    val documents = log.metadata.orEmpty().map { text ->
        val doc = JSONObject(text)
        val claims = doc.optJSONObject("claims") ?: JSONObject()
        PresentedDocument(
            SdJwtVcFormat(doc.getString("vct")),
            null,
            claims.keys().asSequence().map { PresentedClaim(listOf(it), claims.get(it), claims.get(it), null) }.toList(),
        )
    }
    return PresentationTransactionLog(log.timestamp, log.status, log.relyingParty, documents)
}
