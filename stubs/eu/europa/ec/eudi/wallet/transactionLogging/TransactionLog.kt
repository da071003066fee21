// Stand-in for the EUDI wallet core's transaction log (which can't load here): one logged issuance, presentation
// or signing, handed to a TransactionLogger.
package eu.europa.ec.eudi.wallet.transactionLogging

data class TransactionLog(
    val timestamp: Long,
    val status: Status,
    val type: Type,
    val relyingParty: RelyingParty?,
    val rawRequest: ByteArray?,
    val rawResponse: ByteArray?,
    val dataFormat: DataFormat?,
    val sessionTranscript: ByteArray?,
    val metadata: List<String>?,
) {
    enum class Status { Incomplete, Completed, Error }
    enum class Type { Presentation, Issuance, Signing }
    enum class DataFormat { Cbor, Json }
    data class RelyingParty(val name: String, val isVerified: Boolean, val certificateChain: List<String>, val readerAuth: String?)
}

fun interface TransactionLogger {
    fun log(transaction: TransactionLog)
}
