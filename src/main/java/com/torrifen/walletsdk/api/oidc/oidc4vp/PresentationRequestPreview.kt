/*
 * Verifier label and requested field previews, returned by inspectRequest for display.
 */
package com.torrifen.walletsdk.api.oidc.oidc4vp

data class PresentationRequestPreview(
    val verifierName: String?,
    val requestedFields: List<RequestedFieldPreview>
)
