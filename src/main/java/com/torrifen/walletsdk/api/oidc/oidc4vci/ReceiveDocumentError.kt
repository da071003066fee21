package com.torrifen.walletsdk.api.oidc.oidc4vci

/**
 * Typed errors for the OIDC4VCI issuance pipeline.
 */
sealed class ReceiveDocumentError(cause: Throwable? = null) : Throwable(cause) {

    /** The credential offer was invalid. */
    class InvalidOffer(cause: Throwable) : ReceiveDocumentError(cause)

    /** The offer did not contain any document types. */
    object NoDocTypesInOffer : ReceiveDocumentError()

    /** The issuance round-trip ran but no credentials were produced. */
    object NoIssuedDocs : ReceiveDocumentError()

    /** Building the summary threw. */
    class SummaryBuildFailed(cause: Throwable?) : ReceiveDocumentError(cause)

    /** The issuance call itself threw. */
    class IssueFailed(cause: Throwable) : ReceiveDocumentError(cause)
}
