package com.torrifen.walletsdk.model

/**
 * Summary of an issued credential.
 *
 * @property id The id of the credential.
 * @property title The title of the credential.
 * @property issuer [Optional] The issuer of the credential.
 * @property holder [Optional] The holder of the credential.
 */
data class IssuedCredentialSummary(
    val id: String,
    val title: String,
    val issuer: String?,
    val holder: String?
)
