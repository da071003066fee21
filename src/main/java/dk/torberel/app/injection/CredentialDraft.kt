/*
 * Holds a credential's identifiers, with an optional unsigned document handle.
 */
package dk.torberel.app.injection

import com.torrifen.walletsdk.api.UnsignedDocumentHandle

data class CredentialDraft(
    val did: String,
    val docId: String,
    val docType: String,
    val keyId: String,
    val unsignedDocument: UnsignedDocumentHandle?
)
