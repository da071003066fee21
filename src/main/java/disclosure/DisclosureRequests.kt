/*
 * Builds a nullable DisclosureRequestFactory from a requested and a disclosed document, a docType
 * and an optional ZkSystemRepository.
 */
package disclosure

import zk.ZkSystemRepository
import document.DisclosedDocument
import document.RequestedDocument

fun createDisclosureRequest(
    zkSystemRepository: ZkSystemRepository?,
    requestedDocument: RequestedDocument,
    disclosedDocument: DisclosedDocument,
    docType: String,
): DisclosureRequestFactory? {
    return null
}
