package com.torrifen.walletsdk.api.dewa

/** Body of the issuer's credential request: which credential configuration, and the key proofs (one per credential). */
data class CredentialRequest(
    val credential_configuration_id: String,
    val proof: CredentialProof,
)

/** JWT proofs of possession of the holder keys the credentials are bound to. */
data class CredentialProof(
    val jwt: List<String>,
    val proof_type: String = "jwt",
)

/** The issuer's answer: the issued credentials (SD-JWT VCs), one per proof. */
data class CredentialResponse(
    val credentials: List<IssuedCredential>,
) {
    data class IssuedCredential(val credential: String)
}
