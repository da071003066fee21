package app.transfer

import android.content.Context
import retrieval.RetrievalMethod
import trust.ReaderTrustStore
import zk.ZkSystemRepository
import transfer.ReaderAuthPolicy
import transfer.TransferResponse
import disclosure.DisclosurePolicy
import eu.europa.ec.eudi.wallet.document.DocumentManager

/**
 * Extension of [ListenerModel.Listener] that also receives the transfer response.
 */
interface TransferManagerApi : ListenerModel.Listener {

    /**
     * Triggered with the transfer response.
     *
     * @param response the response
     */
    fun onResponse(response: TransferResponse)

    /**
     * A companion factory lets callers write TransferManagerApi.createTransferManager without
     * touching the builder provider.
     */
    companion object {
        /**
         * Create a TransferManager with the given configuration.
         *
         * @param context the Android context
         * @param documentManager the manager that contains the wallet's documents
         * @param readerTrustStore an optional store of reader trust data
         * @param readerAuthPolicy policy used to verify reader identity
         * @param retrievalMethods the allowed methods for retrieving data from the wallet
         * @param zkSystemRepository an optional repository of zero knowledge systems
         * @param zkResponsePolicy policy applied to zero knowledge responses
         * @return a new TransferManager instance
         */
        fun createTransferManager(
            context: Context,
            documentManager: DocumentManager,
            readerTrustStore: ReaderTrustStore? = null,
            readerAuthPolicy: ReaderAuthPolicy = ReaderAuthPolicy.Default,
            retrievalMethods: List<RetrievalMethod>? = null,
            zkSystemRepository: ZkSystemRepository? = null,
            zkResponsePolicy: DisclosurePolicy = DisclosurePolicy.FallbackToFullDisclosure
        ): TransferManagerApi {
            return TransferBuilderProvider.instance.build(context) {
                this.documentManager(documentManager)
                // A null trust store skips the setter, leaving whatever the builder already holds.
                readerTrustStore?.let { this.readerTrustStore(it) }
                this.readerAuthPolicy(readerAuthPolicy)
                // Only null is skipped; an empty list is still passed on as the allowed retrieval
                // methods.
                retrievalMethods?.let { this.retrievalMethods(it) }
                zkSystemRepository?.let { this.zkSystemRepository(it) }
                // Both policies are always set, so omitted arguments fall back to Default and
                // FallbackToFullDisclosure.
                this.zkResponsePolicy(zkResponsePolicy)
            }
        }
    }
}
