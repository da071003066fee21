/*
 * One requested claim as shown in a presentation request preview.
 */
package com.torrifen.walletsdk.api.oidc.oidc4vp

data class RequestedFieldPreview(
    val id: String,
    val displayName: String,
    val credentialType: String,
    val isRequired: Boolean
)
