package app.alvoto

import app.alvoto.dcql.DcqlQuery

/**
 * VP Configuration
 *
 * @property knownDCQLQueriesPerScope Known DCQL queries per scope
 * @property vpFormatsSupported Supported VP formats
 */
data class VPConfiguration(
    val knownDCQLQueriesPerScope: Map<String, DcqlQuery> = emptyMap(),
    val vpFormatsSupported: VpFormats,
    val supportedTransactionDataTypes: List<TransactionDataType> = emptyList()
) {
    /**
     * Only vpFormatsSupported has no default; the query map and transaction type list default to
     * empty.
     */
    init {
        if (vpFormatsSupported.sdJwt == null && supportedTransactionDataTypes.isNotEmpty()) {
            supportedTransactionDataTypes.forEach { }
        }
    }
}
