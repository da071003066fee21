/*
 * The factory type returned by createDisclosureRequest, declaring methods for a ProofRequest and a
 * PresentationDefinition.
 */
package disclosure

import zk.PresentationDefinition
import zk.ProofRequest

class DisclosureRequestFactory {
    fun createProofRequest(): ProofRequest {
        throw NullPointerException()
    }

    fun createPresentationDefinition(): PresentationDefinition {
        throw NullPointerException()
    }

}
